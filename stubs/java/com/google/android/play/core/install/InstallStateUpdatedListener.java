// Stand-in for Play Core 1.x app update (not served here): only the members this app calls.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
