/*
 * Runs both checks as soon as it is constructed, so creating it inside an activity is the whole
 * use, and nothing is kept afterwards. Each check can be turned off through its own AppConfig
 * flag. Only one dialog appears, even when both checks fail.
 */
package com.torrovio.segurado.utils.general;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import app.config.BuildConfig;

/**
 * Checks at start that the app is the untouched store build: a release build that runs debuggable
 * was rebuilt, and an install from anywhere but the Play Store is not trusted. Either one shows a
 * dialog whose button closes the screen.
 */
public class IntegrityChecker {

    private static final String PLAY_STORE = "com.android.vending";

    public IntegrityChecker(Activity activity) {
        // With ||, the installer lookup is skipped when the first check already fails.
        if (isTampered(activity) || isUntrustedInstall(activity)) {
            DialogHelper.showActionDialog(activity, "Este app foi alterado ou não foi instalado pela loja oficial.", true,
                    sweetAlertDialog -> activity.finish());
        }
    }

    private boolean isTampered(Activity activity) {
        // FLAG_DEBUGGABLE comes from the installed manifest, while BuildConfig.DEBUG was fixed at
        // compile time; only a mismatch between them counts.
        boolean debuggable = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return AppConfig.antiTamperingEnabled && debuggable && !BuildConfig.DEBUG;
    }

    private boolean isUntrustedInstall(Activity activity) {
        // Returns null when no installer is recorded, as with an adb install. Putting the constant
        // first makes equals return false for null, so that case fails the check instead of
        // throwing.
        String installer = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
        return AppConfig.verifyInstallerEnabled && !PLAY_STORE.equals(installer);
    }
}
