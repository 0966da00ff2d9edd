/*
 * Gson mapping of one part delivery record from the EntregaPECA array, with read-only getters; the
 * delivery and expected dates arrive and stay as raw strings, so this class does no parsing or
 * formatting.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import com.google.gson.annotations.SerializedName;

public class VehicularAccidentPart {

    /**
     * Gson matches these annotation strings exactly against the uppercase JSON keys, so Java field
     * names can change freely but the annotation values must stay as written.
     */
    @SerializedName("COD_STS_PECA")
    private int codPart;

    @SerializedName("CONTATO")
    private String contact;

    @SerializedName("DATA_ENTREGA")
    private String deliveryDate;

    @SerializedName("DESCRICAO")
    private String description;

    @SerializedName("EMAIL")
    private String email;

    @SerializedName("DATA_PREVISAO")
    private String expectedDate;

    @SerializedName("FORNECEDOR")
    private String supplier;

    @SerializedName("NOME_FORCENEDOR")
    private String supplierName;

    public int getCodPart() {
        return codPart;
    }

    public String getContact() {
        return contact;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
