/*
 * Single no-argument callback; fetchRemoteConfig invokes it on the main thread.
 */
package com.torrovio.segurado.utils.general;

public interface OnFinishListener {
    void onFinish();
}
