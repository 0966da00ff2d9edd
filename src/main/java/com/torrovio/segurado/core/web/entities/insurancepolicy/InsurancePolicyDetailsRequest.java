/*
 * Holds the four values of a policy-details request, which Gson writes as JSON under the keys
 * token, cpf, item and documento; there are no getters, so the values leave only through
 * serialization.
 */
package com.torrovio.segurado.core.web.entities.insurancepolicy;

import com.google.gson.annotations.SerializedName;

public class InsurancePolicyDetailsRequest {
    @SerializedName("token")
    private String token;

    @SerializedName("cpf")
    private String cpfCnpj;

    @SerializedName("item")
    private String item;

    @SerializedName("documento")
    private String documento;

    public InsurancePolicyDetailsRequest(String token, String cpfCnpj, String item, String documento) {
        this.token = token;
        this.cpfCnpj = cpfCnpj;
        this.item = item;
        this.documento = documento;
    }
}
