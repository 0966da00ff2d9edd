/*
 * Single-method listener reporting that an error state was set or cleared.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.callbacks;

public interface ErrorCallback {
    void onErrorChanged(Boolean hasError);
}
