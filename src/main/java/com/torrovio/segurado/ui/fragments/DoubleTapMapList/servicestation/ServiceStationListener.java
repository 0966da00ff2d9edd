/*
 * Callback that hands a screen a list of service station results, together with the context it
 * needs to build views from them.
 */
package com.torrovio.segurado.ui.fragments.DoubleTapMapList.servicestation;

import android.content.Context;

import com.torrovio.segurado.core.web.entities.servicestation.ServiceStationListResult;

import java.util.List;

public interface ServiceStationListener {
	void showStations(List<ServiceStationListResult.ServiceStationListResponse> stations, Context c);
}
