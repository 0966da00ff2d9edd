/*
 * Gson target for a financial list reply. The root key "DadosSaida" holds FinancialResponse, whose
 * "Retorno" array carries one FinancialResultData per record and whose "Mensagem" array carries
 * entries with errorMessage and errorCode. Callers reach records as result.response.data[i] and
 * read them through getters that return the stored strings unchanged. A key missing from the reply
 * leaves its field null, both arrays included, so callers check each level before indexing.
 */
package com.torrovio.segurado.core.web.entities.financial;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class FinancialListResult {
    /**
     * Null when the reply has no "DadosSaida" key, so every path into the records starts with a
     * check here.
     */
    @SerializedName("DadosSaida")
    public FinancialResponse response;

    public class FinancialResponse {
        @SerializedName("Retorno")
        public FinancialResultData[] data;
        @SerializedName("Mensagem")
        public FinancialResultDataMessage[] dataFinancialMessage;

        /**
         * Every field is typed String, so callers parse any value they need as a number.
         */
        public class FinancialResultData {
            @SerializedName("valorFranquia")
            public String insuranceDeductible;

            @SerializedName("placaVeiculo")
            public String itemId;

            @SerializedName("tipoProduto")
            public String productType;

            @SerializedName("vigenciaSeguro")
            public String insuranceValidity;

            @SerializedName("localSegurado")
            public String insuredAddress;

            @SerializedName("codCI")
            public String codCI;

            @SerializedName("tipoVeiculo")
            public String vehicleType;

            @SerializedName("numeroApolice")
            public String policyNumber;

            @SerializedName("nivelBonus")
            public String bonusLevel;

            @SerializedName("numeroApoliceConj")
            public String policyConjugateNumber;

            @SerializedName("anoModelo")
            public String vehicleModelYear;

            @SerializedName("nomeSegurado")
            public String insuredName;

            @SerializedName("marcaVeiculo")
            public String vehicleBrand;

            @SerializedName("modeloVeiculo")
            public String vehicleModel;

            @SerializedName("telCorretor")
            public String brokerPhone;

            @SerializedName("nomeCorretor")
            public String brokerName;

            @SerializedName("categoriaApolice")
            public String policyCategory;

            @SerializedName("resumoItem")
            public String resumeItem;

            @SerializedName("numeroItem")
            public String policyItem;

            @SerializedName("flagConjugado")
            public String isConjungate;

            public String getBonusLevel() {
                return bonusLevel;
            }

            public String getBrokerName() {
                return brokerName;
            }

            public String getBrokerPhone() {
                return brokerPhone;
            }

            public String getCodCI() {
                return codCI;
            }

            public String getInsuranceDeductible() {
                return insuranceDeductible;
            }

            public String getInsuranceValidity() {
                return insuranceValidity;
            }

            public String getInsuredAddress() {
                return insuredAddress;
            }

            public String getInsuredName() {
                return insuredName;
            }

            public String getIsConjungate() {
                return isConjungate;
            }

            public String getItemId() {
                return itemId;
            }

            public String getPolicyCategory() {
                return policyCategory;
            }

            public String getPolicyConjugateNumber() {
                return policyConjugateNumber;
            }

            public String getPolicyItem() {
                return policyItem;
            }

            public String getPolicyNumber() {
                return policyNumber;
            }

            public String getProductType() {
                return productType;
            }

            public String getResumeItem() {
                return resumeItem;
            }

            public String getVehicleBrand() {
                return vehicleBrand;
            }

            public String getVehicleModel() {
                return vehicleModel;
            }

            public String getVehicleModelYear() {
                return vehicleModelYear;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            @Override
            public String toString() {
                // Serializes through the @SerializedName keys, so the output shows "valorFranquia"
                // rather than insuranceDeductible; a new Gson is built on each call, and null
                // fields are left out under Gson's default settings.
                return new Gson().toJson(this);
            }
        }

        public class FinancialResultDataMessage {
            public String errorMessage;
            /**
             * Stays 0 when the key is absent, so a zero cannot be told apart from a missing code.
             */
            public int errorCode;
        }
    }
}
