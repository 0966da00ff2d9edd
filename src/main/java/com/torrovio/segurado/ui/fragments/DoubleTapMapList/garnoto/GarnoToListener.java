/*
 * Callback through which loaded offices, their detail codes and a Context reach a consumer;
 * GarnoToMapFragment implements it and passes the offices on to its map.
 */
package com.torrovio.segurado.ui.fragments.DoubleTapMapList.garnoto;

import android.content.Context;

import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToResult;

import java.util.List;

public interface GarnoToListener {
    void onOfficesLoaded(
            List<GarnoToResult.GarnoToResponse> office,
            List<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> details,
            Context context);
}
