/*
 * Flat request body for the accident-cause lookup: eight string fields, all set by the one
 * constructor and written by Gson under their annotation names.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.accidentcause;

import com.google.gson.annotations.SerializedName;

public class AccidentCauseRequest {

    @SerializedName("SeqDocum")
    private String document;
    @SerializedName("token")
    private String token;
    @SerializedName("CodCarteira")
    private String walletCode;
    @SerializedName("SeqEndosso")
    private String endorsement;
    @SerializedName("Item")
    private String item;
    @SerializedName("TipDocum")
    private String documentType;
    @SerializedName("CodEmpresa")
    private String companyCode;
    @SerializedName("CodSucursal")
    private String branchOfficeCode;


    /**
     * All eight parameters are Strings, so swapped arguments still compile and send wrong values;
     * the order here matches the field order, and the token is supplied by the caller.
     */
    public AccidentCauseRequest(String document, String token, String walletCode, String endorsement, String item, String documentType, String companyCode, String branchOfficeCode) {
        this.document = document;
        this.token = token;
        this.walletCode = walletCode;
        this.endorsement = endorsement;
        this.item = item;
        this.documentType = documentType;
        this.companyCode = companyCode;
        this.branchOfficeCode = branchOfficeCode;
    }

}
