/*
 * Holds a token and the cpfCnpj value, which Gson writes as the JSON keys token and cpf; there are
 * no getters.
 */
package com.torrovio.segurado.core.web.entities.insurancepolicy;

import com.google.gson.annotations.SerializedName;

public class InsurancePolicyListRequest {
    @SerializedName("token")
    private String token;

    @SerializedName("cpf")
    private String cpfCnpj;

    public InsurancePolicyListRequest(String token, String cpfCnpj) {
        this.token = token;
        this.cpfCnpj = cpfCnpj;
    }
}
