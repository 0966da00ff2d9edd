/*
 * Binds activity_first_access, whose root must be a RelativeLayout, to its two required children:
 * the close_video container and the VideoView. inflate creates the layout and hands the root to
 * bind, which builds the binding only when both lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class FirstAccessBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeVideo;

  @NonNull
  public final VideoView videoView;

  private FirstAccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeVideo, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.closeVideo = closeVideo;
    this.videoView = videoView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root, not the parent, reaches bind. Attaching
    // is done next when requested.
    View root = inflater.inflate(R.layout.activity_first_access, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstAccessBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.close_video;
      RelativeLayout closeVideo = rootView.findViewById(id);
      if (closeVideo == null) {
        break missingId;
      }

      id = R.id.videoplayer_videview;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new FirstAccessBinding((RelativeLayout) rootView, closeVideo, videoView);
    }
    // If close_video is missing, the block is left before videoplayer_videview is searched, so
    // only the first absent ID is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
