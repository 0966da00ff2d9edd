/*
 * Maps the cards reply, where DadosSaida holds a Retorno array of policy items and a Mensagem
 * array of error entries. Each item keeps every value as a String and exposes each one through a
 * getter. An item can also travel as a single JSON string: toString writes it with Gson using the
 * same SerializedName keys that parseItemCardsData reads.
 */
package com.torrovio.segurado.core.web.entities.cards;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CardsResult {
    @SerializedName("DadosSaida")
    public CardsResponse response;

    /**
     * Builds a fresh Gson on each call and parses one item object, not the whole DadosSaida
     * wrapper. Pass it the text from CardsResultData.toString or a single element of the Retorno
     * array.
     */
    public static CardsResponse.CardsResultData parseItemCardsData(String itemCardsJson) {
        return new Gson().fromJson(itemCardsJson, CardsResponse.CardsResultData.class);
    }

    public class CardsResponse {
        @SerializedName("Retorno")
        public CardsResultData[] data;

        @SerializedName("Mensagem")
        public CardsResultDataMessage[] dataCardsMessage;

        /**
         * One policy item. All fields stay strings exactly as sent, so numbers, dates and flags
         * are neither parsed nor validated here.
         */
        public class CardsResultData {
            @SerializedName("codCI")
            public String codCI;
            @SerializedName("numeroApolice")
            public String policyNumber;
            @SerializedName("numeroItem")
            public String policyItem;
            @SerializedName("numeroApoliceConj")
            public String policyConjugateNumber;
            @SerializedName("nomeCorretor")
            public String brokerName;
            @SerializedName("telCorretor")
            public String brokerPhone;
            @SerializedName("localSegurado")
            public String insuredAddress;
            @SerializedName("nomeSegurado")
            public String insuredName;
            @SerializedName("categoriaApolice")
            public String policyCategory;
            @SerializedName("vigenciaSeguro")
            public String insuranceValidity;
            /**
             * The JSON key placaVeiculo is exposed as itemId, so getItemId returns the value of
             * that key.
             */
            @SerializedName("placaVeiculo")
            public String itemId;
            @SerializedName("resumoItem")
            public String resumeItem;
            @SerializedName("valorFranquia")
            public String insuranceDeductible;
            @SerializedName("tipoProduto")
            public String productType;
            /**
             * Kept as the raw string from flagConjugado. No boolean conversion happens here, so
             * callers must compare the text themselves.
             */
            @SerializedName("flagConjugado")
            public String isConjungate;
            @SerializedName("tipoVeiculo")
            public String vehicleType;
            @SerializedName("marcaVeiculo")
            public String vehicleBrand;
            @SerializedName("modeloVeiculo")
            public String vehicleModel;
            @SerializedName("anoModelo")
            public String vehicleModelYear;
            @SerializedName("nivelBonus")
            public String bonusLevel;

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

            @Override
            public String toString() {
                // Serializes the item back to JSON with the SerializedName keys. For example,
                // policyNumber is written as numeroApolice, which is the shape parseItemCardsData
                // expects.
                return new Gson().toJson(this);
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
        }

        /**
         * Has no SerializedName annotations, so Gson matches the JSON keys errorCode and
         * errorMessage directly to the field names. An absent errorCode reads as 0.
         */
        public class CardsResultDataMessage {
            public int errorCode;
            public String errorMessage;
        }
    }
}
