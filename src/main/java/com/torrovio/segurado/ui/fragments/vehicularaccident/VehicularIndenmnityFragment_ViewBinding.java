/*
 * Links VehicularIndenmnityFragment's rvInfo to the rv_info RecyclerView when the fragment is
 * bound and sets it back to null when it is unbound. A missing view, or a view of another type,
 * makes the constructor throw.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class VehicularIndenmnityFragment_ViewBinding implements Unbinder {
  private VehicularIndenmnityFragment target;

  public VehicularIndenmnityFragment_ViewBinding(VehicularIndenmnityFragment target,
      View source) {
    this.target = target;

    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicularIndenmnityFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInfo = null;
  }
}
