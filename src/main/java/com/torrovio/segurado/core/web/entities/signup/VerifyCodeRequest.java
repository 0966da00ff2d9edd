/*
 * Builds the JSON body that submits an activation code together with its cpfcnpj, both passed
 * through unchanged from the caller.
 */
package com.torrovio.segurado.core.web.entities.signup;

import com.google.gson.annotations.SerializedName;

public class VerifyCodeRequest {

    @SerializedName ("codAtivacao")
    private String code;

    @SerializedName ("cpfcnpj")
    private String cpfCnpj;

    public VerifyCodeRequest(final String code, final String cpfCnpj) {
        this.code = code;
        this.cpfCnpj = cpfCnpj;
    }

}
