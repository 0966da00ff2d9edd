/*
 * Builds the Gson request body for a driver list query. The constructor creates a
 * DriverListBuilder, fills its nested DriverListData with seven policy identifiers, and stores the
 * token beside it, which gives JSON shaped as dsEntrada.documento plus token. All values stay
 * strings and are passed through unchecked.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.driverlist;

import com.google.gson.annotations.SerializedName;

public class DriverListRequest {

    @SerializedName("dsEntrada")
    public DriverListBuilder builder;

    @SerializedName("token")
    private String token;

    public DriverListRequest(String token, String walletCode, String document, String endorsement,String item, String documentType, String companyCode, String branchOfficeCode) {
        builder = new DriverListBuilder();
        // build must run before serialization. Without it, documento would be null and left out of
        // the JSON.
        builder.build(walletCode, document, endorsement, item, documentType, companyCode, branchOfficeCode);
        this.token = token;
    }

    public class DriverListBuilder {

        @SerializedName("documento")
        public DriverListData data;

        /**
         * Each call replaces data with a fresh object, so repeated calls do not merge values from
         * earlier calls.
         */
        public void build(String walletCode, String document, String endorsement, String item, String documentType, String companyCode, String branchOfficeCode) {
            data = new DriverListData();
            data.walletCode = walletCode;
            data.document = document;
            data.endorsement = endorsement;
            data.item = item;
            data.documentType = documentType;
            data.companyCode   = companyCode;
            data.branchOfficeCode   = branchOfficeCode;
        }

        public class DriverListData {
            @SerializedName("CodCarteira")
            private String walletCode;

            @SerializedName("SeqDocum")
            private String document;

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

        }
    }

}
