/*
 * Holds the feature flags as mutable static booleans that other code reads directly, plus two
 * lookups handed on to AppConfig2, EnvironmentConfig and Environment. The first group has
 * remote-config keys in EnvironmentConfig. The second group keeps these values unless other code
 * assigns them. A flag is read each time a check runs, so a change affects only checks made after
 * it.
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;

import app.config.BuildConfig;

/**
 * Feature flags. Each starts in the state its feature ordinarily has;
 * AppInitializer.applyRemoteConfig overwrites the remote ones when remote config holds a value.
 */
public class AppConfig {

    // Set from remote config
    public static boolean autoglassEnabled = true;
    public static boolean timelineEnabled = true;
    public static boolean driveEnabled = true;
    public static boolean sinisterLogEnabled = true;
    public static boolean antiTamperingEnabled = true;
    public static boolean sslEnabled = true;
    public static boolean crashlyticsEnabled = true;
    public static boolean verifyInstallerEnabled = true;

    /**
     * debugMode and requestLoggingEnabled start off; every other flag starts on.
     */
    public static boolean debugMode = false;
    public static boolean requestLoggingEnabled = false;
    public static boolean updateCheckEnabled = true;
    public static boolean autoglassCheckEnabled = true;
    public static boolean glassAssistance = true;
    public static boolean compactMenu = true;
    public static boolean requiresToken = true;
    public static boolean filterBlankPolicies = true;
    public static boolean policyNotificationEnabled = true;
    public static boolean financialNotificationEnabled = true;
    public static boolean vehicularAccidentNotificationEnabled = true;
    public static boolean deleteNotificationEnabled = true;
    public static boolean carReserveEnabled = true;

    /**
     * Passed on to AppConfig2, so the key string is kept in one place.
     */
    public static String getEnvironmentApiKey() {
        return AppConfig2.getEnvironmentApiKey();
    }

    /**
     * For example "Versão 2.9.020-acme (Prod)": the build's version and the environment's name.
     */
    public static String getAppVersionLabel(Context context) {
        // EnvironmentConfig returns environment.ordinal(), so values()[ordinal] gets back that
        // same constant, whose name field is shown; context is not read.
        return "Versão " + BuildConfig.VERSION_NAME + " (" + Environment.values()[EnvironmentConfig.getEnvironment()].name + ")";
    }
}
