/*
 * Request body for uploading accident photos: the caller supplies the send type, accident number
 * and picture list, and the token is read from Auth when the request is constructed.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

import java.util.List;

public class SendVehicularAccidentPicturesRequest {

    public SendVehicularAccidentPicturesRequest(String type, String sinisterNumber, List<VehicularAccidentPicture> pictures) {
        this.type = type;
        this.sinisterNumber = sinisterNumber;
        this.token = new Auth(HDIApplication.getContext()).getToken();
        this.pictures = pictures;
    }

    @SerializedName("tip_envio")
    private String type;

    @SerializedName("num_sinistro")
    private String sinisterNumber;

    /**
     * Each element serializes through its own SerializedName keys, so this becomes a JSON array
     * under "Fotos".
     */
    @SerializedName("Fotos")
    private List<VehicularAccidentPicture> pictures;

    @SerializedName("token")
    private String token;


}
