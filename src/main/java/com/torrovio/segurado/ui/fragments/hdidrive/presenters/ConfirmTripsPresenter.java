/*
 * Sends a confirmation request for one trip at a time and keeps the trips still to be sent.
 * confirmTrips moves the caller's trips into pendingTrips, takes the first one off to build the
 * URL, and starts a ConfirmTripsRequest whose Handler wraps a ConfirmTripsHandler that holds this
 * presenter. That handler writes result back here and, if pendingTrips is not empty, passes the
 * list on to a new presenter.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.presenters;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveConfirmTripsResult;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.ConfirmTripsCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.ToggleCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardTravelToConfirmViewModel;

import java.util.ArrayList;

import app.web.hdidrive.ConfirmTripsRequest;

public class ConfirmTripsPresenter {

    ConfirmTripsRequest request;
    HDIDriveConfirmTripsResult result;
    /**
     * Queue of trips not yet sent; index 0 goes next.
     */
    ArrayList<DashboardTravelToConfirmViewModel> pendingTrips = new ArrayList<>();

    public ConfirmTripsPresenter() {
    }

    final int pendingCount() {
        return getPendingTrips().size();
    }

    private ArrayList<DashboardTravelToConfirmViewModel> getPendingTrips() {
        return this.pendingTrips;
    }

    /**
     * Returns an empty string when the queue is empty, which leaves the journey segment of the URL
     * empty.
     */
    private String popNextJourneyId() {
        String nextJourneyId = "";

        if (getPendingTrips().size() > 0) {
            nextJourneyId = getPendingTrips().get(0).getIdJourney();
            getPendingTrips().remove(0);
        }

        return nextJourneyId;
    }


    /**
     * Confirm multiple trips to the selected role
     * @param pendingTrips The trips to confirm. The trips are moved out of this collection
     */
    public void confirmTrips(Context context, ArrayList<DashboardTravelToConfirmViewModel> pendingTrips, String role, final ConfirmTripsCallback callback, final ToggleCallback toggleCallback) {

        if (pendingTrips != null && pendingTrips.size() > 0) {
            this.pendingTrips.addAll(pendingTrips);
            pendingTrips.clear();
        }

        String url = String.format("https://telematics.example/driver/journey/%s/role/%s", popNextJourneyId(), role);

        // The Handler binds to the calling thread's Looper, so call this on a thread that has one,
        // such as the main thread.
        Handler handler = new Handler(new ConfirmTripsHandler(this, callback, context, role));

        request = new ConfirmTripsRequest(context, url, handler);
        request.execute(false);
    }
}
