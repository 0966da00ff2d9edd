/*
 * Callback with no arguments; HDIDriveTripsAdapter fires it each time it sets a trip's checked
 * state.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.callbacks;

public interface ActionCallback {
    void onAction();
}
