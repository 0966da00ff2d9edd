/*
 * Connects GarnoToMapFragment's annotated fields and click methods to views in its inflated
 * layout, and clears them again. The constructor looks up each id in the given view and fails at
 * once when a required one is missing, naming the field or method in the error; unbind reverses
 * every assignment and listener.
 */
package com.torrovio.segurado.ui.fragments.DoubleTapMapList.garnoto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class GarnoToMapFragment_ViewBinding implements Unbinder {
  private GarnoToMapFragment target;

  private View markRouteView;
  private View closeDetailsView;

  public GarnoToMapFragment_ViewBinding(GarnoToMapFragment target, View view) {
    this.target = target;
    target.viewOfficeDetails = Utils.findRequiredView(view, R.id.details, "field 'viewOfficeDetails'");
    target.txtNameOffice = Utils.findRequiredViewAsType(view, R.id.name, "field 'txtNameOffice'", TextView.class);
    target.txtAddressOffice = Utils.findRequiredViewAsType(view, R.id.address, "field 'txtAddressOffice'", TextView.class);
    target.txtKmOffice = Utils.findRequiredViewAsType(view, R.id.km, "field 'txtKmOffice'", TextView.class);
    markRouteView = Utils.findRequiredView(view, R.id.mark_route, "method 'markRoute'");
    // The debouncing listener forwards taps on the route button to markRoute and drops repeated
    // clicks that come in quick succession.
    markRouteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markRoute();
      }
    });
    closeDetailsView = Utils.findRequiredView(view, R.id.close_info, "method 'closeDetails'");
    closeDetailsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDetails();
      }
    });
  }

  public void unbind() {
    GarnoToMapFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewOfficeDetails = null;
    target.txtNameOffice = null;
    target.txtAddressOffice = null;
    target.txtKmOffice = null;

    // Removing the listeners means the views no longer hold references to the fragment.
    markRouteView.setOnClickListener(null);
    markRouteView = null;
    closeDetailsView.setOnClickListener(null);
    closeDetailsView = null;
  }
}
