/*
 * Wraps the drive panel layout in an object exposing its RelativeLayout root and thirty-eight
 * child views: eight ImageViews, four LinearLayouts, a ProgressBar, eight RelativeLayout rows and
 * seventeen TextViews. inflate turns R.layout.fragment_drive_panel_dashboard into a view tree and
 * passes its root to bind. bind resolves each child by id in a fixed order and stops at the first
 * one missing, reporting it by resource name; otherwise it feeds all of them positionally into the
 * private constructor. No setters exist, so a binding describes one view tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class DrivePanelDashboardBinding {
  /**
   * Private root of the tree; getRoot returns it typed as RelativeLayout and getRootView returns
   * it as a plain View.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final ImageView daysImage;

  @NonNull
  public final ImageView distanceImage;

  @NonNull
  public final ImageView excessSpeedImage;

  @NonNull
  public final ImageView nightDirectionImage;

  @NonNull
  public final ImageView speedImage;

  @NonNull
  public final ImageView suddenBrakingImage;

  @NonNull
  public final ImageView wheelDistractionImage;

  /**
   * The four LinearLayouts come from drive_cards_confirms_table, layout_cards_confirm_trips,
   * layout_general_scores and layout_trips; the last one backs tripsPanel, which is separate from
   * the RelativeLayout row tripsLayout.
   */
  @NonNull
  public final LinearLayout cardsConfirmsTable;

  @NonNull
  public final LinearLayout cardsConfirmTripsLayout;

  @NonNull
  public final LinearLayout generalScoresLayout;

  @NonNull
  public final LinearLayout tripsPanel;

  /**
   * Resolved from R.id.progressBar; the TextView progressValueText is a separate view that bind
   * looks up last of all.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Each RelativeLayout row below is paired by id suffix with two TextViews, for example
   * relative_layout_days with title_days and title_days_total, giving eight rows and sixteen
   * titles.
   */
  @NonNull
  public final RelativeLayout daysLayout;

  @NonNull
  public final RelativeLayout distanceLayout;

  @NonNull
  public final RelativeLayout excessSpeedLayout;

  @NonNull
  public final RelativeLayout maxSpeedLayout;

  @NonNull
  public final RelativeLayout nightDirectionLayout;

  @NonNull
  public final RelativeLayout suddenBrakingLayout;

  @NonNull
  public final RelativeLayout tripsLayout;

  @NonNull
  public final RelativeLayout wheelDistractionLayout;

  /**
   * Titles alternate plain and total per row, in the same row order as the layout fields, which is
   * also the order bind checks them in.
   */
  @NonNull
  public final TextView daysTitle;

  @NonNull
  public final TextView daysTotalTitle;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final TextView distanceTotalTitle;

  @NonNull
  public final TextView excessSpeedTitle;

  @NonNull
  public final TextView excessSpeedTotalTitle;

  @NonNull
  public final TextView maxSpeedTitle;

  @NonNull
  public final TextView maxSpeedTotalTitle;

  @NonNull
  public final TextView nightDirectionTitle;

  @NonNull
  public final TextView nightDirectionTotalTitle;

  @NonNull
  public final TextView suddenBrakingTitle;

  @NonNull
  public final TextView suddenBrakingTotalTitle;

  @NonNull
  public final TextView tripsTitle;

  @NonNull
  public final TextView tripsTotalTitle;

  @NonNull
  public final TextView wheelDistractionTitle;

  @NonNull
  public final TextView wheelDistractionTotalTitle;

  /**
   * Declared last and looked up last, after all sixteen row titles have been found.
   */
  @NonNull
  public final TextView progressValueText;

  /**
   * Parameters are positional and many share a type, so swapping two ImageViews or two TextViews
   * at the call in bind still compiles but binds fields to the wrong views; keep the argument list
   * in bind aligned with this signature.
   */
  private DrivePanelDashboardBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView carImage, @NonNull ImageView daysImage, @NonNull ImageView distanceImage,
      @NonNull ImageView excessSpeedImage, @NonNull ImageView nightDirectionImage,
      @NonNull ImageView speedImage, @NonNull ImageView suddenBrakingImage,
      @NonNull ImageView wheelDistractionImage, @NonNull LinearLayout cardsConfirmsTable,
      @NonNull LinearLayout cardsConfirmTripsLayout, @NonNull LinearLayout generalScoresLayout,
      @NonNull LinearLayout tripsPanel, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout daysLayout, @NonNull RelativeLayout distanceLayout,
      @NonNull RelativeLayout excessSpeedLayout, @NonNull RelativeLayout maxSpeedLayout,
      @NonNull RelativeLayout nightDirectionLayout, @NonNull RelativeLayout suddenBrakingLayout,
      @NonNull RelativeLayout tripsLayout, @NonNull RelativeLayout wheelDistractionLayout,
      @NonNull TextView daysTitle, @NonNull TextView daysTotalTitle, @NonNull TextView distanceTitle,
      @NonNull TextView distanceTotalTitle, @NonNull TextView excessSpeedTitle,
      @NonNull TextView excessSpeedTotalTitle, @NonNull TextView maxSpeedTitle,
      @NonNull TextView maxSpeedTotalTitle, @NonNull TextView nightDirectionTitle,
      @NonNull TextView nightDirectionTotalTitle, @NonNull TextView suddenBrakingTitle,
      @NonNull TextView suddenBrakingTotalTitle, @NonNull TextView tripsTitle,
      @NonNull TextView tripsTotalTitle, @NonNull TextView wheelDistractionTitle,
      @NonNull TextView wheelDistractionTotalTitle, @NonNull TextView progressValueText) {
    // Plain stores in parameter order; no null checks are needed because bind has already rejected
    // every missing view.
    this.rootLayout = rootLayout;
    this.carImage = carImage;
    this.daysImage = daysImage;
    this.distanceImage = distanceImage;
    this.excessSpeedImage = excessSpeedImage;
    this.nightDirectionImage = nightDirectionImage;
    this.speedImage = speedImage;
    this.suddenBrakingImage = suddenBrakingImage;
    this.wheelDistractionImage = wheelDistractionImage;
    this.cardsConfirmsTable = cardsConfirmsTable;
    this.cardsConfirmTripsLayout = cardsConfirmTripsLayout;
    this.generalScoresLayout = generalScoresLayout;
    this.tripsPanel = tripsPanel;
    this.progressBar = progressBar;
    this.daysLayout = daysLayout;
    this.distanceLayout = distanceLayout;
    this.excessSpeedLayout = excessSpeedLayout;
    this.maxSpeedLayout = maxSpeedLayout;
    this.nightDirectionLayout = nightDirectionLayout;
    this.suddenBrakingLayout = suddenBrakingLayout;
    this.tripsLayout = tripsLayout;
    this.wheelDistractionLayout = wheelDistractionLayout;
    this.daysTitle = daysTitle;
    this.daysTotalTitle = daysTotalTitle;
    this.distanceTitle = distanceTitle;
    this.distanceTotalTitle = distanceTotalTitle;
    this.excessSpeedTitle = excessSpeedTitle;
    this.excessSpeedTotalTitle = excessSpeedTotalTitle;
    this.maxSpeedTitle = maxSpeedTitle;
    this.maxSpeedTotalTitle = maxSpeedTotalTitle;
    this.nightDirectionTitle = nightDirectionTitle;
    this.nightDirectionTotalTitle = nightDirectionTotalTitle;
    this.suddenBrakingTitle = suddenBrakingTitle;
    this.suddenBrakingTotalTitle = suddenBrakingTotalTitle;
    this.tripsTitle = tripsTitle;
    this.tripsTotalTitle = tripsTotalTitle;
    this.wheelDistractionTitle = wheelDistractionTitle;
    this.wheelDistractionTotalTitle = wheelDistractionTotalTitle;
    this.progressValueText = progressValueText;
  }

  /**
   * Returns the same object as getRoot, widened to View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut for a detached view with no parent layout params; the caller must add the root to a
   * container itself.
   */
  @NonNull
  public static DrivePanelDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attach=false to the inflater and adds the view by hand, so parent still supplies layout
   * params when given. attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static DrivePanelDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An id absent from this layout is not noticed here; it is caught later in bind.
    View root = inflater.inflate(R.layout.fragment_drive_panel_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen once in bind, so holders of this binding read fields instead of calling
    // findViewById again.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as long as it is a RelativeLayout whose tree carries every
   * required id with the expected widget type. A child of the wrong class throws
   * ClassCastException at its assignment rather than the missing-view error.
   */
  @NonNull
  public static DrivePanelDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // Each step writes id before its lookup, so after a break id names exactly the view that was
    // missing; moving a lookup without its id assignment would report the wrong name.
    missingId: {
      id = R.id.dash_car;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.dash_days;
      ImageView daysImage = rootView.findViewById(id);
      if (daysImage == null) {
        break missingId;
      }

      id = R.id.dash_distance;
      ImageView distanceImage = rootView.findViewById(id);
      if (distanceImage == null) {
        break missingId;
      }

      id = R.id.dash_excess_speed;
      ImageView excessSpeedImage = rootView.findViewById(id);
      if (excessSpeedImage == null) {
        break missingId;
      }

      id = R.id.dash_night_direction;
      ImageView nightDirectionImage = rootView.findViewById(id);
      if (nightDirectionImage == null) {
        break missingId;
      }

      id = R.id.dash_speed;
      ImageView speedImage = rootView.findViewById(id);
      if (speedImage == null) {
        break missingId;
      }

      // The R.id constant is used exactly as spelled in resources; renaming one side without the
      // other breaks compilation.
      id = R.id.dash_sudden_brabing;
      ImageView suddenBrakingImage = rootView.findViewById(id);
      if (suddenBrakingImage == null) {
        break missingId;
      }

      id = R.id.dash_wheel_distraction;
      ImageView wheelDistractionImage = rootView.findViewById(id);
      if (wheelDistractionImage == null) {
        break missingId;
      }

      // The LinearLayout group starts here. findViewById searches the whole subtree under
      // rootView, so these views may sit at any depth, and if an id is duplicated only one match
      // is returned.
      id = R.id.drive_cards_confirms_table;
      LinearLayout cardsConfirmsTable = rootView.findViewById(id);
      if (cardsConfirmsTable == null) {
        break missingId;
      }

      id = R.id.layout_cards_confirm_trips;
      LinearLayout cardsConfirmTripsLayout = rootView.findViewById(id);
      if (cardsConfirmTripsLayout == null) {
        break missingId;
      }

      id = R.id.layout_general_scores;
      LinearLayout generalScoresLayout = rootView.findViewById(id);
      if (generalScoresLayout == null) {
        break missingId;
      }

      id = R.id.layout_trips;
      LinearLayout tripsPanel = rootView.findViewById(id);
      if (tripsPanel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Row containers start here, in the same order as the RelativeLayout constructor parameters
      // from daysLayout to wheelDistractionLayout.
      id = R.id.relative_layout_days;
      RelativeLayout daysLayout = rootView.findViewById(id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_distance;
      RelativeLayout distanceLayout = rootView.findViewById(id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_excess_speed;
      RelativeLayout excessSpeedLayout = rootView.findViewById(id);
      if (excessSpeedLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_max_speed;
      RelativeLayout maxSpeedLayout = rootView.findViewById(id);
      if (maxSpeedLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_night_direction;
      RelativeLayout nightDirectionLayout = rootView.findViewById(id);
      if (nightDirectionLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_sudden_braking;
      RelativeLayout suddenBrakingLayout = rootView.findViewById(id);
      if (suddenBrakingLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_trips;
      RelativeLayout tripsLayout = rootView.findViewById(id);
      if (tripsLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_wheel_distraction;
      RelativeLayout wheelDistractionLayout = rootView.findViewById(id);
      if (wheelDistractionLayout == null) {
        break missingId;
      }

      id = R.id.title_days;
      TextView daysTitle = rootView.findViewById(id);
      if (daysTitle == null) {
        break missingId;
      }

      id = R.id.title_days_total;
      TextView daysTotalTitle = rootView.findViewById(id);
      if (daysTotalTitle == null) {
        break missingId;
      }

      id = R.id.title_distance;
      TextView distanceTitle = rootView.findViewById(id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.title_distance_total;
      TextView distanceTotalTitle = rootView.findViewById(id);
      if (distanceTotalTitle == null) {
        break missingId;
      }

      id = R.id.title_excess_speed;
      TextView excessSpeedTitle = rootView.findViewById(id);
      if (excessSpeedTitle == null) {
        break missingId;
      }

      id = R.id.title_excess_speed_total;
      TextView excessSpeedTotalTitle = rootView.findViewById(id);
      if (excessSpeedTotalTitle == null) {
        break missingId;
      }

      id = R.id.title_max_speed;
      TextView maxSpeedTitle = rootView.findViewById(id);
      if (maxSpeedTitle == null) {
        break missingId;
      }

      id = R.id.title_max_speed_total;
      TextView maxSpeedTotalTitle = rootView.findViewById(id);
      if (maxSpeedTotalTitle == null) {
        break missingId;
      }

      id = R.id.title_night_direction;
      TextView nightDirectionTitle = rootView.findViewById(id);
      if (nightDirectionTitle == null) {
        break missingId;
      }

      id = R.id.title_night_direction_total;
      TextView nightDirectionTotalTitle = rootView.findViewById(id);
      if (nightDirectionTotalTitle == null) {
        break missingId;
      }

      id = R.id.title_sudden_braking;
      TextView suddenBrakingTitle = rootView.findViewById(id);
      if (suddenBrakingTitle == null) {
        break missingId;
      }

      id = R.id.title_sudden_braking_total;
      TextView suddenBrakingTotalTitle = rootView.findViewById(id);
      if (suddenBrakingTotalTitle == null) {
        break missingId;
      }

      id = R.id.title_trips;
      TextView tripsTitle = rootView.findViewById(id);
      if (tripsTitle == null) {
        break missingId;
      }

      id = R.id.title_trips_total;
      TextView tripsTotalTitle = rootView.findViewById(id);
      if (tripsTotalTitle == null) {
        break missingId;
      }

      id = R.id.title_wheel_distraction;
      TextView wheelDistractionTitle = rootView.findViewById(id);
      if (wheelDistractionTitle == null) {
        break missingId;
      }

      id = R.id.title_wheel_distraction_total;
      TextView wheelDistractionTotalTitle = rootView.findViewById(id);
      if (wheelDistractionTotalTitle == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all thirty-seven earlier views were
      // found.
      id = R.id.tv_progress_value;
      TextView progressValueText = rootView.findViewById(id);
      if (progressValueText == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new DrivePanelDashboardBinding((RelativeLayout) rootView, carImage, daysImage,
          distanceImage, excessSpeedImage, nightDirectionImage, speedImage, suddenBrakingImage,
          wheelDistractionImage, cardsConfirmsTable, cardsConfirmTripsLayout, generalScoresLayout,
          tripsPanel, progressBar, daysLayout, distanceLayout, excessSpeedLayout, maxSpeedLayout,
          nightDirectionLayout, suddenBrakingLayout, tripsLayout, wheelDistractionLayout, daysTitle,
          daysTotalTitle, distanceTitle, distanceTotalTitle, excessSpeedTitle, excessSpeedTotalTitle,
          maxSpeedTitle, maxSpeedTotalTitle, nightDirectionTitle, nightDirectionTotalTitle,
          suddenBrakingTitle, suddenBrakingTotalTitle, tripsTitle, tripsTotalTitle,
          wheelDistractionTitle, wheelDistractionTotalTitle, progressValueText);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view as it appears in the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
