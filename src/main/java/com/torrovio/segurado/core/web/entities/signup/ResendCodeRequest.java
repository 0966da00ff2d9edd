/*
 * Builds the JSON body asking for a signup code to be sent again for the given cpfcnpj, with
 * "canal" fixed to "APP".
 */
package com.torrovio.segurado.core.web.entities.signup;

import com.google.gson.annotations.SerializedName;

public class ResendCodeRequest {

    @SerializedName ("cpfcnpj")
    private String cpfCnpj;

    @SerializedName ("canal")
    private String canal;

    public ResendCodeRequest(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
        this.canal = "APP";
    }

}
