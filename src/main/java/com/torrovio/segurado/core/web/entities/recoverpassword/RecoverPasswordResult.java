/*
 * Holds the password recovery reply, read by Gson from cod_erro, resposta and email_resp and
 * exposed only through getters. If cod_erro is absent, errorCode keeps the int default 0, and
 * missing strings stay null.
 */
package com.torrovio.segurado.core.web.entities.recoverpassword;

import com.google.gson.annotations.SerializedName;

public class RecoverPasswordResult {

    @SerializedName ("cod_erro")
    private int errorCode;

    @SerializedName ("resposta")
    private String response;

    @SerializedName ("email_resp")
    private String emailResponse;

    public RecoverPasswordResult() {
        super ();
    }

    public String getEmailResponse ()
    {
        return emailResponse;
    }

    public int getErrorCode ()
    {
        return errorCode;
    }

    public String getResponse ()
    {
        return response;
    }

}
