/*
 * Binds the service station header layout, a FrameLayout root holding one required title TextView,
 * and checks for it directly instead of using a labeled block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class ServiceStationDoneHeaderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView stationDoneTitle;

  private ServiceStationDoneHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView stationDoneTitle) {
    this.rootView = rootView;
    this.stationDoneTitle = stationDoneTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static ServiceStationDoneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStationDoneHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the code below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_chat_layout_service_station_3_header, parent, 
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStationDoneHeaderBinding bind(@NonNull View rootView) {
    // With only one lookup there is no running id variable, and the ID constant is repeated in the
    // error path.
    TextView stationDoneTitle = rootView.findViewById(R.id.title_service_station_done);
    if (stationDoneTitle == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.title_service_station_done);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException is
    // thrown.
    return new ServiceStationDoneHeaderBinding((FrameLayout) rootView, stationDoneTitle);
  }
}
