/*
 * Butter Knife binding for VehicularAccidentAccompanimentDetailsFragment: the constructor finds
 * each required view by id, assigns it to the matching field, and wires the support button to
 * onClickSupportButton. unbind nulls every field and removes that listener.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class VehicularAccidentAccompanimentDetailsFragment_ViewBinding implements Unbinder {
    private VehicularAccidentAccompanimentDetailsFragment target;

    private View supportButtonView;

    public VehicularAccidentAccompanimentDetailsFragment_ViewBinding(VehicularAccidentAccompanimentDetailsFragment target, View source) {
        this.target = target;

        target.tvWarningDate = Utils.findRequiredViewAsType(source, R.id.tv_warning_date, "field 'tvWarningDate'", TextView.class);
        target.tvVehicularAccidentDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicular_accident_date, "field 'tvVehicularAccidentDate'", TextView.class);
        target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
        target.tvCauseComplements = Utils.findRequiredViewAsType(source, R.id.tv_cause_complements, "field 'tvCauseComplements'", TextView.class);
        target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'tvVehicle'", TextView.class);
        // The button is looked up once and kept in supportButtonView so unbind can detach its
        // listener later.
        View view = Utils.findRequiredView(source, R.id.btn_support, "field 'btnSupport' and method 'onClickSupportButton'");
        target.btnSupport = Utils.castView(view, R.id.btn_support, "field 'btnSupport'", Button.class);
        supportButtonView = view;
        // DebouncingOnClickListener ignores taps that arrive before the previous click has been
        // processed, so a double tap does not start two support screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClickSupportButton();
            }
        });
        target.tvVehicleTitle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_title, "field 'tvVehicleTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        VehicularAccidentAccompanimentDetailsFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWarningDate = null;
        target.tvVehicularAccidentDate = null;
        target.tvCause = null;
        target.tvCauseComplements = null;
        target.tvVehicle = null;
        target.btnSupport = null;
        target.tvVehicleTitle = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        supportButtonView.setOnClickListener(null);
        supportButtonView = null;
    }
}
