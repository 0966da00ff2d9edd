/*
 * Holds the three values sent when asking for the list of valid insurance policies; Gson writes
 * each private field under its annotated key, such as the Java field date under "data".
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.insurancepolicyvalidlist;

import com.google.gson.annotations.SerializedName;

public class InsurancePolicyValidListRequest {

    @SerializedName("cpf")
    private String cpfCnpj;

    @SerializedName("token")
    private String token;

    @SerializedName("data")
    private String date;

    public InsurancePolicyValidListRequest(String cpfCnpj, String token, String date) {
        this.cpfCnpj = cpfCnpj;
        this.token = token;
        this.date = date;
    }
}
