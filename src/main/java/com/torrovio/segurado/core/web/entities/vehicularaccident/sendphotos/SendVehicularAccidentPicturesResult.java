package com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SendVehicularAccidentPicturesResult {

    @SerializedName("dsSaida")
    private SendVehicularAccidentPicturesResultData result;

    public SendVehicularAccidentPicturesResultData getResult() {
        return result;
    }

    /**
     * Only the first message decides: success means its code is the string "0". A missing result,
     * a null or empty list, or a null code counts as failure.
     */
    public boolean isSuccess() {
        return getResult() != null
                && getResult().getMessage() != null && getResult().getMessage().size() > 0
                && getResult().getMessage().get(0) != null
                && getResult().getMessage().get(0).getCode() != null
                && getResult().getMessage().get(0).getCode().equals("0");
    }

    public class SendVehicularAccidentPicturesResultData {

        @SerializedName("Mensagem")
        private ArrayList<VehicularAccidentMessage> message;

        public ArrayList<VehicularAccidentMessage> getMessage() {
            return message;
        }
    }

}
