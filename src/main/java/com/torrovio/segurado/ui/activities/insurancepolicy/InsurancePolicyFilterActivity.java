/*
 * Shows five toggleable filter options in two groups, product type (auto, motorcycle, property)
 * and policy validity (valid, invalid), and returns the chosen ones to the caller as enum
 * ordinals. Each option's selected state lives in its view tag, 0 or 1, and toggleFilter flips the
 * tag and the background together. On load, every tag is reset to 0, and then the caller's earlier
 * selection from the intent is replayed through toggleFilter. Applying checks that each group has
 * at least one selection, collects the ordinals into filters and finishes with result code 2.
 */
package com.torrovio.segurado.ui.activities.insurancepolicy;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.DialogHelper;

import java.util.ArrayList;

import ui.base.BaseActivity;

public class InsurancePolicyFilterActivity extends BaseActivity {

    /**
     * Filters travel between screens as ordinals (Auto 0, Moto 1, Property 2, ValidPolicy 3,
     * InvalidPolicy 4), so reordering these constants changes what a stored selection means.
     */
    public enum PolicyFilter {
        Auto,
        Moto,
        Property,
        ValidPolicy,
        InvalidPolicy
    }

    @BindView(R.id.filters_auto)
    View btnAuto;
    @BindView(R.id.filters_motorcycle)
    View btnMotorcycle;
    @BindView(R.id.filters_property)
    View btnProperty;
    @BindView(R.id.filters_valid_policy)
    View btnValidPolicy;
    @BindView(R.id.filters_invalid_policy)
    View btnInvalidPolicy;

    /**
     * Filled only by applyFilters and sent back under the "filter" extra.
     */
    public ArrayList<Integer> filters = new ArrayList<>();
    /**
     * Replaced in restoreSelectedFilters by the list the caller passed as "filterSelected".
     */
    public ArrayList<Integer> filtersSelected = new ArrayList<>();

    @Override
    public void bindViews() {
        setContentView(R.layout.activity_filters);
        ButterKnife.bind(this);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void loadData() {
        hideActionBar();
        // Tags must be set before restoring, because toggleFilter compares the tag to 0 or 1, and
        // on a view with no tag getTag() returns null, so the equals call would throw.
        initButtonTags();
        restoreSelectedFilters();
    }

    @OnClick(R.id.x)
    void closeFilters() {
        finish();
    }

    @OnClick(R.id.btn_filters_property)
    void filterProperty() {
        toggleFilter(btnProperty);
    }

    @OnClick(R.id.btn_filters_auto)
    void filterAuto() {
        toggleFilter(btnAuto);
    }

    @OnClick(R.id.btn_filters_motorcycle)
    void filterMotorcycle() {
        toggleFilter(btnMotorcycle);
    }

    @OnClick(R.id.btn_filters_valid_policy)
    void filterValidProperty() {
        toggleFilter(btnValidPolicy);
    }

    @OnClick(R.id.btn_filters_invalid_policy)
    void filterInvalidProperty() {
        toggleFilter(btnInvalidPolicy);
    }

    @OnClick(R.id.lbl_filters_apply)
    void applyFiltter() {
        applyFilters();
    }

    // Tag 0 = not selected, tag 1 = selected
    private void initButtonTags() {
        btnAuto.setTag(0);
        btnMotorcycle.setTag(0);
        btnProperty.setTag(0);
        btnValidPolicy.setTag(0);
        btnInvalidPolicy.setTag(0);
    }

    private void restoreSelectedFilters() {

        filtersSelected = (ArrayList<Integer>) getIntent().getSerializableExtra("filterSelected");

        // Each matching ordinal flips its button once, so [0, 3] selects auto and valid, while an
        // ordinal listed twice toggles twice and leaves that button unselected.
        for (int i = 0; i < filtersSelected.size(); i++) {
            if (filtersSelected.get(i).equals(PolicyFilter.Auto.ordinal()))
                toggleFilter(btnAuto);
            if (filtersSelected.get(i).equals(PolicyFilter.Moto.ordinal()))
                toggleFilter(btnMotorcycle);
            if (filtersSelected.get(i).equals(PolicyFilter.Property.ordinal()))
                toggleFilter(btnProperty);
            if (filtersSelected.get(i).equals(PolicyFilter.ValidPolicy.ordinal()))
                toggleFilter(btnValidPolicy);
            if (filtersSelected.get(i).equals(PolicyFilter.InvalidPolicy.ordinal()))
                toggleFilter(btnInvalidPolicy);
        }
    }

    private void returnFilters() {
        Intent intent = new Intent();
        intent.putExtra("filter", filters);
        // The caller receives result code 2 together with the "filter" extra.
        setResult(2, intent);
        finish();
    }

    private void toggleFilter(View btn) {

        // A tag other than 0 or 1 matches neither branch, and the view is left unchanged.
        if (btn.getTag().equals(0)) {
            btn.setTag(1);
            btn.setBackgroundColor(getResources().getColor(R.color.colorGreen));
            return;
        }

        if (btn.getTag().equals(1)) {
            btn.setTag(0);
            btn.setBackgroundResource(R.drawable.border_green_square);
            return;
        }

    }

    private void applyFilters() {

        // At least one product type must be selected; otherwise an info dialog is shown and the
        // screen stays open.
        if (btnAuto.getTag().equals(0)
                && btnMotorcycle.getTag().equals(0)
                && btnProperty.getTag().equals(0)) {
            DialogHelper.showInfoDialog(this,
                    getString(R.string.validate_product_type), true);

            return;
        }

        // In the same way, at least one validity state must be selected before anything is
        // returned.
        if (btnValidPolicy.getTag().equals(0)
                && btnInvalidPolicy.getTag().equals(0)) {
            DialogHelper.showInfoDialog(this,
                    getString(R.string.validate_policy), true);
            return;
        }

        // Ordinals are appended in a fixed order, so auto plus valid yields [0, 3] whatever order
        // they were tapped in.
        if (btnAuto.getTag().equals(1))
            filters.add(PolicyFilter.Auto.ordinal());

        if (btnMotorcycle.getTag().equals(1))
            filters.add(PolicyFilter.Moto.ordinal());

        if (btnProperty.getTag().equals(1))
            filters.add(PolicyFilter.Property.ordinal());

        if (btnValidPolicy.getTag().equals(1))
            filters.add(PolicyFilter.ValidPolicy.ordinal());

        if (btnInvalidPolicy.getTag().equals(1))
            filters.add(PolicyFilter.InvalidPolicy.ordinal());

        returnFilters();
    }

}
