/*
 * Second step of the dashboard load chain. When the journeys-to-confirm request ends, it fills the
 * shared model's travel list through the controller if data arrived, or logs an analytics error.
 * Either way it then starts the historic-journeys request, passing itself and its own error flag
 * forward.
 */
package com.torrovio.segurado.ui.fragments.hdidrive;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveJourneysToConfirmResult;
import com.torrovio.segurado.ui.fragments.hdidrive.presenters.JourneyPresenter;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

class DashboardJourneysToConfirmCallback implements com.torrovio.segurado.ui.fragments.hdidrive.callbacks.JourneysToConfirmCallback {

    final DashboardStatsCallback statsCallback;

    DashboardJourneysToConfirmCallback(DashboardStatsCallback statsCallback) {
        this.statsCallback = statsCallback;
    }

    @Override
    public void onJourneysToConfirmLoaded(HDIDriveJourneysToConfirmResult result, Boolean errorOccurred) {
        System.out.println("JourneysToConfirmLexisNexis");
        if (!errorOccurred) {
            final com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveJourneysToConfirmResult.HDIDriveJourneysToConfirmResponse.HDIDriveJourneysToConfirmData[] journeysToConfirm = result != null ? result.result.response : null;
            if (result != null && journeysToConfirm != null) {
                statsCallback.controller.applyJourneysToConfirm(journeysToConfirm, statsCallback.model);
            }
        } else {
            AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_ERROR_DRIVE_LOAD_JOURNEYS_CONFIRMED);
        }

        // This step always runs, even after an error. errorOccurred becomes
        // HistoricJourneysCallback's loading flag, so the connection dialog appears only when this
        // request and the historic request both fail.
        new JourneyPresenter().loadHistoricJourneys(statsCallback.controller.context, new HistoricJourneysCallback(this, errorOccurred));
    }
}
