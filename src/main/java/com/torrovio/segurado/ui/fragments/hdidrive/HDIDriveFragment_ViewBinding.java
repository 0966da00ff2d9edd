/*
 * Finds HDIDriveFragment's containers and buttons in the inflated view and wires each button's
 * click to its method; unbind undoes both steps.
 */
package com.torrovio.segurado.ui.fragments.hdidrive;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class HDIDriveFragment_ViewBinding implements Unbinder {
  private HDIDriveFragment target;

  private View btnDashDriveView;
  private View btnDashTripsView;

  public HDIDriveFragment_ViewBinding(final HDIDriveFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, with the quoted field name in the message.
    target.containerDashDrive = Utils.findRequiredView(source, R.id.container_dash_drive, "field 'containerDashDrive'");
    target.containerDashTrips = Utils.findRequiredView(source, R.id.container_dash_trips, "field 'containerDashTrips'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_dash_drive, "field 'btnDashDrive' and method 'openMainDashboard'");
    target.btnDashDrive = Utils.castView(view, R.id.btn_dash_drive, "field 'btnDashDrive'", Button.class);
    btnDashDriveView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openMainDashboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dash_trips, "field 'btnDashTrips' and method 'openTripsDashboad'");
    target.btnDashTrips = Utils.castView(view, R.id.btn_dash_trips, "field 'btnDashTrips'", Button.class);
    btnDashTripsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openTripsDashboad();
      }
    });
  }

  @Override
  public void unbind() {
    HDIDriveFragment target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerDashDrive = null;
    target.containerDashTrips = null;
    target.btnDashDrive = null;
    target.btnDashTrips = null;

    // Removing the listeners stops the button views from keeping the fragment reachable.
    btnDashDriveView.setOnClickListener(null);
    btnDashDriveView = null;
    btnDashTripsView.setOnClickListener(null);
    btnDashTripsView = null;
  }
}
