/*
 * Gson target for the message-count reply, reading dsSaida and then its Agenda array into a list
 * of per-subject count items.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuantityMessagesVehicularAccidentResponse{

    /**
     * Stays null when the reply lacks dsSaida, so callers of getResponse must check it before
     * calling getMessages.
     */
    @SerializedName("dsSaida")
    private QuantityMessagesVehicularAccidentResponseData response;

    public QuantityMessagesVehicularAccidentResponseData getResponse() {
        return this.response;
    }

    public class QuantityMessagesVehicularAccidentResponseData{
        @SerializedName("Agenda")
        private ArrayList<QuantityMessagesVehicularAccidentResponseDataItem> messages;

        public ArrayList<QuantityMessagesVehicularAccidentResponseDataItem> getMessages() {
            return this.messages;
        }
    }
}
