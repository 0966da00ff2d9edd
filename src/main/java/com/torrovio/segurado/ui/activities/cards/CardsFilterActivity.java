/*
 * Filter screen for the policy list, with three product-type toggles and two validity toggles.
 * Each toggle keeps its state in its view tag, 0 for off and 1 for on, and its background shows
 * that state. On start, it restores the selections from the "filterSelected" extra. Applying
 * requires at least one product type and one validity choice; the chosen options are then returned
 * as enum ordinals in the "filter" extra with result code 2.
 */
package com.torrovio.segurado.ui.activities.cards;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.Filters;

import java.util.ArrayList;

import ui.base.BaseActivity;

public class CardsFilterActivity extends BaseActivity {

    @BindView(R.id.filter_auto)
    View btnAuto;
    @BindView(R.id.filter_motocycle)
    View btnMotorcycle;
    @BindView(R.id.filter_property)
    View btnProperty;
    @BindView(R.id.filter_valid_property)
    View btnValidPolicy;
    @BindView(R.id.filter_invalid_property)
    View btnInvalidPolicy;

    /**
     * Ordinals of Filters.PolicyFiltersSelected chosen on apply, added in the order Auto, Moto,
     * Property, ValidPolicy, InvalidPolicy.
     */
    public ArrayList<Integer> appliedFilters = new ArrayList<>();
    public ArrayList<Integer> initialFilters = new ArrayList<>();

    @OnClick(R.id.btn_apply)
    void applyFiltter() {
        applyFilters();
    }

    @OnClick(R.id.btn_close)
    void closeFilters() {
        finish();
    }

    @OnClick(R.id.filter_auto)
    void filterAuto() {
        toggleFilter(btnAuto);
    }

    @OnClick(R.id.filter_invalid_property)
    void filterInvalidProperty() {
        toggleFilter(btnInvalidPolicy);
    }

    @OnClick(R.id.filter_motocycle)
    void filterMotocycle() {
        toggleFilter(btnMotorcycle);
    }

    @OnClick(R.id.filter_property)
    void filterProperty() {
        toggleFilter(btnProperty);
    }

    @OnClick(R.id.filter_valid_property)
    void filterValidProperty() {
        toggleFilter(btnValidPolicy);
    }

    /**
     * Must run before restoreSelection or any toggle, because toggleFilter compares tags to 0 and
     * 1 and a null tag would throw.
     */
    private void initTags() {
        btnAuto.setTag(0);
        btnMotorcycle.setTag(0);
        btnProperty.setTag(0);
        btnValidPolicy.setTag(0);
        btnInvalidPolicy.setTag(0);
    }

    private void restoreSelection() {
        // The extra must be present, since a null list throws on size(); an ordinal listed twice
        // toggles its button twice and leaves it off.
        initialFilters = (ArrayList<Integer>) getIntent().getSerializableExtra("filterSelected");

        for (int i = 0; i < initialFilters.size(); i++) {
            if (initialFilters.get(i).equals(Filters.PolicyFiltersSelected.Auto.ordinal()))
                toggleFilter(btnAuto);

            if (initialFilters.get(i).equals(Filters.PolicyFiltersSelected.Moto.ordinal()))
                toggleFilter(btnMotorcycle);

            if (initialFilters.get(i).equals(Filters.PolicyFiltersSelected.Property.ordinal()))
                toggleFilter(btnProperty);

            if (initialFilters.get(i).equals(Filters.PolicyFiltersSelected.ValidPolicy.ordinal()))
                toggleFilter(btnValidPolicy);

            if (initialFilters.get(i).equals(Filters.PolicyFiltersSelected.InvalidPolicy.ordinal()))
                toggleFilter(btnInvalidPolicy);
        }
    }

    private void returnResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("filter", appliedFilters);
        setResult(2, returnIntent);
        finish();
    }

    /**
     * A tag other than 0 or 1 leaves the view unchanged.
     */
    private void toggleFilter(View item) {

        if (item.getTag().equals(0)) {
            item.setTag(1);
            item.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        } else if (item.getTag().equals(1)) {
            item.setTag(0);
            item.setBackground(getResources().getDrawable(R.drawable.border_green_square));
        }
    }

    /**
     * Example: with Auto and ValidPolicy on, the result is [Auto.ordinal(),
     * ValidPolicy.ordinal()]. With no validity chosen, a dialog is shown and nothing is added.
     */
    private void applyFilters() {
        if (btnAuto.getTag().equals(0) && btnMotorcycle.getTag().equals(0) && btnProperty.getTag().equals(0)) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_product_type), true);
            return;
        }

        if (btnValidPolicy.getTag().equals(0) && btnInvalidPolicy.getTag().equals(0)) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_policy), true);
            return;
        }

        if (btnAuto.getTag().equals(1))
            appliedFilters.add(Filters.PolicyFiltersSelected.Auto.ordinal());

        if (btnMotorcycle.getTag().equals(1))
            appliedFilters.add(Filters.PolicyFiltersSelected.Moto.ordinal());

        if (btnProperty.getTag().equals(1))
            appliedFilters.add(Filters.PolicyFiltersSelected.Property.ordinal());

        if (btnValidPolicy.getTag().equals(1))
            appliedFilters.add(Filters.PolicyFiltersSelected.ValidPolicy.ordinal());

        if (btnInvalidPolicy.getTag().equals(1))
            appliedFilters.add(Filters.PolicyFiltersSelected.InvalidPolicy.ordinal());

        returnResult();
    }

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
        initTags();
        // Restores after initTags, so every toggle starts from off.
        restoreSelection();
    }
}
