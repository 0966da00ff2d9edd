/*
 * Builds HTTP header maps for the driving-score requests, creating a fresh ArrayMap on each call.
 * The builders are static and read the static appContext, which only the constructor sets, so a
 * DriveHeaders must be constructed before any builder runs; callers do both in one expression, new
 * DriveHeaders(context).xxxHeaders(). The last context passed in is the one every later call uses.
 */
package app.web.hdidrive;

import android.content.Context;
import android.util.ArrayMap;

import com.torrovio.segurado.ui.fragments.hdidrive.HdiDriveDashboardController;
import com.torrovio.segurado.utils.general.SessionPreferences;

public class DriveHeaders {

    // Shared by the static header builders; set by the constructor
    private static Context appContext;

    public DriveHeaders(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Sends the bearer token with JSON accept and content types, but leaves out the
     * X-Api-Service-Version header that the other token builders add.
     */
    public static ArrayMap<String, String> jsonHeaders() {
        String token = new SessionPreferences(appContext).getToken();
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("Authorization", "Bearer " + token);
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json;charset=UTF-8");
        return  headers;
    }
    public static ArrayMap<String, String> versionedHeaders() {
        String token = new SessionPreferences(appContext).getToken();
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("Authorization", "Bearer " + token);
        headers.put("Accept", "application/json");
        headers.put("X-Api-Service-Version", "2.0");
        headers.put("Content-Type", "application/json;charset=UTF-8");
        return headers;
    }

    /**
     * Adds no Authorization header. The device id from HdiDriveDashboardController goes as
     * X-Api-Key, and the lower-case version header still matches because HTTP header names are
     * case-insensitive.
     */
    public static ArrayMap<String, String> activationHeaders() {
        String token = new HdiDriveDashboardController(appContext).getDeviceId();
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("X-Validate-Only-Scope", "FULL");
        headers.put("x-api-service-version", "2.0");
        headers.put("X-Validate-Only", "false");
        headers.put("X-Api-Key", token);
        headers.put("X-Alias-Required", "false");
        headers.put("X-Generate-Alias", "true");
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        return headers;
    }

    /**
     * Produces the same four entries as versionedHeaders. The token is read from
     * SessionPreferences at each call.
     */
    public static ArrayMap<String, String> driveHeaders() {
        String token = new SessionPreferences(appContext).getToken();
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("Authorization", "Bearer " + token);
        headers.put("Accept", "application/json");
        headers.put("X-Api-Service-Version", "2.0");
        headers.put("Content-Type", "application/json;charset=UTF-8");
        return headers;
    }

}
