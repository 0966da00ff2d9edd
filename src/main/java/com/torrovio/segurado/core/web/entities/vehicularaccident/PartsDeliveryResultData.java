/*
 * Gson target for the parts delivery reply: the Mensagem array fills the return messages and the
 * EntregaPECA array fills the part records, each handed back by a getter that returns the list
 * itself.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Class used for the return of the parts delivery request
 */
public class PartsDeliveryResultData {
    @SerializedName("Mensagem")
    private ArrayList<VehicularAccidentMessage> messages;

    @SerializedName("EntregaPECA")
    private ArrayList<VehicularAccidentPart> partsData;

    public ArrayList<VehicularAccidentMessage> getMessages() {
        return messages;
    }

    public ArrayList<VehicularAccidentPart> getPartsData() {
        return partsData;
    }
}
