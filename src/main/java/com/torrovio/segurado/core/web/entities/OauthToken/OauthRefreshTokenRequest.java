/*
 * Builds the JSON body for refreshing a token, sent under the keys baseOrigem, login and token.
 * Both constructors fix baseOrigem to "1".
 */
package com.torrovio.segurado.core.web.entities.OauthToken;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.utils.general.Auth;

public class OauthRefreshTokenRequest {
    @SerializedName("baseOrigem")
    private String baseOrigem;
    @SerializedName("login")
    private String login;
    @SerializedName("token")
    private String token;

    /**
     * Copies the login and token out of Auth once, at construction, so later changes in Auth do
     * not reach an existing instance.
     */
    public OauthRefreshTokenRequest(Context context) {
        Auth auth = new Auth(context);
        this.baseOrigem = "1";
        this.login = auth.getCpfCnpj();
        this.token = auth.getToken();
    }

    public OauthRefreshTokenRequest(String cpfCnpj, String token) {
        this.baseOrigem = "1";
        this.login = cpfCnpj;
        this.token = token;
    }
}
