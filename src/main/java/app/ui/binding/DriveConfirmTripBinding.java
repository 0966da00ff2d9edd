/*
 * Binds the adapter_drive_confirm_trips layout: a FrameLayout root holding two confirm buttons,
 * trip date and hour text views, place labels, and several image and container views. inflate
 * creates the hierarchy from the layout and delegates to bind, and bind can also be used alone on
 * a view inflated elsewhere. bind looks up all sixteen children by id in a fixed order. It either
 * returns a fully populated instance or throws a NullPointerException that names the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class DriveConfirmTripBinding {
  /**
   * Root FrameLayout: the view passed to bind, or the one inflate produced. getRoot and
   * getRootView both return it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Taken from R.id.btn_confirmAsDriver. Its passenger counterpart comes from
   * R.id.btn_confirmAsPassenger. R field names are case sensitive, so the mixed-case ids must
   * match the layout exactly.
   */
  @NonNull
  public final Button btnConfirmAsDriver;

  @NonNull
  public final Button btnConfirmAsPassenger;

  @NonNull
  public final LinearLayout dayLayout;

  /**
   * The six hdidrive text views map one-to-one to snake-case ids. For example, hdidriveHourStart
   * comes from R.id.hdidrive_hour_start and hdidriveTripMonth from R.id.hdidrive_trip_month.
   */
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

  /**
   * Taken from R.id.points. The three points image fields add an Image suffix that the ids
   * R.id.points, R.id.points1 and R.id.points2 lack.
   */
  @NonNull
  public final ImageView pointsImage;

  @NonNull
  public final ImageView pointsImage1;

  @NonNull
  public final ImageView pointsImage2;

  @NonNull
  public final RelativeLayout showDetails;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private DriveConfirmTripBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirmAsDriver,
      @NonNull Button btnConfirmAsPassenger, @NonNull LinearLayout dayLayout,
      @NonNull TextView hdidriveArrivedPlace, @NonNull TextView hdidriveHomePlace,
      @NonNull TextView hdidriveHourEnd, @NonNull TextView hdidriveHourStart,
      @NonNull TextView hdidriveTripDay, @NonNull TextView hdidriveTripMonth,
      @NonNull ImageView imgHome, @NonNull ImageView imgLocation, @NonNull LinearLayout panel1,
      @NonNull ImageView pointsImage, @NonNull ImageView pointsImage1,
      @NonNull ImageView pointsImage2, @NonNull RelativeLayout showDetails) {
    this.rootView = rootView;
    this.btnConfirmAsDriver = btnConfirmAsDriver;
    this.btnConfirmAsPassenger = btnConfirmAsPassenger;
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
    this.pointsImage = pointsImage;
    this.pointsImage1 = pointsImage1;
    this.pointsImage2 = pointsImage2;
    this.showDetails = showDetails;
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
  public static DriveConfirmTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the new root stays detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveConfirmTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced off. The parent, when given, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.adapter_drive_confirm_trips, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. A null parent combined with attachToParent true
      // throws a NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveConfirmTripBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the throw below with id still holding the id that failed.
    // The lookup order therefore decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.btn_confirmAsDriver;
      Button btnConfirmAsDriver = rootView.findViewById(id);
      if (btnConfirmAsDriver == null) {
        break missingId;
      }

      id = R.id.btn_confirmAsPassenger;
      Button btnConfirmAsPassenger = rootView.findViewById(id);
      if (btnConfirmAsPassenger == null) {
        break missingId;
      }

      id = R.id.day_layout;
      LinearLayout dayLayout = rootView.findViewById(id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.hdidrive_arrived_place;
      TextView hdidriveArrivedPlace = rootView.findViewById(id);
      if (hdidriveArrivedPlace == null) {
        break missingId;
      }

      id = R.id.hdidrive_home_place;
      TextView hdidriveHomePlace = rootView.findViewById(id);
      if (hdidriveHomePlace == null) {
        break missingId;
      }

      id = R.id.hdidrive_hour_end;
      TextView hdidriveHourEnd = rootView.findViewById(id);
      if (hdidriveHourEnd == null) {
        break missingId;
      }

      id = R.id.hdidrive_hour_start;
      TextView hdidriveHourStart = rootView.findViewById(id);
      if (hdidriveHourStart == null) {
        break missingId;
      }

      id = R.id.hdidrive_trip_day;
      TextView hdidriveTripDay = rootView.findViewById(id);
      if (hdidriveTripDay == null) {
        break missingId;
      }

      id = R.id.hdidrive_trip_month;
      TextView hdidriveTripMonth = rootView.findViewById(id);
      if (hdidriveTripMonth == null) {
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

      id = R.id.panel1;
      LinearLayout panel1 = rootView.findViewById(id);
      if (panel1 == null) {
        break missingId;
      }

      id = R.id.points;
      ImageView pointsImage = rootView.findViewById(id);
      if (pointsImage == null) {
        break missingId;
      }

      id = R.id.points1;
      ImageView pointsImage1 = rootView.findViewById(id);
      if (pointsImage1 == null) {
        break missingId;
      }

      id = R.id.points2;
      ImageView pointsImage2 = rootView.findViewById(id);
      if (pointsImage2 == null) {
        break missingId;
      }

      id = R.id.show_details;
      RelativeLayout showDetails = rootView.findViewById(id);
      if (showDetails == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all sixteen lookups succeed. A root of another
      // type fails with ClassCastException, not with the missing-view message.
      return new DriveConfirmTripBinding((FrameLayout) rootView, btnConfirmAsDriver,
          btnConfirmAsPassenger, dayLayout, hdidriveArrivedPlace, hdidriveHomePlace,
          hdidriveHourEnd, hdidriveHourStart, hdidriveTripDay, hdidriveTripMonth, imgHome,
          imgLocation, panel1, pointsImage, pointsImage1, pointsImage2, showDetails);
    }
    // getResourceName converts the numeric id into its readable package:type/entry form. A missing
    // show_details would therefore produce a message ending in id/show_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
