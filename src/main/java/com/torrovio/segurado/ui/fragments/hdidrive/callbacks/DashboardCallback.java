/*
 * Delivers a loaded dashboard view model with a flag telling whether loading failed.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.callbacks;

import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardViewModel;

public interface DashboardCallback {
    void onDashboardLoaded(DashboardViewModel result, Boolean hasError);
}
