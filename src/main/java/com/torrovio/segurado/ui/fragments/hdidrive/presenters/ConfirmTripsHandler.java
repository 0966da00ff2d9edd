/*
 * Handles the reply to one trip-confirmation request and either reports the final outcome or
 * starts the next request in a chain. onMessageResult copies the request's result into the shared
 * ConfirmTripsPresenter, then checks how many trips that presenter still holds. With none left it
 * calls the callback, and logs an analytics event when the error code is non-zero. Otherwise it
 * hands the rest to a fresh presenter, whose replies climb back through
 * ConfirmTripsResultListener. Example with trips A, B and C: three requests run in turn, and the
 * original callback gets A's result with an error flag that is true if any of the three failed.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.presenters;

import android.content.Context;
import android.os.Message;

import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.ConfirmTripsCallback;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

class ConfirmTripsHandler extends MessageCallback {
    final ConfirmTripsPresenter presenter;
    final ConfirmTripsCallback callback;
    final Context context;
    final String role;

    ConfirmTripsHandler(final ConfirmTripsPresenter presenter, final ConfirmTripsCallback callback, final Context context, final String role) {
        this.presenter = presenter;
        this.callback = callback;
        this.context = context;
        this.role = role;
    }

    /**
     * Sends the presenter's stored result together with the given flag; this is the body of the
     * ToggleCallback lambda passed to the chained presenter.
     */
    private void notifyResult(ConfirmTripsCallback callback, Boolean hasError) {
        callback.onTripsConfirmed(presenter.result, null, hasError);
    }

    @Override
    public void onMessageResult(Message msg) {

        // This runs first because both branches and the chained listener read presenter.result.
        this.presenter.result = this.presenter.request.getResult();

        if (presenter.pendingCount() == 0) {

            // A null result, or an error code of 0 with a result code other than 1, is reported
            // as an error.
            if (presenter.result != null && presenter.result.getErrorCode() != 0) {
                callback.onTripsConfirmed(presenter.result, null, true);
                AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_ERROR_DRIVE_JOURNEYS_CONFIRMATION);
            } else if (presenter.result != null && presenter.result.getResultcode() == 1) {
                callback.onTripsConfirmed(presenter.result, null, false);
            } else {
                callback.onTripsConfirmed(presenter.result, null, true);
            }

        } else {
            // A new presenter takes the remaining trips. The listener passes the error flag back
            // up the chain to the original callback, set when this or any later request failed.
            final boolean thisFailed = this.presenter.result == null
                    || this.presenter.result.getErrorCode() != 0
                    || this.presenter.result.getResultcode() != 1;
            ConfirmTripsPresenter presenter = new ConfirmTripsPresenter();
            ConfirmTripsResultListener listener = new ConfirmTripsResultListener(this);
            presenter.confirmTrips(context, this.presenter.pendingTrips, role, (result, pendingItems, hasError) -> listener.onTripsConfirmed(result, pendingItems, thisFailed || hasError), hasError -> this.notifyResult(callback, hasError));
        }
    }
}
