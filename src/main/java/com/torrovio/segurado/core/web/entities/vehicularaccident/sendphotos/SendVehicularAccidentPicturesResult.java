package com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.core.web.entities.vehicularaccident.VehicularAccidentMessage;

import java.util.ArrayList;

public class SendVehicularAccidentPicturesResult {

    @SerializedName("dsSaida")
    private SendVehicularAccidentPicturesResultData result;

    public SendVehicularAccidentPicturesResultData getResult() {
        return result;
    }

    /**
     * Only the first message decides: success means its code is 0. A missing result or a null or
     * empty list counts as failure.
     */
    public boolean isSuccess() {
        return getResult() != null
                && getResult().getMessage() != null && getResult().getMessage().size() > 0
                && getResult().getMessage().get(0) != null
                && getResult().getMessage().get(0).getReturnCode() == 0;
    }

    public class SendVehicularAccidentPicturesResultData {

        @SerializedName("Mensagem")
        private ArrayList<VehicularAccidentMessage> message;

        public ArrayList<VehicularAccidentMessage> getMessage() {
            return message;
        }
    }

}
