package com.torrovio.segurado.core.web.entities.insurancepolicy;

import com.google.gson.Gson;
import com.google.gson.r.c_2;

import java.io.Serializable;

public class InsurancePolicyListResult {

    @c_2("DadosSaida")
    public InsurancePolicyListResponse response;

    /**
     * Both arrays may be null or empty; nothing supplies a default.
     */
    public class InsurancePolicyListResponse {

        @c_2("Retorno")
        public InsurancePolicyListResultData[] data;
        @c_2("Mensagem")
        public InsurancePolicyListResultDataMessage[] dataPolicyMessage;

        /**
         * These fields carry no annotation. With Gson an unannotated field is matched by its own
         * name, so renaming one changes the key it reads.
         */
        public class InsurancePolicyListResultDataMessage {
            public int errorCode;
            public String errorMessage;
        }

        /**
         * Every field is a String, including numeroItem, which Policy in the details result reads
         * as an int.
         */
        public class InsurancePolicyListResultData implements Serializable {
            @c_2("nivelBonus")
            public String bonusLevel;
            @c_2("nomeCorretor")
            public String brokerName;
            @c_2("telCorretor")
            public String brokerPhone;
            @c_2("codCI")
            public String codCI;
            @c_2("valorFranquia")
            public String insuranceDeductible;
            @c_2("vigenciaSeguro")
            public String insuranceValidity;
            @c_2("localSegurado")
            public String insuredAddress;
            @c_2("nomeSegurado")
            public String insuredName;
            @c_2("flagConjugado")
            public String isConjungate;
            /**
             * Key placaVeiculo, the same one Policy stores as vehicleID.
             */
            @c_2("placaVeiculo")
            public String itemId;
            @c_2("categoriaApolice")
            public String policyCategory;
            @c_2("numeroApoliceConj")
            public String policyConjugateNumber;
            @c_2("numeroItem")
            public String policyItem;
            @c_2("numeroApolice")
            public String policyNumber;
            @c_2("tipoProduto")
            public String productType;
            @c_2("resumoItem")
            public String resumeItem;
            @c_2("marcaVeiculo")
            public String vehicleBrand;
            @c_2("modeloVeiculo")
            public String vehicleModel;
            @c_2("anoModelo")
            public String vehicleModelYear;
            @c_2("tipoVeiculo")
            public String vehicleType;


            /**
             * Explicit no-arg constructor. Being an inner class, it still needs an enclosing
             * InsurancePolicyListResponse to be called.
             */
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

            @Override
            public String toString() {
                // Creates a new Gson on every call, so calling this in a loop repeats that setup
                // each time.
                return new Gson().s(this);
            }
        }
    }
}
