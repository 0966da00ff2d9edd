/*
 * Fills the five view fields of SupportVehicularAccidentActivity by resource id and clears them on
 * unbind. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. Each lookup throws an exception naming the field if its id is missing or the
 * view has another type. unbind drops the target reference before clearing the fields, and throws
 * if it was already cleared.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torrovio.segurado.R;

public class SupportVehicularAccidentActivity_ViewBinding implements Unbinder {
    private SupportVehicularAccidentActivity target;

    public SupportVehicularAccidentActivity_ViewBinding(SupportVehicularAccidentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SupportVehicularAccidentActivity_ViewBinding(SupportVehicularAccidentActivity target, View source) {
        this.target = target;

        target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
        target.tvVehicularNumber = Utils.findRequiredViewAsType(source, R.id.tv_sinister_number, "field 'tvVehicularNumber'", TextView.class);
        target.vpFragments = Utils.findRequiredViewAsType(source, R.id.vp_fragments, "field 'vpFragments'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // The activity hides this toolbar after binding, but it must still exist in the layout or
        // binding fails.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SupportVehicularAccidentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCarPlate = null;
        target.tvVehicularNumber = null;
        target.vpFragments = null;
        target.tabLayout = null;
        target.toolbar = null;
    }
}
