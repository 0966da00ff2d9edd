/*
 * Holds typed references to seventeen views inside one inflated layout whose root is a
 * FrameLayout. Both inflate overloads inflate without attaching, optionally add the root to a
 * parent, and then pass it to bind. bind looks the views up one by one and builds the binding only
 * if every one exists and has the expected class. The object keeps no other state; its final
 * fields point into the view tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrovio.segurado.R;

public final class AdapterDriveAllTripsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout; only getRoot exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout checkTripAndDetails;

  /**
   * Found by ID and cast to CheckBox; the binding reads no checked state itself, so any state
   * lives in the widget.
   */
  @NonNull
  public final CheckBox checkboxConfirmTrip;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final TextView hdidriveArrivedPlace;

  @NonNull
  public final TextView hdidriveHomePlace;

  @NonNull
  public final TextView hdidriveHourEnd;

  @NonNull
  public final TextView hdidriveHourStart;

  @NonNull
  public final TextView hdidriveTripDay;

  @NonNull
  public final TextView hdidriveTripMonth;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final LinearLayout panel1;

  @NonNull
  public final ImageView points;

  @NonNull
  public final ImageView points1;

  @NonNull
  public final ImageView points2;

  @NonNull
  public final RelativeLayout showDetails;

  @NonNull
  public final RelativeLayout tripsDetails;

  /**
   * Private so that bind, which checks each view for null first, is the only way to build an
   * instance.
   */
  private AdapterDriveAllTripsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout checkTripAndDetails, @NonNull CheckBox checkboxConfirmTrip,
      @NonNull LinearLayout dayLayout, @NonNull TextView hdidriveArrivedPlace,
      @NonNull TextView hdidriveHomePlace, @NonNull TextView hdidriveHourEnd,
      @NonNull TextView hdidriveHourStart, @NonNull TextView hdidriveTripDay,
      @NonNull TextView hdidriveTripMonth, @NonNull ImageView imgHome,
      @NonNull ImageView imgLocation, @NonNull LinearLayout panel1, @NonNull ImageView points,
      @NonNull ImageView points1, @NonNull ImageView points2, @NonNull RelativeLayout showDetails,
      @NonNull RelativeLayout tripsDetails) {
    this.rootView = rootView;
    this.checkTripAndDetails = checkTripAndDetails;
    this.checkboxConfirmTrip = checkboxConfirmTrip;
    this.dayLayout = dayLayout;
    this.hdidriveArrivedPlace = hdidriveArrivedPlace;
    this.hdidriveHomePlace = hdidriveHomePlace;
    this.hdidriveHourEnd = hdidriveHourEnd;
    this.hdidriveHourStart = hdidriveHourStart;
    this.hdidriveTripDay = hdidriveTripDay;
    this.hdidriveTripMonth = hdidriveTripMonth;
    this.imgHome = imgHome;
    this.imgLocation = imgLocation;
    this.panel1 = panel1;
    this.points = points;
    this.points1 = points1;
    this.points2 = points2;
    this.showDetails = showDetails;
    this.tripsDetails = tripsDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root, not a new lookup, so repeated calls give the same object.
    return rootView;
  }

  @NonNull
  public static AdapterDriveAllTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDriveAllTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root view rather than
    // parent, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.adapter_drive_all_trips, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added above stays in parent.
    return bind(root);
  }

  @NonNull
  public static AdapterDriveAllTripsBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in a fixed order; the first null breaks out with id left on the failing ID, and
    // later IDs are not searched.
    missingId: {
      id = R.id.check_trip_and_details;
      RelativeLayout checkTripAndDetails = (RelativeLayout) rootView.findViewById(id);
      if (checkTripAndDetails == null) {
        break missingId;
      }

      id = R.id.checkbox_confirm_trip;
      // A view under this ID that is not a CheckBox makes the cast fail with ClassCastException
      // instead of reporting a missing view.
      CheckBox checkboxConfirmTrip = (CheckBox) rootView.findViewById(id);
      if (checkboxConfirmTrip == null) {
        break missingId;
      }

      id = R.id.day_layout;
      LinearLayout dayLayout = (LinearLayout) rootView.findViewById(id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.hdidrive_arrived_place;
      TextView hdidriveArrivedPlace = (TextView) rootView.findViewById(id);
      if (hdidriveArrivedPlace == null) {
        break missingId;
      }

      id = R.id.hdidrive_home_place;
      TextView hdidriveHomePlace = (TextView) rootView.findViewById(id);
      if (hdidriveHomePlace == null) {
        break missingId;
      }

      id = R.id.hdidrive_hour_end;
      TextView hdidriveHourEnd = (TextView) rootView.findViewById(id);
      if (hdidriveHourEnd == null) {
        break missingId;
      }

      id = R.id.hdidrive_hour_start;
      TextView hdidriveHourStart = (TextView) rootView.findViewById(id);
      if (hdidriveHourStart == null) {
        break missingId;
      }

      id = R.id.hdidrive_trip_day;
      TextView hdidriveTripDay = (TextView) rootView.findViewById(id);
      if (hdidriveTripDay == null) {
        break missingId;
      }

      id = R.id.hdidrive_trip_month;
      TextView hdidriveTripMonth = (TextView) rootView.findViewById(id);
      if (hdidriveTripMonth == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = (ImageView) rootView.findViewById(id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = (ImageView) rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.panel1;
      LinearLayout panel1 = (LinearLayout) rootView.findViewById(id);
      if (panel1 == null) {
        break missingId;
      }

      id = R.id.points;
      ImageView points = (ImageView) rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points1;
      ImageView points1 = (ImageView) rootView.findViewById(id);
      if (points1 == null) {
        break missingId;
      }

      id = R.id.points2;
      ImageView points2 = (ImageView) rootView.findViewById(id);
      if (points2 == null) {
        break missingId;
      }

      id = R.id.show_details;
      RelativeLayout showDetails = (RelativeLayout) rootView.findViewById(id);
      if (showDetails == null) {
        break missingId;
      }

      id = R.id.trips_details;
      RelativeLayout tripsDetails = (RelativeLayout) rootView.findViewById(id);
      if (tripsDetails == null) {
        break missingId;
      }

      // Only reached after all seventeen checks; rootView itself is cast here, so a
      // non-FrameLayout root fails only now, after every lookup has succeeded.
      return new AdapterDriveAllTripsBinding((FrameLayout) rootView, checkTripAndDetails,
          checkboxConfirmTrip, dayLayout, hdidriveArrivedPlace, hdidriveHomePlace, hdidriveHourEnd,
          hdidriveHourStart, hdidriveTripDay, hdidriveTripMonth, imgHome, imgLocation, panel1,
          points, points1, points2, showDetails, tripsDetails);
    }
    // Example: if check_trip_and_details is absent, the first break leaves id as
    // R.id.check_trip_and_details, and that full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is reported as a NullPointerException carrying the resource name, not as the null
    // that findViewById returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
