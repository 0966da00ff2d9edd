/*
 * Maps the password-change reply: a success flag, a response text, and campo_erro, which getError
 * returns. Gson leaves success false when sucesso is absent.
 */
package com.torrovio.segurado.core.web.entities.changepassword;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordResult {
    @SerializedName("sucesso")
    private boolean success;

    @SerializedName("resposta")
    private String response;

    @SerializedName("campo_erro")
    private String error;

    public String getError() {
        return error;
    }

    public String getResponse() {
        return response;
    }

    public boolean isSuccess() {
        return success;
    }
}
