/*
 * Reports a Boolean toggle; ConfirmTripsHandler adapts it to forward an error flag.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.callbacks;

public interface ToggleCallback {
    void onToggled(Boolean toggled);
}
