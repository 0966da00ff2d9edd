/*
 * Builds the JSON body for a password recovery request. The caller's login goes under the "email"
 * key, beside a fixed source marker and an empty ip_usuario.
 */
package com.torrovio.segurado.core.web.entities.recoverpassword;

import com.google.gson.annotations.SerializedName;

public class RecoverPasswordRequest {

    @SerializedName ("ip_usuario")
    private String ip;

    @SerializedName ("origem")
    private String programName;

    @SerializedName ("email")
    private String login;

    public RecoverPasswordRequest (String login) {
        this.ip = "";
        this.programName = "APP_SEGURADO";

        this.login = login;
    }

}
