/*
 * Returns one journey's details result plus a trip list and an error flag; JourneyPresenter passes
 * null for the list and flags an error when the request has an error message.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.callbacks;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveJourneyDetailsResult;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardTravelToConfirmViewModel;

import java.util.List;

public interface JourneyDetailsCallback {
    void onJourneyDetailsLoaded(HDIDriveJourneyDetailsResult result, List<DashboardTravelToConfirmViewModel> pendingItems, Boolean hasError);
}
