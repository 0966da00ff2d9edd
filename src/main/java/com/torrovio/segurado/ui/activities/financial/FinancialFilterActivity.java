/*
 * Lets the user pick product types and policy statuses and returns the choice to the caller. Each
 * of five filter views stores its state in its tag, 0 or 1; loadData sets every tag to 0 and then
 * replays the filters passed in under "filterSelected". On apply, the selection is checked,
 * converted to a list of Filters.PolicyFiltersSelected ordinals and returned with result code 2
 * under "filter". Closing just finishes without setting a result.
 */
package com.torrovio.segurado.ui.activities.financial;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.Filters;

import ui.base.BaseActivity;

import java.util.ArrayList;

public class FinancialFilterActivity extends BaseActivity {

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
     * Filled only by applyFilters, right before the activity finishes.
     */
    public ArrayList<Integer> resultFilters = new ArrayList<>();
    public ArrayList<Integer> initialFilters = new ArrayList<>();

    @Override
    public void bindViews() {
        setContentView(R.layout.activity_finantial_filters);

        ButterKnife.bind(this);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void loadData() {
        hideActionBar();

        // Must run before restoreSelectedFilters, because toggleFilter reads each tag and a view
        // with no tag would fail there.
        resetFilterTags();
        restoreSelectedFilters();
    }

    private void resetFilterTags() {
        btnAuto.setTag(0);
        btnMotorcycle.setTag(0);
        btnProperty.setTag(0);
        btnValidPolicy.setTag(0);
        btnInvalidPolicy.setTag(0);
    }

    private void restoreSelectedFilters() {

        // The launching intent must supply this list. Each entry toggles its view, so a value
        // listed twice ends up unselected again.
        initialFilters = (ArrayList<Integer>) getIntent().getSerializableExtra("filterSelected");

        for (int i = 0; i < initialFilters.size(); i++) {
            if (initialFilters.get(i).equals(Filters.PolicyFiltersSelected.Auto.ordinal())) {
                toggleFilter(btnAuto);
            }
            if (initialFilters.get(i).equals(Filters.PolicyFiltersSelected.Moto.ordinal())) {
                toggleFilter(btnMotorcycle);
            }
            if (initialFilters.get(i).equals(Filters.PolicyFiltersSelected.Property.ordinal())) {
                toggleFilter(btnProperty);
            }

            if (initialFilters.get(i).equals(Filters.PolicyFiltersSelected.ValidPolicy.ordinal())) {
                toggleFilter(btnValidPolicy);
            }

            if (initialFilters.get(i).equals(Filters.PolicyFiltersSelected.InvalidPolicy.ordinal())) {
                toggleFilter(btnInvalidPolicy);
            }
        }
    }

    private void returnResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("filter", resultFilters);
        // The caller reads the selection by checking result code 2 and the "filter" key.
        setResult(2, returnIntent);
        finish();
    }

    // Tag 0 means unselected, 1 means selected
    private void toggleFilter(View button) {
        // Tags other than 0 or 1 leave the view unchanged.
        if (button.getTag().equals(0)) {
            button.setTag(1);
            button.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        } else if (button.getTag().equals(1)) {
            button.setTag(0);
            button.setBackground(getResources().getDrawable(R.drawable.border_green_square));
        }
    }

    private void applyFilters() {

        // At least one product type and at least one policy status must be selected. Otherwise an
        // info dialog names the empty group and nothing is returned.
        if (btnAuto.getTag().equals(0) &&
                btnMotorcycle.getTag().equals(0) &&
                btnProperty.getTag().equals(0)) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_product_type), true);
            return;
        }

        if (btnValidPolicy.getTag().equals(0) && btnInvalidPolicy.getTag().equals(0)) {

            DialogHelper.showInfoDialog(this, getString(R.string.validate_policy), true);
            return;
        }

        // Ordinals are added in a fixed order, not click order. Selecting Property, then Auto,
        // then ValidPolicy yields the ordinals of Auto, Property, ValidPolicy, in that order.
        if (btnAuto.getTag().equals(1))
            resultFilters.add(Filters.PolicyFiltersSelected.Auto.ordinal());

        if (btnMotorcycle.getTag().equals(1))
            resultFilters.add(Filters.PolicyFiltersSelected.Moto.ordinal());

        if (btnProperty.getTag().equals(1))
            resultFilters.add(Filters.PolicyFiltersSelected.Property.ordinal());

        if (btnValidPolicy.getTag().equals(1))
            resultFilters.add(Filters.PolicyFiltersSelected.ValidPolicy.ordinal());

        if (btnInvalidPolicy.getTag().equals(1))
            resultFilters.add(Filters.PolicyFiltersSelected.InvalidPolicy.ordinal());

        returnResult();
    }

    /**
     * Clicks arrive from the btn_filters_* views but toggle the separately bound filters_* views.
     */
    @OnClick(R.id.btn_filters_auto)
    void filterAuto() {
        toggleFilter(btnAuto);
    }

    @OnClick(R.id.btn_filters_motorcycle)
    void filterMotocycle() {
        toggleFilter(btnMotorcycle);
    }

    @OnClick(R.id.btn_filters_property)
    void filterProperty() {
        toggleFilter(btnProperty);
    }

    @OnClick(R.id.btn_filters_valid_policy)
    void filterValidProperty() {
        toggleFilter(btnValidPolicy);
    }

    @OnClick(R.id.btn_filters_invalid_policy)
    void filterInvalidProperty() {
        toggleFilter(btnInvalidPolicy);
    }

    @OnClick(R.id.x)
    void closeFilters() {
        // Finishes without setResult, so the caller receives the default canceled result with no
        // data.
        finish();
    }

    @OnClick(R.id.lbl_filters_apply)
    void applyFiltter() {
        applyFilters();
    }

}
