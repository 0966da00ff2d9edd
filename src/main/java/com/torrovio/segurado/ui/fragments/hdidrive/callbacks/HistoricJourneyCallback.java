/*
 * Hands back the historic journeys result; JourneyPresenter sets hasError when the request carries
 * an error message.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.callbacks;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveHistoricJourneyResult;

public interface HistoricJourneyCallback {
    void onHistoricJourneyLoaded(HDIDriveHistoricJourneyResult result, Boolean hasError);
}
