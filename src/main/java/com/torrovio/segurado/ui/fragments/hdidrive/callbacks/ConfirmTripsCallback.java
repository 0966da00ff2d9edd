/*
 * Receives the outcome of confirming trips: the server result, remaining trips and an error flag;
 * ConfirmTripsHandler passes null for the trips.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.callbacks;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveConfirmTripsResult;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardTravelToConfirmViewModel;

import java.util.ArrayList;

public interface ConfirmTripsCallback {
    void onTripsConfirmed(HDIDriveConfirmTripsResult result, ArrayList<DashboardTravelToConfirmViewModel> pendingItems, Boolean hasError);
}
