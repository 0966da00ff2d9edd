/*
 * Gson request body that holds a CPF, an attributes string and a token under the JSON keys shown.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.driverid;

import com.google.gson.annotations.SerializedName;

public class DriverIDRequest {

    @SerializedName("cpf")
    private String cpf;

    @SerializedName("attributes")
    private String attributes;

    @SerializedName("user")
    private String user;

    @SerializedName("token")
    private String token;

    public DriverIDRequest(String cpf, String attributes, String token) {
        this.cpf = cpf;
        this.attributes = attributes;
        // The user key is never a constructor argument, so every request sends this fixed value.
        this.user = "APP_SEGURADO";
        this.token = token;
    }

}
