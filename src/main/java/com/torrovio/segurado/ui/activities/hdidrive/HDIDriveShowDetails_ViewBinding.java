/*
 * Wires HDIDriveShowDetails to its layout. The constructor assigns the details panel, the date,
 * time and place labels, the arrow icon, the three stat labels and three rows of five star images,
 * and unbind nulls them all. No click listeners are set, so unbinding has nothing else to detach.
 */
package com.torrovio.segurado.ui.activities.hdidrive;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class HDIDriveShowDetails_ViewBinding implements Unbinder {

  /**
   * The bound activity, which becomes null once unbound.
   */
  private HDIDriveShowDetails target;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found. The activity's window must already hold the inflated layout.
   */
  public HDIDriveShowDetails_ViewBinding(HDIDriveShowDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field's description when the id is missing or
   * the view is not the expected type. The layout must therefore contain every id below with
   * matching widget classes.
   */
  public HDIDriveShowDetails_ViewBinding(HDIDriveShowDetails target, View source) {
    this.target = target;

    // tripDetailsLayout must be a RelativeLayout, because the activity's animation helper takes
    // that type.
    target.tripDetailsLayout = Utils.findRequiredViewAsType(source, R.id.details_trip, "field 'tripDetailsLayout'",
        RelativeLayout.class);
    target.tv_dayTrip = Utils.findRequiredViewAsType(source, R.id.drive_details_trip_day, "field 'tv_dayTrip'",
        TextView.class);
    target.tv_MonthTrip = Utils.findRequiredViewAsType(source, R.id.drive_details_trip_month, "field 'tv_MonthTrip'",
        TextView.class);
    target.tv_HourStartTrip = Utils.findRequiredViewAsType(source, R.id.drive_details_hour_start, "field 'tv_HourStartTrip'",
        TextView.class);
    target.tv_HourEndTrip = Utils.findRequiredViewAsType(source, R.id.drive_details_hour_end, "field 'tv_HourEndTrip'",
        TextView.class);
    target.tv_StartPlaceTrip = Utils.findRequiredViewAsType(source, R.id.drive_details_home_place, "field 'tv_StartPlaceTrip'",
        TextView.class);
    target.tv_EndPlaceTrip = Utils.findRequiredViewAsType(source, R.id.drive_details_arrived_place, "field 'tv_EndPlaceTrip'",
        TextView.class);
    // imageViewIcon is the arrow that the activity swaps between its straight and down drawables.
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.img_drive_details_show_details, "field 'imageViewIcon'",
        ImageView.class);
    // tv_time, tv_speed and tv_mediumSpeed receive the formatted minutes and km/h strings.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.drive_details_time, "field 'tv_time'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.drive_details_speed, "field 'tv_speed'", TextView.class);
    target.tv_mediumSpeed = Utils.findRequiredViewAsType(source, R.id.drive_details_medium, "field 'tv_mediumSpeed'",
        TextView.class);
    // Star ids 1 to 5 go to fields 1 to 5 in order. The activity fills them in field order as a
    // score passes 16, 36, 56, 76 and 86, so swapping ids would change which star lights first.
    target.suddenBraking1 = Utils.findRequiredViewAsType(source, R.id.drive_details_sudden_braking_star1, "field 'suddenBraking1'",
        ImageView.class);
    target.suddenBraking2 = Utils.findRequiredViewAsType(source, R.id.drive_details_sudden_braking_star2, "field 'suddenBraking2'",
        ImageView.class);
    target.suddenBraking3 = Utils.findRequiredViewAsType(source, R.id.drive_details_sudden_braking_star3, "field 'suddenBraking3'",
        ImageView.class);
    target.suddenBraking4 = Utils.findRequiredViewAsType(source, R.id.drive_details_sudden_braking_star4, "field 'suddenBraking4'",
        ImageView.class);
    target.suddenBraking5 = Utils.findRequiredViewAsType(source, R.id.drive_details_sudden_braking_star5, "field 'suddenBraking5'",
        ImageView.class);
    // The distraction row follows the same one-to-five order.
    target.distraction1 = Utils.findRequiredViewAsType(source, R.id.drive_details_distraction_star1, "field 'distraction1'",
        ImageView.class);
    target.distraction2 = Utils.findRequiredViewAsType(source, R.id.drive_details_distraction_star2, "field 'distraction2'",
        ImageView.class);
    target.distraction3 = Utils.findRequiredViewAsType(source, R.id.drive_details_distraction_star3, "field 'distraction3'",
        ImageView.class);
    target.distraction4 = Utils.findRequiredViewAsType(source, R.id.drive_details_distraction_star4, "field 'distraction4'",
        ImageView.class);
    target.distraction5 = Utils.findRequiredViewAsType(source, R.id.drive_details_distraction_star5, "field 'distraction5'",
        ImageView.class);
    // The night-driving row follows the same one-to-five order.
    target.nightDirection1 = Utils.findRequiredViewAsType(source, R.id.drive_details_night_star1, "field 'nightDirection1'",
        ImageView.class);
    target.nightDirection2 = Utils.findRequiredViewAsType(source, R.id.drive_details_night_star2, "field 'nightDirection2'",
        ImageView.class);
    target.nightDirection3 = Utils.findRequiredViewAsType(source, R.id.drive_details_night_star3, "field 'nightDirection3'",
        ImageView.class);
    target.nightDirection4 = Utils.findRequiredViewAsType(source, R.id.drive_details_night_star4, "field 'nightDirection4'",
        ImageView.class);
    target.nightDirection5 = Utils.findRequiredViewAsType(source, R.id.drive_details_night_star5, "field 'nightDirection5'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    HDIDriveShowDetails target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a second unbind hits the guard above and throws
    // IllegalStateException.
    this.target = null;

    // After this, the activity's view fields are null, so any activity code that runs later must
    // not touch them.
    target.tripDetailsLayout = null;
    target.tv_dayTrip = null;
    target.tv_MonthTrip = null;
    target.tv_HourStartTrip = null;
    target.tv_HourEndTrip = null;
    target.tv_StartPlaceTrip = null;
    target.tv_EndPlaceTrip = null;
    target.imageViewIcon = null;
    target.tv_time = null;
    target.tv_speed = null;
    target.tv_mediumSpeed = null;
    target.suddenBraking1 = null;
    target.suddenBraking2 = null;
    target.suddenBraking3 = null;
    target.suddenBraking4 = null;
    target.suddenBraking5 = null;
    target.distraction1 = null;
    target.distraction2 = null;
    target.distraction3 = null;
    target.distraction4 = null;
    target.distraction5 = null;
    target.nightDirection1 = null;
    target.nightDirection2 = null;
    target.nightDirection3 = null;
    target.nightDirection4 = null;
    target.nightDirection5 = null;
  }
}
