/*
 * Delivers the stats result; StatsPresenter calls it with hasError set to false.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.callbacks;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveStatsResult;

public interface StatsCallback {
    void onStatsLoaded(HDIDriveStatsResult result, Boolean hasError);
}
