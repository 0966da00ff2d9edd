/*
 * Request body for a password change: the login, a fixed origin, the current-password slot, and
 * the new password given twice.
 */
package com.torrovio.segurado.core.web.entities.changepassword;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {
    @SerializedName("login")
    private String login;

    /**
     * Every request carries origem APP_SEGURADO; the constructor never sets this field.
     */
    @SerializedName("origem")
    private String programName = "APP_SEGURADO";

    /**
     * The second constructor argument is sent under the senha_atual key.
     */
    @SerializedName("senha_atual")
    private String recoverCode;

    @SerializedName("senha_nova")
    private String newPass;

    @SerializedName("senha_conf")
    private String confirmPass;


    public ChangePasswordRequest(String login, String recoverCode, String newPass, String confirmPass) {
        this.login = login;
        this.recoverCode = recoverCode;
        this.newPass = newPass;
        this.confirmPass = confirmPass;
    }
}
