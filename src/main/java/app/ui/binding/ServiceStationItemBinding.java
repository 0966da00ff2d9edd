/*
 * Inflates one service station list item and binds four text views, an image and an image
 * container into fields. inflate passes the inflated root to bind, which looks up six ids in
 * order. It throws a NullPointerException with the resource name of the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class ServiceStationItemBinding {
  private final RelativeLayout rootView;

  public final TextView address;

  public final TextView businessHour;

  /**
   * Bound to R.id.service_station_pin, while serviceStationImage below is the RelativeLayout under
   * R.id.service_station_left_image.
   */
  public final ImageView image;

  public final TextView km;

  public final TextView name;

  public final RelativeLayout serviceStationImage;

  private ServiceStationItemBinding(RelativeLayout rootView, TextView address,
      TextView businessHour, ImageView image, TextView km,
      TextView name, RelativeLayout serviceStationImage) {
    this.rootView = rootView;
    this.address = address;
    this.businessHour = businessHour;
    this.image = image;
    this.km = km;
    this.name = name;
    this.serviceStationImage = serviceStationImage;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ServiceStationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ServiceStationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself; when attachToParent is true it is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_list_service_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ServiceStationItemBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.adapter_service_station_address;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.adapter_service_station_business_hour;
      TextView businessHour = (TextView) rootView.findViewById(id);
      if (businessHour == null) {
        break missingId;
      }

      id = R.id.adapter_service_station_km;
      TextView km = (TextView) rootView.findViewById(id);
      if (km == null) {
        break missingId;
      }

      id = R.id.adapter_service_station_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.service_station_left_image;
      RelativeLayout serviceStationImage = (RelativeLayout) rootView.findViewById(id);
      if (serviceStationImage == null) {
        break missingId;
      }

      // Looked up last, after the container, yet passed to the constructor ahead of km; the
      // constructor's argument order, not the lookup order, decides which field gets which view.
      id = R.id.service_station_pin;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // All six lookups passed; the root cast requires a RelativeLayout and throws
      // ClassCastException otherwise.
      return new ServiceStationItemBinding((RelativeLayout) rootView, address, businessHour, image,
          km, name, serviceStationImage);
    }
    // Example: if adapter_service_station_km is missing, address and businessHour were found, id
    // was last set to the km id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
