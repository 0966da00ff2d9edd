/*
 * Request body that pairs an access token with the cpfCnpj value, serialized under the keys token
 * and cpf.
 */
package com.torrovio.segurado.core.web.entities.cards;

import com.google.gson.annotations.SerializedName;

public class CardsRequest {
    @SerializedName("token")
    private String token;
    @SerializedName("cpf")
    private String cpfCnpj;

    public CardsRequest(String token, String cpfCnpj) {
        this.token = token;
        this.cpfCnpj = cpfCnpj;
    }
}
