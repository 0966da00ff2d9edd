/*
 * First step of the dashboard load chain. It holds the controller, the one DashboardViewModel
 * shared by all steps and the caller's DashboardCallback; later steps reach all three through its
 * fields. Stats go into the model through applyStats, or the four counters are zeroed, and then
 * the journeys-to-confirm request always starts.
 */
package com.torrovio.segurado.ui.fragments.hdidrive;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveStatsResult;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.DashboardCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.StatsCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.presenters.JourneyPresenter;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardViewModel;

class DashboardStatsCallback implements StatsCallback {
    final DashboardCallback callback;
    final DashboardViewModel model;
    final com.torrovio.segurado.ui.fragments.hdidrive.HdiDriveDashboardController controller;

    DashboardStatsCallback(HdiDriveDashboardController controller, DashboardViewModel model, DashboardCallback callback) {
        this.controller = controller;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onStatsLoaded(HDIDriveStatsResult result, Boolean errorOccurred) {
        // errorOccurred is not checked. Only whether a stats array arrived decides between
        // applyStats and zeroing the counters.
        final com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveStatsResult.HDIDriveStatsResponse.HDIDriveStatsData[] stats = result != null ? result.result.response : null;
        if (stats != null) {
            controller.applyStats(stats, model);
        } else {
            model.setTravelCount(0);
            model.setScore(0);
            model.setKmsCount(0);
            model.setDayCount(0);
        }
        new JourneyPresenter().loadJourneysToConfirm(controller.context, new DashboardJourneysToConfirmCallback(this));
    }
}
