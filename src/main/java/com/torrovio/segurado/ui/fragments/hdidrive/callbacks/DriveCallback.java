package com.torrovio.segurado.ui.fragments.hdidrive.callbacks;

/**
 * Taken by HdiDriveDashboardController.registerCallback, which declares no member of it.
 */
public interface DriveCallback {
}
