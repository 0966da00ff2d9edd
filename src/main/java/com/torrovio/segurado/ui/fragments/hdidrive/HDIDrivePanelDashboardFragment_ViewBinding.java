/*
 * Finds each of the panel fragment's fourteen bound views by id and casts it to the field's
 * declared type. There are no click listeners here, so unbind only clears the target and nulls
 * every field.
 */
package com.torrovio.segurado.ui.fragments.hdidrive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class HDIDrivePanelDashboardFragment_ViewBinding implements Unbinder {
  private HDIDrivePanelDashboardFragment target;

  public HDIDrivePanelDashboardFragment_ViewBinding(HDIDrivePanelDashboardFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type; the quoted field name appears in the message.
    target.tv_totalOfTrips = Utils.findRequiredViewAsType(source, R.id.title_trips_total, "field 'tv_totalOfTrips'", TextView.class);
    target.tv_totalOfDays = Utils.findRequiredViewAsType(source, R.id.title_days_total, "field 'tv_totalOfDays'", TextView.class);
    target.tv_totalOfDistance = Utils.findRequiredViewAsType(source, R.id.title_distance_total, "field 'tv_totalOfDistance'", TextView.class);
    target.tv_progressBarValue = Utils.findRequiredViewAsType(source, R.id.tv_progress_value, "field 'tv_progressBarValue'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.title_max_speed_total, "field 'tv_speed'", TextView.class);
    target.tv_excess_speed = Utils.findRequiredViewAsType(source, R.id.title_excess_speed_total, "field 'tv_excess_speed'", TextView.class);
    target.tv_sudden_braking = Utils.findRequiredViewAsType(source, R.id.title_sudden_braking_total, "field 'tv_sudden_braking'", TextView.class);
    target.tv_wheel_distraction = Utils.findRequiredViewAsType(source, R.id.title_wheel_distraction_total, "field 'tv_wheel_distraction'", TextView.class);
    target.tv_night_direction = Utils.findRequiredViewAsType(source, R.id.title_night_direction_total, "field 'tv_night_direction'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layout_general_scores = Utils.findRequiredViewAsType(source, R.id.layout_general_scores, "field 'layout_general_scores'", LinearLayout.class);
    target.layout_cards_confirm_trips = Utils.findRequiredViewAsType(source, R.id.layout_cards_confirm_trips, "field 'layout_cards_confirm_trips'", LinearLayout.class);
    target.layout_trips = Utils.findRequiredViewAsType(source, R.id.layout_trips, "field 'layout_trips'", LinearLayout.class);
    target.cardsConfirmTrips = Utils.findRequiredViewAsType(source, R.id.drive_cards_confirms_table, "field 'cardsConfirmTrips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HDIDrivePanelDashboardFragment target = this.target;
    // Calling unbind twice throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding the destroyed view hierarchy, so any use
    // of a view after unbind would hit a null reference.
    target.tv_totalOfTrips = null;
    target.tv_totalOfDays = null;
    target.tv_totalOfDistance = null;
    target.tv_progressBarValue = null;
    target.tv_speed = null;
    target.tv_excess_speed = null;
    target.tv_sudden_braking = null;
    target.tv_wheel_distraction = null;
    target.tv_night_direction = null;
    target.progressBar = null;
    target.layout_general_scores = null;
    target.layout_cards_confirm_trips = null;
    target.layout_trips = null;
    target.cardsConfirmTrips = null;
  }
}
