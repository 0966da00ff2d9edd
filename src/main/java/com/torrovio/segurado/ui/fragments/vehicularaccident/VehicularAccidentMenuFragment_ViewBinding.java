/*
 * Links VehicularAccidentMenuFragment's listView to the vehicular_accident_list_item view when the
 * fragment is bound and clears it when it is unbound. findRequiredViewAsType throws if that view
 * is missing or is not a ListView.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class VehicularAccidentMenuFragment_ViewBinding implements Unbinder {
  private VehicularAccidentMenuFragment target;

  public VehicularAccidentMenuFragment_ViewBinding(VehicularAccidentMenuFragment target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.vehicular_accident_list_item, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    VehicularAccidentMenuFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
