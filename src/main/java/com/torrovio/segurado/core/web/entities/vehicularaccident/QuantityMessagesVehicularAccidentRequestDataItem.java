/*
 * Innermost item of the message-count request, holding the accident number plus a fixed origin and
 * an auth token captured when the object is built.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

public class QuantityMessagesVehicularAccidentRequestDataItem {

    @SerializedName("sinuss")
    private String vehicularAccidentNumber;

    @SerializedName("Origem")
    private String origin = "mobile_segurado";

    /**
     * Read once at construction through the application context, so a token changed later is not
     * reflected in an existing instance.
     */
    @SerializedName("token")
    private String token = new Auth(HDIApplication.getContext()).getToken();

    public QuantityMessagesVehicularAccidentRequestDataItem(String vehicularAccidentNumber) {
        this.vehicularAccidentNumber = vehicularAccidentNumber;
    }
}
