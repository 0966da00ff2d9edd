/*
 * Builds the message-count request body by nesting one accident number two levels deep, so Gson
 * writes it as {"dsEntrada":{"Entrada":{...item fields...}}}.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import com.google.gson.annotations.SerializedName;

public class QuantityMessagesVehicularAccidentRequest {

    @SerializedName("dsEntrada")
    private QuantityMessagesVehicularAccidentRequestData payload;

    /**
     * The constructor is the only place the payload is set, so each instance carries its whole
     * wrapper chain built from one accident number.
     */
    public QuantityMessagesVehicularAccidentRequest(String vehicularAccidentNumber) {
        this.payload = new QuantityMessagesVehicularAccidentRequestData(vehicularAccidentNumber);
    }

    public class QuantityMessagesVehicularAccidentRequestData {
        @SerializedName("Entrada")
        private QuantityMessagesVehicularAccidentRequestDataItem payload;

        public QuantityMessagesVehicularAccidentRequestData(String vehicularAccidentNumber) {
            this.payload = new QuantityMessagesVehicularAccidentRequestDataItem(vehicularAccidentNumber);
        }
    }
}
