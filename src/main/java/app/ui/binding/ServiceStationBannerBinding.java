/*
 * Binds the R.layout.content_chat_layout_service_station_2 layout, whose root must be a
 * LinearLayout, to an object with three child views: a RelativeLayout background and two
 * TextViews, label and title. inflate creates the tree and passes the root to bind. bind looks up
 * each id in turn and throws NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class ServiceStationBannerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout background;

  /**
   * label comes from the id R.id.textView, while title comes from
   * R.id.title_service_station_banner_2. Swapping these two TextView arguments in the constructor
   * call would still compile.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView title;

  private ServiceStationBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout background, @NonNull TextView label, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.label = label;
    this.title = title;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceStationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the root's layout params while inflate
    // still returns the root that bind needs. attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_chat_layout_service_station_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStationBannerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.background_banner_2;
      RelativeLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title_service_station_banner_2;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ServiceStationBannerBinding((LinearLayout) rootView, background, label, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
