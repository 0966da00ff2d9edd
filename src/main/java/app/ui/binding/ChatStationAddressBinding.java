/*
 * Wraps the content_chat_pop_up_station_my_address layout: a root RelativeLayout plus thirteen
 * child views made up of a Button, TextViews, ImageViews and LinearLayout and RelativeLayout
 * containers. inflate builds the view tree and passes its root to bind, which looks up each child
 * by id in a fixed order and either returns an instance whose public fields are all non-null or
 * throws naming the first absent id. All fields are final, so one instance describes one view tree
 * for its whole life and cannot be re-pointed at another.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class ChatStationAddressBinding {
  /**
   * Kept private; callers reach the root through getRoot or getView, which both return this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpenVehicularAccident;

  @NonNull
  public final TextView empt;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgOthers;

  @NonNull
  public final RelativeLayout othersViewContainer;

  @NonNull
  public final LinearLayout serviceStationMyAddress;

  @NonNull
  public final LinearLayout serviceStationMyLocation;

  @NonNull
  public final LinearLayout serviceStationOthersAddress;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtMyLocation;

  @NonNull
  public final TextView txtOthers;

  private ChatStationAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOpenVehicularAccident, @NonNull TextView empt,
      @NonNull LinearLayout filter, @NonNull ImageView imgHome, @NonNull ImageView imgLocation,
      @NonNull ImageView imgOthers, @NonNull RelativeLayout othersViewContainer,
      @NonNull LinearLayout serviceStationMyAddress,
      @NonNull LinearLayout serviceStationMyLocation,
      @NonNull LinearLayout serviceStationOthersAddress, @NonNull TextView txtHome,
      @NonNull TextView txtMyLocation, @NonNull TextView txtOthers) {
    this.rootView = rootView;
    this.btnOpenVehicularAccident = btnOpenVehicularAccident;
    this.empt = empt;
    this.filter = filter;
    this.imgHome = imgHome;
    this.imgLocation = imgLocation;
    this.imgOthers = imgOthers;
    this.othersViewContainer = othersViewContainer;
    this.serviceStationMyAddress = serviceStationMyAddress;
    this.serviceStationMyLocation = serviceStationMyLocation;
    this.serviceStationOthersAddress = serviceStationOthersAddress;
    this.txtHome = txtHome;
    this.txtMyLocation = txtMyLocation;
    this.txtOthers = txtOthers;
  }

  /**
   * Returns the same object as getRoot, only typed as View, for code that needs nothing beyond the
   * View supertype.
   */
  @NonNull
  public View getView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatStationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-specific layout params and ends up attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; attachment depends only on the addView
    // step below.
    View root = inflater.inflate(R.layout.content_chat_pop_up_station_my_address, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView and all its descendants; if a view with a listed id has the wrong
   * class, the assignment throws ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static ChatStationAddressBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one listed
      // here is reported.
      id = R.id.btn_open_vehicular_accident;
      Button btnOpenVehicularAccident = rootView.findViewById(id);
      if (btnOpenVehicularAccident == null) {
        break missingId;
      }

      id = R.id.empt;
      TextView empt = rootView.findViewById(id);
      if (empt == null) {
        break missingId;
      }

      id = R.id.filter;
      LinearLayout filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = rootView.findViewById(id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_others;
      ImageView imgOthers = rootView.findViewById(id);
      if (imgOthers == null) {
        break missingId;
      }

      id = R.id.others_view_container;
      RelativeLayout othersViewContainer = rootView.findViewById(id);
      if (othersViewContainer == null) {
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

      id = R.id.txt_others;
      TextView txtOthers = rootView.findViewById(id);
      if (txtOthers == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ChatStationAddressBinding((RelativeLayout) rootView, btnOpenVehicularAccident,
          empt, filter, imgHome, imgLocation, imgOthers, othersViewContainer,
          serviceStationMyAddress, serviceStationMyLocation, serviceStationOthersAddress, txtHome,
          txtMyLocation, txtOthers);
    }
    // For example, if img_home is absent, the first three lookups succeed, id is left as
    // R.id.img_home, and getResourceName turns it into a name of the form package:id/img_home for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
