/*
 * Keeps the selected environment in a static field set from the build's short environment name. It
 * exposes that environment as an ordinal, which AppConfig, AppConfig2 and AppEnvironment read. The
 * string constants are the remote-config keys paired with the first group of flags in AppConfig.
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;

import com.torrovio.segurado.app.HDIApplication;

import app.config.BuildConfig;

/**
 * The environment in use and the remote-config keys of the feature flags in AppConfig.
 */
public class EnvironmentConfig {

    /**
     * Each key must match the name stored in remote config for its AppConfig flag.
     */
    public static final String autoglassFeatureFlag = "autoglass_enabled";
    public static final String timelineFeatureFlag = "timeline_enabled";
    public static final String driveFeatureFlag = "drive_enabled";
    public static final String sinisterLogFeatureFlag = "sinister_log_enabled";
    public static final String antiTamperingFeatureFlag = "anti_tampering_enabled";
    public static final String sslFeatureFlag = "ssl_enabled";
    public static final String crashlyticsFeatureFlag = "crashlytics_enabled";
    public static final String verifyInstallerFeatureFlag = "verify_installer_enabled";

    /**
     * Same span as the idle timeout of the session.
     */
    public static final long sessionTimeoutSeconds = HDIApplication.sessionTimeoutSeconds;

    /**
     * The environment the build names; code that runs before init sees the same one.
     */
    private static Environment environment = Environment.valueOf(BuildConfig.ENVIRONMENT_SHORT_NAME);

    /**
     * Selects the environment the build names (BuildConfig.ENVIRONMENT_SHORT_NAME).
     */
    public static void init(Context context) {
        // Reads the same build constant as the field initializer, so calling it leaves the value
        // as it was. valueOf throws IllegalArgumentException if the name matches no Environment
        // constant. context is not read.
        environment = Environment.valueOf(BuildConfig.ENVIRONMENT_SHORT_NAME);
    }

    /**
     * The ordinal of the environment: 0 homologation, 1 development, 2 production.
     */
    public static int getEnvironment() {
        // The numbers follow the enum's declaration order, which AppConfig relies on when it
        // indexes Environment.values() with this value.
        return environment.ordinal();
    }
}
