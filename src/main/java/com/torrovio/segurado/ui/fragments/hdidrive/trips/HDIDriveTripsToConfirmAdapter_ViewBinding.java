/*
 * Connects HDIDriveTripsToConfirmAdapter to its row: it assigns the two role buttons to the
 * adapter's fields and routes clicks on the details view to showTripsDetails through a debouncing
 * listener. The buttons get no click listener here, because the adapter sets those itself. unbind
 * nulls the fields and clears the details listener.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.trips;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class HDIDriveTripsToConfirmAdapter_ViewBinding implements Unbinder {
  private HDIDriveTripsToConfirmAdapter target;

  private View showDetailsView;

  public HDIDriveTripsToConfirmAdapter_ViewBinding(final HDIDriveTripsToConfirmAdapter target,
      View source) {
    this.target = target;

    View view;
    target.btnConfirmAsDriver = Utils.findRequiredViewAsType(source, R.id.btn_confirmAsDriver, "field 'btnConfirmAsDriver'", Button.class);
    target.btnConfirmAsPassenger = Utils.findRequiredViewAsType(source, R.id.btn_confirmAsPassenger, "field 'btnConfirmAsPassenger'", Button.class);
    view = Utils.findRequiredView(source, R.id.show_details, "method 'showTripsDetails'");
    showDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showTripsDetails();
      }
    });
  }

  @Override
  public void unbind() {
    HDIDriveTripsToConfirmAdapter target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirmAsDriver = null;
    target.btnConfirmAsPassenger = null;

    showDetailsView.setOnClickListener(null);
    showDetailsView = null;
  }
}
