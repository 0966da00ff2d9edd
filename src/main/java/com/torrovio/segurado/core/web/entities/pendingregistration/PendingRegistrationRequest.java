/*
 * Builds the JSON body for a pending-registration call; Gson writes each field under its
 * SerializedName key. The constructor copies the five caller values and fixes the source. It also
 * reads the session token and push token from Auth at construction time, so an instance carries
 * whatever tokens were stored when it was created.
 */
package com.torrovio.segurado.core.web.entities.pendingregistration;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

public class PendingRegistrationRequest {

    @SerializedName ("empresa")
    private String company;

    @SerializedName ("placa")
    private String carPlate;

    @SerializedName ("documento")
    private String document;

    @SerializedName ("sinistro")
    private String sinister;

    @SerializedName ("apolice")
    private String policy;

    @SerializedName ("origem")
    private String source;

    @SerializedName ("token")
    private String token;

    @SerializedName ("player_id")
    private String playerID;

    public PendingRegistrationRequest (String company, String carPlate, String document, String sinister, String policy) {
        this.company = company;
        this.carPlate = carPlate;
        this.document = document;
        this.sinister = sinister;
        this.policy = policy;

        // Fixed marker sent under "origem"; RecoverPasswordRequest sends the same value under the
        // same key.
        this.source = "APP_SEGURADO";

        final Auth auth = new Auth (HDIApplication.getContext());

        this.token = auth.getToken ();
        // The push token travels under the "player_id" key.
        this.playerID = auth.getPushToken ();
    }

}
