/*
 * Gson mapping of one return entry from the service, pairing the msg_retorno text with its
 * cod_retorno integer, which stays 0 if the key is absent.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import com.google.gson.annotations.SerializedName;

public class VehicularAccidentMessage {

    @SerializedName("msg_retorno")
    private String message;

    @SerializedName("cod_retorno")
    private int returnCode;

    public String getMessage() {
        return message;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
