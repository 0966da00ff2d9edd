/*
 * Sets up start-up services and turns remote config values into static AppConfig flags. initialize
 * loads PilotConfig and EnvironmentConfig, makes sure a TrustKit instance exists, then initializes
 * Firebase. fetchRemoteConfig fetches and activates remote values in the background. On success it
 * copies each feature flag into AppConfig through getRemoteFlag and applies the Crashlytics flag.
 * The caller's listener is then posted to the main thread whether or not the fetch succeeded.
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.torrovio.segurado.app.utils.PilotConfig;

import com.datatheorem.android.trustkit.TrustKit;

public class AppInitializer {

    private Context context;

    public AppInitializer(Context context) {
        this.context = context;
    }

    /**
     * Each flag passes its current AppConfig value as the fallback, so a key with no remote value
     * keeps whatever was set before.
     */
    public static void applyRemoteConfig() {
        AppConfig.autoglassEnabled = getRemoteFlag(EnvironmentConfig.autoglassFeatureFlag, AppConfig.autoglassEnabled);
        AppConfig.timelineEnabled = getRemoteFlag(EnvironmentConfig.timelineFeatureFlag, AppConfig.timelineEnabled);
        AppConfig.driveEnabled = getRemoteFlag(EnvironmentConfig.driveFeatureFlag, AppConfig.driveEnabled);
        AppConfig.sinisterLogEnabled = getRemoteFlag(EnvironmentConfig.sinisterLogFeatureFlag, AppConfig.sinisterLogEnabled);
        AppConfig.antiTamperingEnabled = getRemoteFlag(EnvironmentConfig.antiTamperingFeatureFlag, AppConfig.antiTamperingEnabled);
        AppConfig.sslEnabled = getRemoteFlag(EnvironmentConfig.sslFeatureFlag, AppConfig.sslEnabled);
        AppConfig.crashlyticsEnabled = getRemoteFlag(EnvironmentConfig.crashlyticsFeatureFlag, AppConfig.crashlyticsEnabled);
        AppConfig.verifyInstallerEnabled = getRemoteFlag(EnvironmentConfig.verifyInstallerFeatureFlag, AppConfig.verifyInstallerEnabled);
    }

    private void initializeFirebase() {
        FirebaseApp.initializeApp(context);
    }

    /**
     * TrustKit.getInstance throws when TrustKit has not been initialized. The catch then
     * initializes it from the app's network security configuration, so later calls reuse that one
     * instance.
     */
    public static TrustKit getTrackerInstance(Context appContext) {
        TrustKit mTracker;
        try {
            mTracker = TrustKit.getInstance();
        }
        catch (Exception ex) {
            mTracker = TrustKit.initializeWithNetworkSecurityConfiguration(appContext);
        }

        return mTracker;
    }

    public static void fetchRemoteConfig(OnFinishListener onFinishListener) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Within sessionTimeoutSeconds of the last successful fetch, fetchAndActivate uses cached
        // values instead of going back to the server.
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(EnvironmentConfig.sessionTimeoutSeconds)
                .build();

        remoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings);
        Task<Boolean> task = remoteConfig.fetchAndActivate();

        // On failure AppConfig is left as it was, but onFinish is still posted to the main looper,
        // so the caller gets its callback in both branches.
        task.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                applyRemoteConfig();
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(AppConfig.crashlyticsEnabled);
            }
            new Handler(Looper.getMainLooper()).post(onFinishListener::onFinish);
        });
    }

    /**
     * Returns the remote boolean only when the key has a non-empty string value, otherwise
     * defaultValue. The fetchAndActivate call here is not awaited, so the read sees the values
     * already active at this moment.
     */
    public static Boolean getRemoteFlag(String featureName, Boolean defaultValue){
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate();
        String caseName = remoteConfig.getString(featureName);
        if (!caseName.isEmpty()){
            return remoteConfig.getBoolean(featureName);
        }

        return defaultValue;
    }

    public void initialize() {
        PilotConfig.PilotLoader.load(context);

        EnvironmentConfig.init(context);

        getTrackerInstance(context);
        initializeFirebase();
    }
}
