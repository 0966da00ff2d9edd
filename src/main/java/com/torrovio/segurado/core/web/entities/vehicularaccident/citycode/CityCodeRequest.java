/*
 * Request body for the city-code lookup; the constructor takes city, token, state, an order unlike
 * the field order, and all three are Strings, so swapped arguments still compile.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.citycode;

import com.google.gson.annotations.SerializedName;

public class CityCodeRequest {
    @SerializedName("token")
    private String token;
    @SerializedName("cidade")
    private String city;
    @SerializedName("estado")
    private String state;

    public CityCodeRequest(String city, String token, String state) {
        this.city = city;
        this.token = token;
        this.state = state;
    }
}
