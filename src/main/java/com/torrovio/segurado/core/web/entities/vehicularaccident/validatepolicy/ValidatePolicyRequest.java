/*
 * Builds the JSON request that validates a policy for an occurrence. Eleven policy and occurrence
 * strings go under "dsEntrada" then "Pesquisa", and the token sits at the top level next to
 * "dsEntrada". The constructor passes its arguments in the same order to build, which copies each
 * into the matching serialized field. Every value is a plain String with no checks, so formatting
 * such as the occurrence date is left to the caller.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.validatepolicy;

import com.google.gson.annotations.SerializedName;

public class ValidatePolicyRequest {
    @SerializedName("dsEntrada")
    public ValidatePolicyBuilder ufListBuilder;
    /**
     * Kept outside "dsEntrada", so it is sent at the top level of the body rather than inside
     * "Pesquisa".
     */
    @SerializedName("token")
    private String token;

    public ValidatePolicyRequest(String endorsementSequence,
                                 String occurrenceDate,
                                 String source,
                                 String branchOfficeCode,
                                 String documentType,
                                 String companyCode,
                                 String walletCode,
                                 String documentSequence,
                                 String localOccurence,
                                 String policyType, String itemNumber, String token) {

        this.ufListBuilder = new ValidatePolicyBuilder();
        // Positional String arguments: swapping two of them still compiles but sends values under
        // the wrong JSON keys, so this order must match the build signature exactly.
        this.ufListBuilder.build(endorsementSequence, occurrenceDate, source, branchOfficeCode,
                documentType, companyCode, walletCode, documentSequence, localOccurence, policyType, itemNumber);

        this.token = token;
    }

    public class ValidatePolicyBuilder {
        @SerializedName("Pesquisa")
        public ValidatePolicyData requestData;

        /**
         * Replaces requestData with a new object on each call, so calling build again discards
         * earlier values instead of merging them.
         */
        public void build(String endorsementSequence,
                          String occurrenceDate, String source, String branchOfficeCode,
                          String documentType, String companyCode, String walletCode,
                          String documentSequence, String localOccurence, String policyType,
                          String itemNumber) {

            this.requestData = new ValidatePolicyData();
            this.requestData.endorsementSequence = endorsementSequence;
            this.requestData.occurrenceDate = occurrenceDate;
            this.requestData.source = source;
            this.requestData.branchOfficeCode = branchOfficeCode;
            this.requestData.documentType = documentType;
            this.requestData.companyCode = companyCode;
            this.requestData.walletCode = walletCode;
            this.requestData.documentSequence = documentSequence;
            this.requestData.localOccurence = localOccurence;
            this.requestData.policyType = policyType;
            this.requestData.itemNumber = itemNumber;

        }

        /**
         * The Java names map to the server keys below. For example, walletCode is sent as
         * "cod_carteira" and localOccurence as "local".
         */
        public class ValidatePolicyData {
            @SerializedName("seq_endosso")
            private String endorsementSequence;
            @SerializedName("dt_ocorrencia")
            private String occurrenceDate;
            @SerializedName("origem")
            private String source;
            @SerializedName("cod_sucursal")
            private String branchOfficeCode;
            @SerializedName("tipo_documento")
            private String documentType;
            @SerializedName("cod_empresa")
            private String companyCode;
            @SerializedName("cod_carteira")
            private String walletCode;
            @SerializedName("seq_docum")
            private String documentSequence;
            @SerializedName("local")
            private String localOccurence;
            @SerializedName("tipo_apolice")
            private String policyType;
            @SerializedName("nro_item")
            private String itemNumber;
        }
    }
}
