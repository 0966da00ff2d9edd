/*
 * Listener told through a Boolean when a loading state starts or stops.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.callbacks;

public interface LoadingCallback {
    void onLoadingChanged(Boolean isLoading);
}
