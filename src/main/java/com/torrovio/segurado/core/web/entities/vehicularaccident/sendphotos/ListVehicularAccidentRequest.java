/*
 * Builds the body for the accident listing call, filling token and document from Auth once at
 * construction, so callers pass nothing and later Auth changes are not reflected.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

public class ListVehicularAccidentRequest {

    @SerializedName("token")
    private String token;

    @SerializedName("cpfCnpj")
    private String userDocument;

    public ListVehicularAccidentRequest() {
        Auth auth = new Auth(HDIApplication.getContext());
        this.token = auth.getToken();
        this.userDocument = auth.getCpfCnpj();
    }
}
