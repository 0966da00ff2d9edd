/*
 * Connects the dashboard fragment's annotated fields and click handlers to views under the given
 * root, and later undoes that. The constructor looks up each view by ID and assigns it to the
 * matching fragment field. A missing view, or one of the wrong type, makes the lookup throw, with
 * the quoted field or method description in the message. Four buttons get click listeners that
 * call the fragment's handler methods, and their views are kept so unbind can detach them.
 */
package com.torrovio.segurado.ui.fragments.hdidrive;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class HDIDriveTripsDashboardFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private HDIDriveTripsDashboardFragment target;

  /**
   * Each of these four View fields keeps a clickable view so that unbind can remove its listener.
   */
  private View driverTripsView;

  private View passengerTripsView;

  private View confirmAsPassengerView;

  private View confirmAsDriverView;

  public HDIDriveTripsDashboardFragment_ViewBinding(final HDIDriveTripsDashboardFragment target,
      View source) {
    this.target = target;

    View view;
    target.cardsConfirmTrips = Utils.findRequiredViewAsType(source, R.id.drive_cards_confirms, "field 'cardsConfirmTrips'", LinearLayout.class);
    target.tripsConfirmed = Utils.findRequiredViewAsType(source, R.id.drive_cards_confirmed, "field 'tripsConfirmed'", LinearLayout.class);
    target.showButtonsToConfirmTrips = Utils.findRequiredViewAsType(source, R.id.layout_buttons_confirm_trips, "field 'showButtonsToConfirmTrips'", LinearLayout.class);
    // The driver tab is both the btnDriver field and the click source for showDriverTrips, so it
    // is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_trips_driver, "field 'btnDriver' and method 'showDriverTrips'");
    target.btnDriver = Utils.castView(view, R.id.btn_trips_driver, "field 'btnDriver'", Button.class);
    driverTripsView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive while an earlier click's
    // re-enable is still pending on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDriverTrips();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trips_passenger, "field 'btnPassenger' and method 'showPassengerTrips'");
    target.btnPassenger = Utils.castView(view, R.id.btn_trips_passenger, "field 'btnPassenger'", Button.class);
    passengerTripsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPassengerTrips();
      }
    });
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'aSwitch'", Switch.class);
    target.tvCountTrips = Utils.findRequiredViewAsType(source, R.id.tv_count_trips_selected, "field 'tvCountTrips'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The two confirm buttons have no field in the fragment, so they are only found, not cast, and
    // are kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.btn_drive_confirm_as_passenger, "method 'confirmAsPassenger'");
    confirmAsPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmAsPassenger();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_drive_confirm_as_driver, "method 'confirmAsDriver'");
    confirmAsDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmAsDriver();
      }
    });
  }

  @Override
  public void unbind() {
    HDIDriveTripsDashboardFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardsConfirmTrips = null;
    target.tripsConfirmed = null;
    target.showButtonsToConfirmTrips = null;
    target.btnDriver = null;
    target.btnPassenger = null;
    target.aSwitch = null;
    target.tvCountTrips = null;
    target.scrollView = null;

    // Removing the listeners drops their references to the fragment before the saved views are
    // released.
    driverTripsView.setOnClickListener(null);
    driverTripsView = null;
    passengerTripsView.setOnClickListener(null);
    passengerTripsView = null;
    confirmAsPassengerView.setOnClickListener(null);
    confirmAsPassengerView = null;
    confirmAsDriverView.setOnClickListener(null);
    confirmAsDriverView = null;
  }
}
