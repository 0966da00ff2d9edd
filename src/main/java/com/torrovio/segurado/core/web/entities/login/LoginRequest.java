/*
 * Builds the login request body that Gson serializes under DsLoginEntrada, carrying a fixed
 * program name, the login, an encoded password and the reCAPTCHA token. Constructing it also
 * stores an encrypted copy of the password in the GCP preferences.
 */
package com.torrovio.segurado.core.web.entities.login;

import android.content.Context;
import android.util.Base64;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.CryptoHelper;

public class LoginRequest {

    @SerializedName("DsLoginEntrada")
    public LoginRequestData data;

    public LoginRequest(String login, String password, String recaptcha) {
        data = new LoginRequestData(login, password, recaptcha);
    }

    private class LoginRequestData {

        @SerializedName("nomeprograma")
        private String programName = "ANDROID";

        @SerializedName("login")
        private String login;

        @SerializedName("senha")
        private String password;

        @SerializedName("g-recaptcha-response")
        private String recaptcha;

        private LoginRequestData(String login, String password, String recaptcha) {
            this.login = login;
            // Sends Base64 of the md5Hex string's bytes, not the raw password; NO_WRAP keeps line
            // breaks out of the value.
            this.password = Base64.encodeToString(new CryptoHelper().md5Hex(password).getBytes(), Base64.NO_WRAP);
            this.recaptcha = recaptcha;

            // Encrypts the constructor's raw argument, not the encoded field; each construction
            // overwrites gcpPassword, and apply writes asynchronously.
            HDIApplication
                    .getContext()
                    .getSharedPreferences("GCP", Context.MODE_PRIVATE)
                    .edit()
                    .putString("gcpPassword", new CryptoHelper().encrypt(password))
                    .apply();
        }
    }
}
