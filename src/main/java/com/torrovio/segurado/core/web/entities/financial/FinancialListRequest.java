/*
 * Request body that Gson turns into JSON with the keys "token" and "cpf", the latter filled from
 * the cpfCnpj argument unchanged.
 */
package com.torrovio.segurado.core.web.entities.financial;

import com.google.gson.annotations.SerializedName;

public class FinancialListRequest {
    @SerializedName("token")
    private String token;
    @SerializedName("cpf")
    private String cpfCnpj;

    public FinancialListRequest(String token, String cpfCnpj){
        this.token = token;
        this.cpfCnpj = cpfCnpj;
    }
}
