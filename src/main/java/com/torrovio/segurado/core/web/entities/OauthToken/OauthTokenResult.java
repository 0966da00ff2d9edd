/*
 * Gson fills the two token strings from the keys "access_token" and "refresh_token", and a missing
 * key leaves its getter returning null.
 */
package com.torrovio.segurado.core.web.entities.OauthToken;

import com.google.gson.annotations.SerializedName;

public class OauthTokenResult {

    @SerializedName("access_token")
    private String access_token;

    @SerializedName("refresh_token")
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
