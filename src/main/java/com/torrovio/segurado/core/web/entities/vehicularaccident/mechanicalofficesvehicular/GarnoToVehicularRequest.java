/*
 * Carries the search parameters for finding nearby workshops: a point given by latitude and
 * longitude, a city code, a maximum radius, a token and a boolean flag. Gson writes the fields
 * under their annotated keys, and the getters return the stored values unchanged.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular;

import com.google.gson.annotations.SerializedName;

public class GarnoToVehicularRequest {

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("codCidade")
    private String cityCode;

    @SerializedName("raioMax")
    private String radiusMax;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("token")
    private String token;

    /**
     * A primitive boolean, so it is always written, as false when not set, unlike the String
     * fields, which may be null.
     */
    @SerializedName("flagDigital")
    private boolean digitalFlag;

    /**
     * Parameter order differs from field order: radiusMax comes second and cityCode third, so
     * callers must pass arguments in that position.
     */
    public GarnoToVehicularRequest(String latitude, String radiusMax, String cityCode, String longitude, String token, boolean digitalFlag) {
        this.latitude = latitude;
        this.radiusMax = radiusMax;
        this.cityCode = cityCode;
        this.token = token;
        this.longitude = longitude;
        this.digitalFlag = digitalFlag;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRadiusMax() {
        return radiusMax;
    }

    public String getToken() {
        return token;
    }

    public boolean isDigitalFlag() {
        return digitalFlag;
    }

}
