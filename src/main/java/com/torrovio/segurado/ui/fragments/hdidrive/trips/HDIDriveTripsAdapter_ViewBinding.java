/*
 * Wires HDIDriveTripsAdapter's views: it finds the checkbox and the two detail targets in the
 * inflated row, stores the checkbox on the adapter, and routes clicks to the adapter's detail
 * methods. unbind reverses this so the views stop referring to the adapter.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.trips;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class HDIDriveTripsAdapter_ViewBinding implements Unbinder {
  private HDIDriveTripsAdapter target;

  private View showDetailsView;

  private View tripsDetailsView;

  public HDIDriveTripsAdapter_ViewBinding(final HDIDriveTripsAdapter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an ID is missing; the text names the field or method for that
    // error message.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_confirm_trip, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.show_details, "method 'showTripsDetails'");
    showDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showTripsDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.trips_details, "method 'showTripsDetailsByCheckBox'");
    tripsDetailsView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showTripsDetailsByCheckBox();
      }
    });
  }

  @Override
  public void unbind() {
    HDIDriveTripsAdapter target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;

    showDetailsView.setOnClickListener(null);
    showDetailsView = null;
    tripsDetailsView.setOnClickListener(null);
    tripsDetailsView = null;
  }
}
