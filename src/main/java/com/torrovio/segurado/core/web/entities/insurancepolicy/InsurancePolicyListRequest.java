package com.torrovio.segurado.core.web.entities.insurancepolicy;

import com.google.gson.r.c_2;

/**
 * Same token and cpf keys as the details request, without item or documento. Values are fixed at
 * construction and not checked for null.
 */
public class InsurancePolicyListRequest {
    @c_2("token")
    private String token;

    @c_2("cpf")
    private String cpfCnpj;

    public InsurancePolicyListRequest(String token, String cpfCnpj) {
        this.token = token;
        this.cpfCnpj = cpfCnpj;
    }
}
