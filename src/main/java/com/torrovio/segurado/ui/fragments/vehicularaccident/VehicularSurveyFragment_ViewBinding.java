/*
 * Links VehicularSurveyFragment's rvInfo to the rv_info RecyclerView when the fragment is bound
 * and nulls it on unbind. The constructor throws if that view is missing or is not a RecyclerView.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class VehicularSurveyFragment_ViewBinding implements Unbinder {
  private VehicularSurveyFragment target;

  public VehicularSurveyFragment_ViewBinding(VehicularSurveyFragment target, View source) {
    this.target = target;

    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicularSurveyFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInfo = null;
  }
}
