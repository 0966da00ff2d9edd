/*
 * Returns the journeys awaiting confirmation; JourneyPresenter flags an error when the request
 * reports an error message.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.callbacks;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveJourneysToConfirmResult;

public interface JourneysToConfirmCallback {
    void onJourneysToConfirmLoaded(HDIDriveJourneysToConfirmResult result, Boolean hasError);
}
