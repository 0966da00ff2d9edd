/*
 * Links each permission the app can ask for with an int code and an Android manifest permission
 * string. CORSE_LOCATION and ACCESS_COARSE_LOCATION give the same string with different codes, as
 * do FINE_LOCATION and ACCESS_FINE_LOCATION. PermissionManager uses only the string.
 */
package com.torrovio.segurado.ui.permissions;

import android.Manifest;

public enum PermissionTypeEnum {

    CORSE_LOCATION(6, Manifest.permission.ACCESS_COARSE_LOCATION),
    FINE_LOCATION(5, Manifest.permission.ACCESS_FINE_LOCATION),
    READ_CALENDAR(4, Manifest.permission.READ_CALENDAR),
    WRITE_CALENDAR(3, Manifest.permission.WRITE_CALENDAR),
    READ_EXTERNAL_STORAGE(102, Manifest.permission.READ_EXTERNAL_STORAGE),
    WRITE_EXTERNAL_STORAGE(8, Manifest.permission.WRITE_EXTERNAL_STORAGE),
    CAMERA(101, Manifest.permission.CAMERA),
    RECORD(10, Manifest.permission.RECORD_AUDIO),
    CALL_PHONE(103, Manifest.permission.CALL_PHONE),
    READ_PHONE_STATE(0, android.Manifest.permission.READ_PHONE_STATE),
    ACCESS_COARSE_LOCATION(201, Manifest.permission.ACCESS_COARSE_LOCATION),
    ACCESS_FINE_LOCATION(202, Manifest.permission.ACCESS_FINE_LOCATION),
    BLUETOOTH(9, Manifest.permission.BLUETOOTH),
    /**
     * Written as a literal string, not as a Manifest constant.
     */
    ACTIVITY_PERMISSION(122, "android.permission.ACTIVITY_RECOGNITION");

    private int requestCode;
    private String manifestString;

    PermissionTypeEnum(int requestCode, String manifestString) {
        this.requestCode = requestCode;
        this.manifestString = manifestString;
    }

    public String getManifestString() {
        return manifestString;
    }

    /**
     * Codes are per constant. PermissionManager.requestPermissions sends the caller's code instead
     * of this one.
     */
    public int getRequestCode() {
        return requestCode;
    }
}
