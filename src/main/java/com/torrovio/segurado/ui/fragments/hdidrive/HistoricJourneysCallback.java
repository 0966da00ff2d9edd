/*
 * Final step of the dashboard load chain. It always hides the progress dialog that loadDashboard
 * showed. If historic journeys arrived, it splits them into the shared model's driver and
 * passenger lists and hands the model to the caller's DashboardCallback with false. If they did
 * not arrive, onDashboardLoaded is never called, and an analytics error is logged when the request
 * failed.
 */
package com.torrovio.segurado.ui.fragments.hdidrive;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveHistoricJourneyResult;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.HistoricJourneyCallback;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

class HistoricJourneysCallback implements HistoricJourneyCallback {
    final DashboardJourneysToConfirmCallback journeysToConfirmCallback;
    /**
     * Holds the error flag of the journeys-to-confirm step, not a loading state.
     */
    final Boolean loading;

    HistoricJourneysCallback(DashboardJourneysToConfirmCallback journeysToConfirmCallback, Boolean loading) {
        this.journeysToConfirmCallback = journeysToConfirmCallback;
        this.loading = loading;
    }

    @Override
    public void onHistoricJourneyLoaded(HDIDriveHistoricJourneyResult result, Boolean errorOccurred) {
        journeysToConfirmCallback.statsCallback.controller.hideProgress();
        if (!errorOccurred) {
            final com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveHistoricJourneyResult.HDIDriveHistoricJourneyResponse.HDIDriveHistoricJourneyData[] historicJourneys = result != null ? result.result.response : null;
            if (result != null && historicJourneys != null) {
                System.out.println("HistoricJourneysLexisNexis");
                journeysToConfirmCallback.statsCallback.controller.applyHistoricJourneys(historicJourneys, journeysToConfirmCallback.statsCallback.model);
                journeysToConfirmCallback.statsCallback.callback.onDashboardLoaded(journeysToConfirmCallback.statsCallback.model, false);
            }
        } else {
            AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_ERROR_DRIVE_JOURNEYS_HISTORIC);
        }

        // The dialog appears only when both the previous request and this one failed. For example,
        // an earlier failure followed by a successful historic request shows no dialog. Its click
        // action, onDialogClick, returns to MainActivity.
        if (loading && errorOccurred) {
            DialogHelper.showActionDialog(
                    journeysToConfirmCallback.statsCallback.controller.context, journeysToConfirmCallback.statsCallback.controller.context.getString(R.string.invalid_connection), true, journeysToConfirmCallback.statsCallback.controller.onDialogClick
            );
        }
    }
}
