// Stand-in for Play Core 1.x app update (not served here): only the members this app calls.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    AppUpdateInfo() {
    }

    public int updateAvailability() {
        return 1; // UpdateAvailability.UPDATE_NOT_AVAILABLE: there is no store here to offer one.
    }
}
