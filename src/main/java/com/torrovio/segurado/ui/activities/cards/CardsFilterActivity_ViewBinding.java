/*
 * Connects a CardsFilterActivity to its layout. The constructor looks up five filter views and
 * stores them in the activity's fields, then attaches click listeners to seven other views that
 * call the matching activity methods. The binding keeps the activity and each clicked view, so
 * unbind can later clear those fields and detach every listener. unbind may run only once: a
 * second call finds the target gone and throws.
 */
package com.torrovio.segurado.ui.activities.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class CardsFilterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CardsFilterActivity target;

    /**
     * Each view that received a click listener is held here, so unbind can remove the listener
     * without searching the layout again.
     */
    private View viewClose;

    private View viewApply;

    private View viewFilterAuto;

    private View viewFilterMotorcycle;

    private View viewFilterProperty;

    private View viewFilterValidPolicy;

    private View viewFilterInvalidPolicy;

    public CardsFilterActivity_ViewBinding(CardsFilterActivity target) {
        // Uses the window's decor view as the search root, so any view in the whole activity
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public CardsFilterActivity_ViewBinding(final CardsFilterActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout; the quoted text only names the
        // field in that error message. These fields point at the filters_* views, while the clicks
        // below come from separate btn_filters_* views.
        target.btnAuto = Utils.findRequiredView(source, R.id.filters_auto, "field 'btnAuto'");
        target.btnMotorcycle = Utils.findRequiredView(source, R.id.filters_motorcycle, "field 'btnMotorcycle'");
        target.btnProperty = Utils.findRequiredView(source, R.id.filters_property, "field 'btnProperty'");
        target.btnValidPolicy = Utils.findRequiredView(source, R.id.filters_valid_policy, "field 'btnValidPolicy'");
        target.btnInvalidPolicy = Utils.findRequiredView(source, R.id.filters_invalid_policy, "field 'btnInvalidPolicy'");
        view = Utils.findRequiredView(source, R.id.x, "method 'closeFilters'");
        viewClose = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run the re-enable step posted by the first click, so a fast double tap calls
        // closeFilters only once.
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
        CardsFilterActivity target = this.target;
        // Calling unbind twice throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAuto = null;
        target.btnMotorcycle = null;
        target.btnProperty = null;
        target.btnValidPolicy = null;
        target.btnInvalidPolicy = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it after unbind.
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
