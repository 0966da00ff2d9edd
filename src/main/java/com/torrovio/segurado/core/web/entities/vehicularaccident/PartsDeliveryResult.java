/*
 * Maps the parts-delivery reply, whose dsSaida object Gson decodes into PartsDeliveryResultData.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import com.google.gson.annotations.SerializedName;

public class PartsDeliveryResult {
    @SerializedName("dsSaida")
    private PartsDeliveryResultData response;

    public PartsDeliveryResultData getResponse() {
        return response;
    }
}
