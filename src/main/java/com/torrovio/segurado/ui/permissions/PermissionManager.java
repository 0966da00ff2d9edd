/*
 * Checks and requests one fixed set of runtime permissions for one activity, and also offers
 * helpers for the battery-optimization exemption and for the location setting. The constructor
 * stores the activity and the enum array. arePermissionsGranted and requestPermissions both turn
 * each enum into its manifest string. The request result reaches the activity with the request
 * code the caller passed in, not the codes held by the enums.
 */
package com.torrovio.segurado.ui.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.DialogHelper;

public class PermissionManager {

    private Activity activity;
    private PermissionTypeEnum[] permissionTypes;


    public PermissionManager(Activity activity, PermissionTypeEnum[] permissionType) {
        this.permissionTypes = permissionType;
        this.activity = activity;
    }


    /**
     * Does nothing below API 23. Otherwise it opens the system exemption prompt only while the app
     * is not yet exempt, so calls made after the exemption is granted do nothing.
     */
    public void requestIgnoreBatteryOptimization(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String packageName = context.getPackageName();

            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                context.startActivity(intent);
            }
        }

    }

    /**
     * Returns true when location is on. When it is off, it also shows an info dialog, so the
     * context given must be able to host a dialog.
     */
    public static boolean isLocationEnabled(Context context) {

        boolean locationState = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Starts as OFF so that a missing setting counts as disabled. The exception is only
            // printed.
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;

            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            locationState = locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {

            // Before KitKat, any non-empty value for the setting counts as enabled.
            locationState = !TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_MODE));
        }

        if (!locationState) {
            showGpsDisabledMessage(context);
        }

        return locationState;
    }

    private static void showGpsDisabledMessage(Context context) {
        DialogHelper.showInfoDialog(context, context.getResources().getString(R.string.gps_is_not_enabled), true);
    }

    public boolean arePermissionsGranted() {
        // A null activity reports the permissions as not granted instead of throwing.
        if (activity == null) return false;

        boolean areGranted = true;
        // The loop does not stop early. The result is true only if every listed permission is
        // granted, and an empty array gives true.
        for (PermissionTypeEnum pte : permissionTypes) {
            int permissionState = ContextCompat.checkSelfPermission(activity, pte.getManifestString());
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                areGranted = false;
            }
        }
        return areGranted;
    }


    public void requestPermissions(int customRequestCode) {
        // Permissions are requested in the order of permissionTypes, under the caller's single
        // request code.
        String[] permissions = new String[permissionTypes.length];
        for (int i = 0; i < permissionTypes.length; i++) {
            permissions[i] = permissionTypes[i].getManifestString();
        }

        ActivityCompat.requestPermissions(activity, permissions, customRequestCode);
    }
}
