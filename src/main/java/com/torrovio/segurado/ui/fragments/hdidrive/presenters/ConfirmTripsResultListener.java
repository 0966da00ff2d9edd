package com.torrovio.segurado.ui.fragments.hdidrive.presenters;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveConfirmTripsResult;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.ConfirmTripsCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardTravelToConfirmViewModel;

import java.util.ArrayList;

/**
 * Intermediate result listener used internally by the recursive confirm trip method.
 * It forwards the first request's result and the error flag of the chained request
 * to the original callback.
 *
 * The trips passed on to the original callback are always null.
 */
class ConfirmTripsResultListener implements ConfirmTripsCallback {

    final ConfirmTripsHandler handler;

    ConfirmTripsResultListener(final ConfirmTripsHandler handler) {
        this.handler = handler;

    }

    @Override
    public void onTripsConfirmed(HDIDriveConfirmTripsResult result, ArrayList<DashboardTravelToConfirmViewModel> pendingItems, Boolean hasError) {
        // This reports this handler's presenter result, not the incoming one. Each level up
        // replaces it until the first request's result reaches the original callback.
        this.handler.callback.onTripsConfirmed(this.handler.presenter.result, null, hasError);
    }
}
