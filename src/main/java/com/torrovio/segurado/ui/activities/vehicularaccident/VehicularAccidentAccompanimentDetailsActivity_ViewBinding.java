/*
 * Binds the accident details screen's header, pager, tab and toolbar fields to the views with the
 * matching ids, and nulls them on unbind. The one-argument constructor takes the window's decor
 * view as the search root for the whole activity layout, which is where the matching happens.
 * ButterKnife's findRequiredViewAsType throws when an id is missing or the view has a different
 * type, naming the field in the message.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torrovio.segurado.R;

public class VehicularAccidentAccompanimentDetailsActivity_ViewBinding implements Unbinder {
  private VehicularAccidentAccompanimentDetailsActivity target;

  public VehicularAccidentAccompanimentDetailsActivity_ViewBinding(
      VehicularAccidentAccompanimentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicularAccidentAccompanimentDetailsActivity_ViewBinding(
      VehicularAccidentAccompanimentDetailsActivity target, View source) {
    this.target = target;

    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
    target.ivIconCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivIconCar'", ImageView.class);
    target.tvVehicularAccidentNumber = Utils.findRequiredViewAsType(source, R.id.tv_sinister_number, "field 'tvVehicularAccidentNumber'", TextView.class);
    target.vpFragments = Utils.findRequiredViewAsType(source, R.id.vp_fragments, "field 'vpFragments'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    VehicularAccidentAccompanimentDetailsActivity target = this.target;
    // Clearing target first makes a second unbind call throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to these views after unbinding.
    target.tvCarPlate = null;
    target.ivIconCar = null;
    target.tvVehicularAccidentNumber = null;
    target.vpFragments = null;
    target.tabLayout = null;
    target.toolbar = null;
  }
}
