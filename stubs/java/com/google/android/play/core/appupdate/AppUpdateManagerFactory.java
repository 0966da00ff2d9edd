// Stand-in for Play Core 1.x app update (not served here): only the members this app calls.
// There is no Play Store here: no update is available (UpdateAvailability 1) unless a test's own
// call to setUpdateAvailability says otherwise, and no install ever runs, so registered listeners
// are never called.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManagerFactory {
    /**
     * Static, so every manager made here shares it, and it stays set in the process until changed
     * again.
     */
    private static int updateAvailability = 1;

    private AppUpdateManagerFactory() {
    }

    /** For tests only: what the store reports from now on (2: an update is available). */
    public static void setUpdateAvailability(int availability) {
        updateAvailability = availability;
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public void registerListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return new Task<>(new AppUpdateInfo(updateAvailability), null);
            }
        };
    }
}
