/*
 * Request body serialized with the keys "flgPrimeiroAcesso", "baseOrigem" and "cpf"; all three are
 * Strings passed through from the constructor, so the flag travels as text, not as a JSON boolean.
 */
package com.torrovio.segurado.core.web.entities.firstaccess;

import com.google.gson.annotations.SerializedName;

public class FirstAccessRequest {
    @SerializedName("flgPrimeiroAcesso")
    private String flagFirstAccess;
    @SerializedName("baseOrigem")
    private String baseOrigem;
    @SerializedName("cpf")
    private String cpfCnpj;

    public FirstAccessRequest(String flagFirstAccess, String baseOrigem, String cpfCnpj){
        this.flagFirstAccess = flagFirstAccess;
        this.baseOrigem = baseOrigem;
        this.cpfCnpj = cpfCnpj;
    }
}
