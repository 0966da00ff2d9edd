/*
 * Holds the one office code that is sent as the request body, serialized under the JSON key
 * codOficina.
 */
package com.torrovio.segurado.core.web.entities.garnoto;

import com.google.gson.annotations.SerializedName;

public class GarnoToDetailsRequest {
    @SerializedName("codOficina")
    private String officesCode;

    public GarnoToDetailsRequest(String officesCode) {
        this.officesCode = officesCode;
    }
}
