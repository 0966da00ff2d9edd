/*
 * Gives typed, non-null access to the views of the layout
 * R.layout.content_chat_layout_service_station_1, whose root must be a LinearLayout. inflate
 * builds the tree from that layout and hands the root to bind. bind finds each child by id in a
 * fixed order, throws on the first one absent, and otherwise passes them all to the private
 * constructor. The result is a set of final references to views in that tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

/**
 * Every public field is final and set only by the private constructor, which bind calls after all
 * lookups succeed, so none of them is null.
 */
public final class ServiceStationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addressInformation;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final LinearLayout iconLocation;

  /**
   * Bound to R.id.img_home, the same id name DriveShowDetailsBinding binds. Each binding searches
   * only inside its own root, so the two never refer to the same view unless given the same tree.
   */
  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ImageView othersImage;

  @NonNull
  public final TextView serviceStationAddress;

  @NonNull
  public final LinearLayout serviceStationDescription;

  @NonNull
  public final TextView serviceStationDistance;

  @NonNull
  public final TextView serviceStationHour;

  @NonNull
  public final LinearLayout serviceStationInformation;

  @NonNull
  public final LinearLayout serviceStationMyAddress;

  @NonNull
  public final LinearLayout serviceStationMyLocation;

  @NonNull
  public final TextView serviceStationName;

  @NonNull
  public final LinearLayout serviceStationOthersAddress;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtMyLocation;

  @NonNull
  public final TextView txtNoFoundServiceStation;

  @NonNull
  public final TextView txtOthers;

  @NonNull
  public final RelativeLayout viewServiceStation;

  /**
   * Arguments are positional and several share a type, so their order must match the call in bind
   * exactly, or a field silently gets the wrong view.
   */
  private ServiceStationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addressInformation, @NonNull LinearLayout filter,
      @NonNull LinearLayout iconLocation, @NonNull ImageView homeImage,
      @NonNull ImageView locationImage, @NonNull ImageView othersImage,
      @NonNull TextView serviceStationAddress, @NonNull LinearLayout serviceStationDescription,
      @NonNull TextView serviceStationDistance, @NonNull TextView serviceStationHour,
      @NonNull LinearLayout serviceStationInformation,
      @NonNull LinearLayout serviceStationMyAddress,
      @NonNull LinearLayout serviceStationMyLocation, @NonNull TextView serviceStationName,
      @NonNull LinearLayout serviceStationOthersAddress, @NonNull TextView txtHome,
      @NonNull TextView txtMyLocation, @NonNull TextView txtNoFoundServiceStation,
      @NonNull TextView txtOthers, @NonNull RelativeLayout viewServiceStation) {
    this.rootView = rootView;
    this.addressInformation = addressInformation;
    this.filter = filter;
    this.iconLocation = iconLocation;
    this.homeImage = homeImage;
    this.locationImage = locationImage;
    this.othersImage = othersImage;
    this.serviceStationAddress = serviceStationAddress;
    this.serviceStationDescription = serviceStationDescription;
    this.serviceStationDistance = serviceStationDistance;
    this.serviceStationHour = serviceStationHour;
    this.serviceStationInformation = serviceStationInformation;
    this.serviceStationMyAddress = serviceStationMyAddress;
    this.serviceStationMyLocation = serviceStationMyLocation;
    this.serviceStationName = serviceStationName;
    this.serviceStationOthersAddress = serviceStationOthersAddress;
    this.txtHome = txtHome;
    this.txtMyLocation = txtMyLocation;
    this.txtNoFoundServiceStation = txtNoFoundServiceStation;
    this.txtOthers = txtOthers;
    this.viewServiceStation = viewServiceStation;
  }

  /**
   * Returns the same object as getRootView, widened to View.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the layout file are not applied and
   * nothing is attached.
   */
  @NonNull
  public static ServiceStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it directly.
   * Otherwise parent may be null.
   */
  @NonNull
  public static ServiceStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned View is the layout's root, not parent, while
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.content_chat_layout_service_station_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view is reported even though the root is already
    // in parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. Each typed assignment casts the result, so
   * a view with the right id but a different class throws ClassCastException.
   */
  @NonNull
  public static ServiceStationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the exception below.
    int id;
    // id is set before each lookup, so after a break it holds the id of the first view found
    // missing.
    missingId: {
      // Order matters: if both R.id.address_information and R.id.txt_others were absent, only
      // address_information would be reported.
      id = R.id.address_information;
      RelativeLayout addressInformation = rootView.findViewById(id);
      if (addressInformation == null) {
        break missingId;
      }

      id = R.id.filter;
      LinearLayout filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.icon_location;
      LinearLayout iconLocation = rootView.findViewById(id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView homeImage = rootView.findViewById(id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView locationImage = rootView.findViewById(id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.img_others;
      ImageView othersImage = rootView.findViewById(id);
      if (othersImage == null) {
        break missingId;
      }

      id = R.id.service_station_address;
      TextView serviceStationAddress = rootView.findViewById(id);
      if (serviceStationAddress == null) {
        break missingId;
      }

      id = R.id.service_station_description;
      LinearLayout serviceStationDescription = rootView.findViewById(id);
      if (serviceStationDescription == null) {
        break missingId;
      }

      id = R.id.service_station_distance;
      TextView serviceStationDistance = rootView.findViewById(id);
      if (serviceStationDistance == null) {
        break missingId;
      }

      id = R.id.service_station_hour;
      TextView serviceStationHour = rootView.findViewById(id);
      if (serviceStationHour == null) {
        break missingId;
      }

      id = R.id.service_station_information;
      LinearLayout serviceStationInformation = rootView.findViewById(id);
      if (serviceStationInformation == null) {
        break missingId;
      }

      id = R.id.service_station_my_address;
      LinearLayout serviceStationMyAddress = rootView.findViewById(id);
      if (serviceStationMyAddress == null) {
        break missingId;
      }

      id = R.id.service_station_my_location;
      LinearLayout serviceStationMyLocation = rootView.findViewById(id);
      if (serviceStationMyLocation == null) {
        break missingId;
      }

      id = R.id.service_station_name;
      TextView serviceStationName = rootView.findViewById(id);
      if (serviceStationName == null) {
        break missingId;
      }

      id = R.id.service_station_others_address;
      LinearLayout serviceStationOthersAddress = rootView.findViewById(id);
      if (serviceStationOthersAddress == null) {
        break missingId;
      }

      id = R.id.txt_home;
      TextView txtHome = rootView.findViewById(id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txt_my_location;
      TextView txtMyLocation = rootView.findViewById(id);
      if (txtMyLocation == null) {
        break missingId;
      }

      id = R.id.txt_no_found_service_station;
      TextView txtNoFoundServiceStation = rootView.findViewById(id);
      if (txtNoFoundServiceStation == null) {
        break missingId;
      }

      id = R.id.txt_others;
      TextView txtOthers = rootView.findViewById(id);
      if (txtOthers == null) {
        break missingId;
      }

      id = R.id.view_service_station;
      RelativeLayout viewServiceStation = rootView.findViewById(id);
      if (viewServiceStation == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The cast requires the root itself to be a
      // LinearLayout; any other type throws ClassCastException.
      return new ServiceStationBinding((LinearLayout) rootView, addressInformation, filter,
          iconLocation, homeImage, locationImage, othersImage, serviceStationAddress,
          serviceStationDescription, serviceStationDistance, serviceStationHour,
          serviceStationInformation, serviceStationMyAddress, serviceStationMyLocation,
          serviceStationName, serviceStationOthersAddress, txtHome, txtMyLocation,
          txtNoFoundServiceStation, txtOthers, viewServiceStation);
    }
    // Converts the failed id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
