/*
 * Wraps android.util.Log debug and error calls, writing nothing when
 * AppEnvironment.getEnvironment() returns 2. The untagged variants use the tag "AppSegurado".
 */
package com.torrovio.segurado.utils.general;

import android.util.Log;

public class Logger {

    public static void debug(String message) {
        // The environment is read on every call, so a change takes effect on the next log call.
        if (AppEnvironment.getEnvironment() != 2)
            Log.d("AppSegurado", message);
    }

    public static void debugTagged(String tag, String message) {
        if (AppEnvironment.getEnvironment() != 2)
            Log.d(tag, message);
    }

    public static void error(String message) {
        if (AppEnvironment.getEnvironment() != 2)
            Log.e("AppSegurado", message);
    }

    public static void errorTagged(String tag, String message) {
        if (AppEnvironment.getEnvironment() != 2)
            Log.e(tag, message);
    }

}
