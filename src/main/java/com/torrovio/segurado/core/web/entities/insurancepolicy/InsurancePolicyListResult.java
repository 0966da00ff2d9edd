/*
 * Models the JSON reply that Gson reads for a policy list. The root object DadosSaida holds a
 * Retorno array of per-policy rows and a Mensagem array of error codes and messages. Each row maps
 * Portuguese keys onto String fields and can print itself back as JSON through toString. Callers
 * walk response, then data or dataPolicyMessage, and each of these stays null when its key is
 * absent.
 */
package com.torrovio.segurado.core.web.entities.insurancepolicy;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InsurancePolicyListResult {

    /**
     * Stays null if the reply has no DadosSaida key, so callers check it before reading either
     * array.
     */
    @SerializedName("DadosSaida")
    public InsurancePolicyListResponse response;

    public class InsurancePolicyListResponse {

        /**
         * One element per policy row; an empty array means no rows, while null means the Retorno
         * key was absent.
         */
        @SerializedName("Retorno")
        public InsurancePolicyListResultData[] data;
        @SerializedName("Mensagem")
        public InsurancePolicyListResultDataMessage[] dataPolicyMessage;

        /**
         * Has no SerializedName annotations, so the JSON keys must match the field names errorCode
         * and errorMessage exactly; a missing errorCode reads as 0.
         */
        public class InsurancePolicyListResultDataMessage {
            public int errorCode;
            public String errorMessage;
        }

        /**
         * Every field here is a String, including numeroItem and anoModelo, so numbers arrive as
         * text and any parsing is left to the caller.
         */
        public class InsurancePolicyListResultData implements Serializable {
            @SerializedName("nivelBonus")
            public String bonusLevel;
            @SerializedName("nomeCorretor")
            public String brokerName;
            @SerializedName("telCorretor")
            public String brokerPhone;
            @SerializedName("codCI")
            public String codCI;
            @SerializedName("valorFranquia")
            public String insuranceDeductible;
            @SerializedName("vigenciaSeguro")
            public String insuranceValidity;
            @SerializedName("localSegurado")
            public String insuredAddress;
            @SerializedName("nomeSegurado")
            public String insuredName;
            @SerializedName("flagConjugado")
            public String isConjungate;
            /**
             * The key placaVeiculo lands in itemId, so a row's item identifier is whatever the
             * reply puts under that key.
             */
            @SerializedName("placaVeiculo")
            public String itemId;
            @SerializedName("categoriaApolice")
            public String policyCategory;
            @SerializedName("numeroApoliceConj")
            public String policyConjugateNumber;
            @SerializedName("numeroItem")
            public String policyItem;
            @SerializedName("numeroApolice")
            public String policyNumber;
            @SerializedName("tipoProduto")
            public String productType;
            @SerializedName("resumoItem")
            public String resumeItem;
            @SerializedName("marcaVeiculo")
            public String vehicleBrand;
            @SerializedName("modeloVeiculo")
            public String vehicleModel;
            @SerializedName("anoModelo")
            public String vehicleModelYear;
            @SerializedName("tipoVeiculo")
            public String vehicleType;


            public InsurancePolicyListResultData() {
            }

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

            /**
             * Serializes the row with a fresh Gson on default settings, so the output uses the
             * SerializedName keys such as nivelBonus and leaves out any field that is null.
             */
            @Override
            public String toString() {
                return new Gson().toJson(this);
            }
        }
    }
}
