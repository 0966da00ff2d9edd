/*
 * Gives typed access to the views of the layout R.layout.activity_drive_show_details, so callers
 * can set text and images without their own findViewById calls. The static inflate methods build
 * the view tree from that layout and pass its root to bind. bind looks up every child by its R.id
 * in a fixed order, and calls the private constructor only after all of them are found. An
 * instance therefore exists only when every lookup succeeded. The root must be a FrameLayout, and
 * the binding holds no state beyond the final view references it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

/**
 * Instances never change: every public field is final and set once by the constructor. The
 * constructor is private, and bind is the method that calls it, so every field has passed bind's
 * null check.
 */
public final class DriveShowDetailsBinding {
  /**
   * Kept private and exposed through getRoot and getRootView. It is the same view that was passed
   * to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final RelativeLayout detailsTrip;

  @NonNull
  public final TextView arrivedPlace;

  /**
   * The star ImageViews come in sets of five per group (distraction, night, sudden braking). Each
   * field's number matches the star1 to star5 id it is bound to in bind.
   */
  @NonNull
  public final ImageView distractionStar1;

  @NonNull
  public final ImageView distractionStar2;

  @NonNull
  public final ImageView distractionStar3;

  @NonNull
  public final ImageView distractionStar4;

  @NonNull
  public final ImageView distractionStar5;

  @NonNull
  public final TextView homePlace;

  @NonNull
  public final TextView hourEnd;

  @NonNull
  public final TextView hourStart;

  @NonNull
  public final TextView medium;

  @NonNull
  public final LinearLayout mediumLayout;

  @NonNull
  public final TextView mediumTitle;

  @NonNull
  public final ImageView nightStar1;

  @NonNull
  public final ImageView nightStar2;

  @NonNull
  public final ImageView nightStar3;

  @NonNull
  public final ImageView nightStar4;

  @NonNull
  public final ImageView nightStar5;

  @NonNull
  public final TextView speed;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final TextView speedTitle;

  @NonNull
  public final ImageView suddenBrakingStar1;

  @NonNull
  public final ImageView suddenBrakingStar2;

  @NonNull
  public final ImageView suddenBrakingStar3;

  @NonNull
  public final ImageView suddenBrakingStar4;

  @NonNull
  public final ImageView suddenBrakingStar5;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView tripDay;

  @NonNull
  public final TextView tripMonth;

  /**
   * Typed as plain View, so only View methods are available without a cast. It is bound to
   * R.id.drive_details_view1, and detailsDivider2 likewise to R.id.drive_details_view2.
   */
  @NonNull
  public final View detailsDivider1;

  @NonNull
  public final View detailsDivider2;

  @NonNull
  public final ImageView showDetailsImage;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ImageView pointsImage;

  /**
   * Not the same as points1: this field is bound to R.id.img_points1, while points, points1 and
   * points2 are bound to R.id.points, R.id.points1 and R.id.points2.
   */
  @NonNull
  public final ImageView pointsImage1;

  @NonNull
  public final LinearLayout panel1;

  @NonNull
  public final LinearLayout panel2;

  @NonNull
  public final ImageView points;

  @NonNull
  public final ImageView points1;

  @NonNull
  public final ImageView points2;

  @NonNull
  public final LinearLayout showDetails;

  /**
   * Takes the views in the same order bind passes them. The arguments are positional and many
   * share a type, so swapping two of the same type would still compile but put the wrong view in a
   * field.
   */
  private DriveShowDetailsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dayLayout,
      @NonNull RelativeLayout detailsTrip, @NonNull TextView arrivedPlace,
      @NonNull ImageView distractionStar1, @NonNull ImageView distractionStar2,
      @NonNull ImageView distractionStar3, @NonNull ImageView distractionStar4,
      @NonNull ImageView distractionStar5, @NonNull TextView homePlace, @NonNull TextView hourEnd,
      @NonNull TextView hourStart, @NonNull TextView medium, @NonNull LinearLayout mediumLayout,
      @NonNull TextView mediumTitle, @NonNull ImageView nightStar1, @NonNull ImageView nightStar2,
      @NonNull ImageView nightStar3, @NonNull ImageView nightStar4, @NonNull ImageView nightStar5,
      @NonNull TextView speed, @NonNull LinearLayout speedLayout, @NonNull TextView speedTitle,
      @NonNull ImageView suddenBrakingStar1, @NonNull ImageView suddenBrakingStar2,
      @NonNull ImageView suddenBrakingStar3, @NonNull ImageView suddenBrakingStar4,
      @NonNull ImageView suddenBrakingStar5, @NonNull TextView time,
      @NonNull LinearLayout timeLayout, @NonNull TextView timeTitle, @NonNull TextView tripDay,
      @NonNull TextView tripMonth, @NonNull View detailsDivider1, @NonNull View detailsDivider2,
      @NonNull ImageView showDetailsImage, @NonNull ImageView homeImage,
      @NonNull ImageView locationImage, @NonNull ImageView pointsImage,
      @NonNull ImageView pointsImage1, @NonNull LinearLayout panel1, @NonNull LinearLayout panel2,
      @NonNull ImageView points, @NonNull ImageView points1, @NonNull ImageView points2,
      @NonNull LinearLayout showDetails) {
    this.rootView = rootView;
    this.dayLayout = dayLayout;
    this.detailsTrip = detailsTrip;
    this.arrivedPlace = arrivedPlace;
    this.distractionStar1 = distractionStar1;
    this.distractionStar2 = distractionStar2;
    this.distractionStar3 = distractionStar3;
    this.distractionStar4 = distractionStar4;
    this.distractionStar5 = distractionStar5;
    this.homePlace = homePlace;
    this.hourEnd = hourEnd;
    this.hourStart = hourStart;
    this.medium = medium;
    this.mediumLayout = mediumLayout;
    this.mediumTitle = mediumTitle;
    this.nightStar1 = nightStar1;
    this.nightStar2 = nightStar2;
    this.nightStar3 = nightStar3;
    this.nightStar4 = nightStar4;
    this.nightStar5 = nightStar5;
    this.speed = speed;
    this.speedLayout = speedLayout;
    this.speedTitle = speedTitle;
    this.suddenBrakingStar1 = suddenBrakingStar1;
    this.suddenBrakingStar2 = suddenBrakingStar2;
    this.suddenBrakingStar3 = suddenBrakingStar3;
    this.suddenBrakingStar4 = suddenBrakingStar4;
    this.suddenBrakingStar5 = suddenBrakingStar5;
    this.time = time;
    this.timeLayout = timeLayout;
    this.timeTitle = timeTitle;
    this.tripDay = tripDay;
    this.tripMonth = tripMonth;
    this.detailsDivider1 = detailsDivider1;
    this.detailsDivider2 = detailsDivider2;
    this.showDetailsImage = showDetailsImage;
    this.homeImage = homeImage;
    this.locationImage = locationImage;
    this.pointsImage = pointsImage;
    this.pointsImage1 = pointsImage1;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.points = points;
    this.points1 = points1;
    this.points2 = points2;
    this.showDetails = showDetails;
  }

  /**
   * Returns the same object as getRootView, widened to View, for callers that only need a plain
   * View, such as when setting an Activity's content view.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  /**
   * Gives the root with its concrete FrameLayout type, for callers that need FrameLayout methods.
   */
  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching. LayoutInflater then has no parent to build
   * layout params from, so the root's layout params from the layout file are not applied.
   */
  @NonNull
  public static DriveShowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. With attachToParent false, parent may be null and is used only for the root's layout
   * params.
   */
  @NonNull
  public static DriveShowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent while leaving it detached. The returned View is then the layout's own root,
    // which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.activity_drive_show_details, parent, false);
    // Attaching here, after inflation, gives the same result as attachToRoot true while root still
    // points at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. If a view is missing, the exception is
    // thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from the matching layout, not only one built by inflate.
   * findViewById searches rootView and its descendants; where an id repeats, the first view it
   * finds is the one bound.
   */
  @NonNull
  public static DriveShowDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the exception below.
    int id;
    // Each step sets id before its lookup. When a lookup fails, id still holds that failed id when
    // control reaches the code after this block.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both R.id.day_layout
      // and R.id.panel1 were missing, only day_layout would be named in the exception, because the
      // later lookups never run.
      id = R.id.day_layout;
      // findViewById is generic, so this assignment includes a cast. If a view with this id exists
      // but is not a LinearLayout, a ClassCastException is thrown here instead of the missing-view
      // exception.
      LinearLayout dayLayout = rootView.findViewById(id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.details_trip;
      RelativeLayout detailsTrip = rootView.findViewById(id);
      if (detailsTrip == null) {
        break missingId;
      }

      id = R.id.drive_details_arrived_place;
      TextView arrivedPlace = rootView.findViewById(id);
      if (arrivedPlace == null) {
        break missingId;
      }

      id = R.id.drive_details_distraction_star1;
      ImageView distractionStar1 = rootView.findViewById(id);
      if (distractionStar1 == null) {
        break missingId;
      }

      id = R.id.drive_details_distraction_star2;
      ImageView distractionStar2 = rootView.findViewById(id);
      if (distractionStar2 == null) {
        break missingId;
      }

      id = R.id.drive_details_distraction_star3;
      ImageView distractionStar3 = rootView.findViewById(id);
      if (distractionStar3 == null) {
        break missingId;
      }

      id = R.id.drive_details_distraction_star4;
      ImageView distractionStar4 = rootView.findViewById(id);
      if (distractionStar4 == null) {
        break missingId;
      }

      id = R.id.drive_details_distraction_star5;
      ImageView distractionStar5 = rootView.findViewById(id);
      if (distractionStar5 == null) {
        break missingId;
      }

      id = R.id.drive_details_home_place;
      TextView homePlace = rootView.findViewById(id);
      if (homePlace == null) {
        break missingId;
      }

      id = R.id.drive_details_hour_end;
      TextView hourEnd = rootView.findViewById(id);
      if (hourEnd == null) {
        break missingId;
      }

      id = R.id.drive_details_hour_start;
      TextView hourStart = rootView.findViewById(id);
      if (hourStart == null) {
        break missingId;
      }

      id = R.id.drive_details_medium;
      TextView medium = rootView.findViewById(id);
      if (medium == null) {
        break missingId;
      }

      id = R.id.drive_details_medium_layout;
      LinearLayout mediumLayout = rootView.findViewById(id);
      if (mediumLayout == null) {
        break missingId;
      }

      id = R.id.drive_details_mediumTitle;
      TextView mediumTitle = rootView.findViewById(id);
      if (mediumTitle == null) {
        break missingId;
      }

      id = R.id.drive_details_night_star1;
      ImageView nightStar1 = rootView.findViewById(id);
      if (nightStar1 == null) {
        break missingId;
      }

      id = R.id.drive_details_night_star2;
      ImageView nightStar2 = rootView.findViewById(id);
      if (nightStar2 == null) {
        break missingId;
      }

      id = R.id.drive_details_night_star3;
      ImageView nightStar3 = rootView.findViewById(id);
      if (nightStar3 == null) {
        break missingId;
      }

      id = R.id.drive_details_night_star4;
      ImageView nightStar4 = rootView.findViewById(id);
      if (nightStar4 == null) {
        break missingId;
      }

      id = R.id.drive_details_night_star5;
      ImageView nightStar5 = rootView.findViewById(id);
      if (nightStar5 == null) {
        break missingId;
      }

      id = R.id.drive_details_speed;
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.drive_details_speed_layout;
      LinearLayout speedLayout = rootView.findViewById(id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.drive_details_speedTitle;
      TextView speedTitle = rootView.findViewById(id);
      if (speedTitle == null) {
        break missingId;
      }

      id = R.id.drive_details_sudden_braking_star1;
      ImageView suddenBrakingStar1 = rootView.findViewById(id);
      if (suddenBrakingStar1 == null) {
        break missingId;
      }

      id = R.id.drive_details_sudden_braking_star2;
      ImageView suddenBrakingStar2 = rootView.findViewById(id);
      if (suddenBrakingStar2 == null) {
        break missingId;
      }

      id = R.id.drive_details_sudden_braking_star3;
      ImageView suddenBrakingStar3 = rootView.findViewById(id);
      if (suddenBrakingStar3 == null) {
        break missingId;
      }

      id = R.id.drive_details_sudden_braking_star4;
      ImageView suddenBrakingStar4 = rootView.findViewById(id);
      if (suddenBrakingStar4 == null) {
        break missingId;
      }

      id = R.id.drive_details_sudden_braking_star5;
      ImageView suddenBrakingStar5 = rootView.findViewById(id);
      if (suddenBrakingStar5 == null) {
        break missingId;
      }

      id = R.id.drive_details_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.drive_details_time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.drive_details_timeTitle;
      TextView timeTitle = rootView.findViewById(id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.drive_details_trip_day;
      TextView tripDay = rootView.findViewById(id);
      if (tripDay == null) {
        break missingId;
      }

      id = R.id.drive_details_trip_month;
      TextView tripMonth = rootView.findViewById(id);
      if (tripMonth == null) {
        break missingId;
      }

      // Assigned to a plain View, so any view class carrying this id is accepted and no
      // ClassCastException can arise at this step.
      id = R.id.drive_details_view1;
      View detailsDivider1 = rootView.findViewById(id);
      if (detailsDivider1 == null) {
        break missingId;
      }

      id = R.id.drive_details_view2;
      View detailsDivider2 = rootView.findViewById(id);
      if (detailsDivider2 == null) {
        break missingId;
      }

      id = R.id.img_drive_details_show_details;
      ImageView showDetailsImage = rootView.findViewById(id);
      if (showDetailsImage == null) {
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

      id = R.id.img_points;
      ImageView pointsImage = rootView.findViewById(id);
      if (pointsImage == null) {
        break missingId;
      }

      id = R.id.img_points1;
      ImageView pointsImage1 = rootView.findViewById(id);
      if (pointsImage1 == null) {
        break missingId;
      }

      id = R.id.panel1;
      LinearLayout panel1 = rootView.findViewById(id);
      if (panel1 == null) {
        break missingId;
      }

      id = R.id.panel2;
      LinearLayout panel2 = rootView.findViewById(id);
      if (panel2 == null) {
        break missingId;
      }

      id = R.id.points;
      ImageView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points1;
      ImageView points1 = rootView.findViewById(id);
      if (points1 == null) {
        break missingId;
      }

      id = R.id.points2;
      ImageView points2 = rootView.findViewById(id);
      if (points2 == null) {
        break missingId;
      }

      id = R.id.show_details;
      LinearLayout showDetails = rootView.findViewById(id);
      if (showDetails == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // rootView is another type, so bind must receive the layout's own root, not a child of it.
      return new DriveShowDetailsBinding((FrameLayout) rootView, dayLayout, detailsTrip,
          arrivedPlace, distractionStar1, distractionStar2, distractionStar3, distractionStar4,
          distractionStar5, homePlace, hourEnd, hourStart, medium, mediumLayout, mediumTitle,
          nightStar1, nightStar2, nightStar3, nightStar4, nightStar5, speed, speedLayout,
          speedTitle, suddenBrakingStar1, suddenBrakingStar2, suddenBrakingStar3,
          suddenBrakingStar4, suddenBrakingStar5, time, timeLayout, timeTitle, tripDay, tripMonth,
          detailsDivider1, detailsDivider2, showDetailsImage, homeImage, locationImage,
          pointsImage, pointsImage1, panel1, panel2, points, points1, points2, showDetails);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers catching that type also
    // catch it. No partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
