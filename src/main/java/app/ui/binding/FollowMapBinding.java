/*
 * Binds the activity_follow_map layout to three required children: a RelativeLayout for station
 * details and two TextViews for address and assistance type. bind resolves them in that order
 * under a RelativeLayout root and stores them through the private constructor. inflate is a
 * wrapper that produces the root first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class FollowMapBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout viewServiceStationDetails;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTypeAssistance;

  private FollowMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewServiceStationDetails, @NonNull TextView tvAddress,
      @NonNull TextView tvTypeAssistance) {
    this.rootView = rootView;
    this.viewServiceStationDetails = viewServiceStationDetails;
    this.tvAddress = tvAddress;
    this.tvTypeAssistance = tvTypeAssistance;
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
  public static FollowMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflater returns the layout root, which bind
    // requires. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_follow_map, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowMapBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // findViewById also matches the root itself and descendants at any depth, so these lookups do
    // not check where in the tree each view sits.
    missingId: {
      id = R.id.service_station_view_details;
      RelativeLayout viewServiceStationDetails = rootView.findViewById(id);
      if (viewServiceStationDetails == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.text_type_assistance;
      TextView tvTypeAssistance = rootView.findViewById(id);
      if (tvTypeAssistance == null) {
        break missingId;
      }

      return new FollowMapBinding((RelativeLayout) rootView, viewServiceStationDetails, tvAddress,
          tvTypeAssistance);
    }
    // With text_address absent, id still holds text_address, so the message names it and
    // text_type_assistance is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
