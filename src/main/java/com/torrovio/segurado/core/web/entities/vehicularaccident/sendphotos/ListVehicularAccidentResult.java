/*
 * Holds the Gson-parsed reply of the accident listing: a "dsSaida" wrapper whose inner data
 * carries the messages and the accident items. Callers read getResult first, then either list.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.core.web.entities.vehicularaccident.VehicularAccidentMessage;

import java.util.ArrayList;

public class ListVehicularAccidentResult {

    @SerializedName("dsSaida")
    private VehicularAccidentResultData result;

    public ListVehicularAccidentResult(VehicularAccidentResultData result) {
        this.result = result;
    }

    public VehicularAccidentResultData getResult() {
        return result;
    }

    /**
     * Inner non-static class filled by Gson; either list stays null when its key is absent from
     * the JSON, so check before iterating.
     */
    public class VehicularAccidentResultData {

        @SerializedName("Mensagem")
        ArrayList<VehicularAccidentMessage> messages;

        public ArrayList<VehicularAccidentMessage> getMessages() {
            return messages;
        }

        public ArrayList<VehicularAccidentItem> getVehicularAccidents() {
            return vehicularAccidents;
        }

        @SerializedName("Sinistro")
        ArrayList<VehicularAccidentItem> vehicularAccidents;
    }

}
