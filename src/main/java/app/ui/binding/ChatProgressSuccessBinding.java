/*
 * Holds typed references to three required child views of the
 * content_chat_progress_success_home_inspection layout, whose root must be a RelativeLayout. Both
 * inflate overloads inflate that layout and end in bind. A root that is already inflated can be
 * passed to bind directly. bind looks up each child by id in a fixed order and throws on the first
 * id it cannot find, so an instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class ChatProgressSuccessBinding {
  public final LinearLayout linearLayout;

  public final RelativeLayout progressLayout;

  public final TextView progressLabel;

  private final RelativeLayout rootView;

  private ChatProgressSuccessBinding(RelativeLayout rootView, LinearLayout linearLayout,
      RelativeLayout progressLayout, TextView progressLabel) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.progressLayout = progressLayout;
    this.progressLabel = progressLabel;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ChatProgressSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatProgressSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so it can supply layout params to the root, but attachToRoot stays
    // false so that inflate returns the layout root rather than the parent. Attaching is then done
    // by hand.
    View root = inflater.inflate(R.layout.content_chat_progress_success_home_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatProgressSuccessBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_progress;
      RelativeLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView progressLabel = rootView.findViewById(id);
      if (progressLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even when
      // all three children were found.
      return new ChatProgressSuccessBinding((RelativeLayout) rootView, linearLayout, progressLayout, progressLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
