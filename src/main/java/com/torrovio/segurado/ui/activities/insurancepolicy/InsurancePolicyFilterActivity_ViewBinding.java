/*
 * Connects InsurancePolicyFilterActivity to its inflated layout by looking up the five filter
 * views into the activity's fields and giving each of seven clickable views a listener that calls
 * the matching activity method. The views holding tags (filters_* ids) and the views receiving
 * clicks (btn_filters_* ids) are different ids, so a click on one view changes the tag and
 * background of another. The binder keeps every clicked view so unbind can detach its listener and
 * drop all references, after which the binder cannot be used again.
 */
package com.torrovio.segurado.ui.activities.insurancepolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class InsurancePolicyFilterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private InsurancePolicyFilterActivity target;

    /**
     * These clicked views are kept only so unbind can remove their listeners.
     */
    private View viewClose;
    private View viewApply;
    private View viewAuto;
    private View viewMotorcycle;
    private View viewProperty;
    private View viewValidPolicy;
    private View viewInvalidPolicy;

    public InsurancePolicyFilterActivity_ViewBinding(InsurancePolicyFilterActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, as bindViews does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public InsurancePolicyFilterActivity_ViewBinding(final InsurancePolicyFilterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted field or
        // method description appears in the error message.
        target.btnAuto = Utils.findRequiredView(source, R.id.filters_auto, "field 'btnAuto'");
        target.btnMotorcycle = Utils.findRequiredView(source, R.id.filters_motorcycle, "field 'btnMotorcycle'");
        target.btnProperty = Utils.findRequiredView(source, R.id.filters_property, "field 'btnProperty'");
        target.btnValidPolicy = Utils.findRequiredView(source, R.id.filters_valid_policy, "field 'btnValidPolicy'");
        target.btnInvalidPolicy = Utils.findRequiredView(source, R.id.filters_invalid_policy, "field 'btnInvalidPolicy'");
        view = Utils.findRequiredView(source, R.id.x, "method 'closeFilters'");
        viewClose = view;
        // The debouncing listener ignores extra clicks arriving in quick succession, so one tap
        // runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeFilters();
            }
        });
        view = Utils.findRequiredView(source, R.id.lbl_filters_apply, "method 'applyFiltter'");
        viewApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyFiltter();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filters_auto, "method 'filterAuto'");
        viewAuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterAuto();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filters_motorcycle, "method 'filterMotorcycle'");
        viewMotorcycle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterMotorcycle();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filters_property, "method 'filterProperty'");
        viewProperty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterProperty();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filters_valid_policy, "method 'filterValidProperty'");
        viewValidPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterValidProperty();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filters_invalid_policy, "method 'filterInvalidProperty'");
        viewInvalidPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterInvalidProperty();
            }
        });
    }

    @Override
    public void unbind() {
        InsurancePolicyFilterActivity target = this.target;
        // Calling unbind a second time fails here instead of touching references that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the guard above trips on any later call.
        this.target = null;

        target.btnAuto = null;
        target.btnMotorcycle = null;
        target.btnProperty = null;
        target.btnValidPolicy = null;
        target.btnInvalidPolicy = null;

        // Removing the listeners stops the anonymous listener objects from keeping the activity
        // reachable through these views after unbinding.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewApply.setOnClickListener(null);
        viewApply = null;
        viewAuto.setOnClickListener(null);
        viewAuto = null;
        viewMotorcycle.setOnClickListener(null);
        viewMotorcycle = null;
        viewProperty.setOnClickListener(null);
        viewProperty = null;
        viewValidPolicy.setOnClickListener(null);
        viewValidPolicy = null;
        viewInvalidPolicy.setOnClickListener(null);
        viewInvalidPolicy = null;
    }
}
