/*
 * Inflates the service station pop-up and binds a button, a dots container, a view container and a
 * ViewPager to fields, keeping the root as a LinearLayout. inflate defers all lookups to bind,
 * which checks each id in turn and throws a NullPointerException naming the first one it does not
 * find. A returned instance therefore holds no null widget.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.torrovio.segurado.R;

public final class ServiceStationPopUpBinding {
  private final LinearLayout rootView;

  public final Button btnOpenVehicularAccident;

  public final LinearLayout dotsLayout;

  public final RelativeLayout serviceStationViewContainer;

  public final ViewPager serviceStationViewPager;

  private ServiceStationPopUpBinding(LinearLayout rootView,
      Button btnOpenVehicularAccident, LinearLayout dotsLayout,
      RelativeLayout serviceStationViewContainer,
      ViewPager serviceStationViewPager) {
    this.rootView = rootView;
    this.btnOpenVehicularAccident = btnOpenVehicularAccident;
    this.dotsLayout = dotsLayout;
    this.serviceStationViewContainer = serviceStationViewContainer;
    this.serviceStationViewPager = serviceStationViewPager;
  }

  public View getRootView() {
    return getRoot();
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ServiceStationPopUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ServiceStationPopUpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned root is the layout itself; parent, if
    // given, only supplies layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.content_chat_pop_up_service_station, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ServiceStationPopUpBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_open_vehicular_accident;
      Button btnOpenVehicularAccident = (Button) rootView.findViewById(id);
      if (btnOpenVehicularAccident == null) {
        break missingId;
      }

      // Bound to R.id.layoutDots; a view of another class under this id fails the cast before the
      // null check.
      id = R.id.layoutDots;
      LinearLayout dotsLayout = (LinearLayout) rootView.findViewById(id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.service_station_view_container;
      RelativeLayout serviceStationViewContainer = (RelativeLayout) rootView.findViewById(id);
      if (serviceStationViewContainer == null) {
        break missingId;
      }

      id = R.id.service_station_viewPager;
      ViewPager serviceStationViewPager = (ViewPager) rootView.findViewById(id);
      if (serviceStationViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all four lookups succeeded.
      return new ServiceStationPopUpBinding((LinearLayout) rootView, btnOpenVehicularAccident,
          dotsLayout, serviceStationViewContainer, serviceStationViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
