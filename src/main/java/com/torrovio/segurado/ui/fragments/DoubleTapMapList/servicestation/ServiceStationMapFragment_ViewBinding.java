/*
 * Binds the map fragment's text views and details panel. It also wires the close and route buttons
 * to closeDetails and markRoute through debouncing click listeners. Unbind clears the fields and
 * detaches both listeners.
 */
package com.torrovio.segurado.ui.fragments.DoubleTapMapList.servicestation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class ServiceStationMapFragment_ViewBinding implements Unbinder {
  private ServiceStationMapFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View viewCloseInfo;

  private View viewMarkRoute;

  public ServiceStationMapFragment_ViewBinding(final ServiceStationMapFragment target,
      View source) {
    this.target = target;

    View view;
    target.txtStationName = Utils.findRequiredViewAsType(source, R.id.name, "field 'txtStationName'", TextView.class);
    target.txtStationAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'txtStationAddress'", TextView.class);
    target.txtStationDistance = Utils.findRequiredViewAsType(source, R.id.km, "field 'txtStationDistance'", TextView.class);
    // The details panel is bound as a plain View, so any view type under that id is accepted.
    target.viewAddressDetails = Utils.findRequiredView(source, R.id.details, "field 'viewAddressDetails'");
    target.txtBusinessHour = Utils.findRequiredViewAsType(source, R.id.business_hour, "field 'txtBusinessHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_info, "method 'closeDetails'");
    viewCloseInfo = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls closeDetails only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_route, "method 'markRoute'");
    viewMarkRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markRoute();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceStationMapFragment target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStationName = null;
    target.txtStationAddress = null;
    target.txtStationDistance = null;
    target.viewAddressDetails = null;
    target.txtBusinessHour = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    viewCloseInfo.setOnClickListener(null);
    viewCloseInfo = null;
    viewMarkRoute.setOnClickListener(null);
    viewMarkRoute = null;
  }
}
