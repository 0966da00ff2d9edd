/*
 * Attaches a FinancialFilterActivity to its layout. Five filter views go into the activity's
 * fields, and seven other views get click listeners that call the activity's close, apply and five
 * toggle methods. Every such view is also kept here, so unbind can clear the activity fields,
 * strip each listener and drop its own references. The stored target doubles as a flag: once
 * unbind has nulled it, any further unbind fails.
 */
package com.torrovio.segurado.ui.activities.financial;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class FinancialFilterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards.
     */
    private FinancialFilterActivity target;

    /**
     * The seven click sources, stored only so unbind can detach their listeners.
     */
    private View viewClose;

    private View viewApply;

    private View viewFilterAuto;

    private View viewFilterMotorcycle;

    private View viewFilterProperty;

    private View viewFilterValidPolicy;

    private View viewFilterInvalidPolicy;

    public FinancialFilterActivity_ViewBinding(FinancialFilterActivity target) {
        // The decor view is used as root, so lookups cover every view in the window.
        this(target, target.getWindow().getDecorView());
    }

    public FinancialFilterActivity_ViewBinding(final FinancialFilterActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws during construction; the quoted text just names the field in that
        // error. These are the filters_* views that carry the selection tags.
        target.btnAuto = Utils.findRequiredView(source, R.id.filters_auto, "field 'btnAuto'");
        target.btnMotorcycle = Utils.findRequiredView(source, R.id.filters_motorcycle, "field 'btnMotorcycle'");
        target.btnProperty = Utils.findRequiredView(source, R.id.filters_property, "field 'btnProperty'");
        target.btnValidPolicy = Utils.findRequiredView(source, R.id.filters_valid_policy, "field 'btnValidPolicy'");
        target.btnInvalidPolicy = Utils.findRequiredView(source, R.id.filters_invalid_policy, "field 'btnInvalidPolicy'");
        // Close and apply come first; the five btn_filters_* views below each toggle one of the
        // tagged views bound above.
        view = Utils.findRequiredView(source, R.id.x, "method 'closeFilters'");
        viewClose = view;
        // Debouncing ignores additional clicks on any debounced view until the first click's
        // re-enable step has run on the main thread, so a double tap on close calls finish once.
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
        viewFilterAuto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterAuto();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filters_motorcycle, "method 'filterMotocycle'");
        viewFilterMotorcycle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterMotocycle();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filters_property, "method 'filterProperty'");
        viewFilterProperty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterProperty();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filters_valid_policy, "method 'filterValidProperty'");
        viewFilterValidPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterValidProperty();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filters_invalid_policy, "method 'filterInvalidProperty'");
        viewFilterInvalidPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterInvalidProperty();
            }
        });
    }

    @Override
    public void unbind() {
        FinancialFilterActivity target = this.target;
        // A second call to unbind throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAuto = null;
        target.btnMotorcycle = null;
        target.btnProperty = null;
        target.btnValidPolicy = null;
        target.btnInvalidPolicy = null;

        // Each listener captures the activity; clearing them lets the views stop referencing it.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewApply.setOnClickListener(null);
        viewApply = null;
        viewFilterAuto.setOnClickListener(null);
        viewFilterAuto = null;
        viewFilterMotorcycle.setOnClickListener(null);
        viewFilterMotorcycle = null;
        viewFilterProperty.setOnClickListener(null);
        viewFilterProperty = null;
        viewFilterValidPolicy.setOnClickListener(null);
        viewFilterValidPolicy = null;
        viewFilterInvalidPolicy.setOnClickListener(null);
        viewFilterInvalidPolicy = null;
    }
}
