/*
 * Pairs an address text, sent under the key input, with a token fetched from Auth when the object
 * is built. The token has no annotation, so by default Gson names its key after the field, and a
 * later token change is not reflected in an existing object.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

public class SearchAddressRequestCorp {

    @SerializedName("input") private String input;
    private String token;

    public SearchAddressRequestCorp(String address) {
        this.input = address;
        token = new Auth(HDIApplication.getInstance()).getToken();
    }

    public String getInput() {
        return input;
    }

    public String getToken() {
        return token;
    }
}
