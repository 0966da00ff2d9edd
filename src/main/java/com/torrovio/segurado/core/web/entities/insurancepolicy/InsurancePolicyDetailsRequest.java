package com.torrovio.segurado.core.web.entities.insurancepolicy;

import com.google.gson.r.c_2;

/**
 * Sent to the details service. Values are fixed at construction: there are no setters, and nothing
 * checks for null.
 */
public class InsurancePolicyDetailsRequest {
    @c_2("token")
    private String token;

    @c_2("cpf")
    private String cpfCnpj;

    @c_2("item")
    private String item;

    @c_2("documento")
    private String documento;

    public InsurancePolicyDetailsRequest(String token, String cpfCnpj, String item, String documento) {
        this.token = token;
        this.cpfCnpj = cpfCnpj;
        this.item = item;
        this.documento = documento;
    }
}
