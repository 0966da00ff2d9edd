/*
 * Supplies a BaseActivity whose three required hooks (view binding, data loading, listener setup)
 * are left empty, so it adds no behavior of its own.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import ui.base.BaseActivity;

/**
 * Activity whose lifecycle hooks do nothing.
 */
public class NoOpVehicularAccidentActivity extends BaseActivity {

    @Override
    public void bindViews() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void setupListeners() {

    }
}
