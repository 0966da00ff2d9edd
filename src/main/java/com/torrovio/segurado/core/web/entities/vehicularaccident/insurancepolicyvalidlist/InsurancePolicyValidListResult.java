/*
 * Maps the JSON reply of the valid-policy list query into nested objects. The top-level key
 * "DadosSaida" fills response, whose "Retorno" array carries one InsurancePolicyActualData per
 * policy record and whose "Mensagem" array carries error code and text pairs. Gson fills the
 * public fields by their annotated keys, and the getters only read them back. Every value,
 * including dates, years and codes, is kept as the raw String sent by the service, so any parsing
 * or comparison is left to callers.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.insurancepolicyvalidlist;

import com.google.gson.annotations.SerializedName;

/**
 * Suppresses unused-member warnings, since Gson assigns these fields by reflection rather than
 * through code the compiler can see.
 */
@SuppressWarnings("unused")
public class InsurancePolicyValidListResult {

    /**
     * Stays null when the reply has no "DadosSaida" key, so callers must check it before reaching
     * data or dataMessage.
     */
    @SerializedName("DadosSaida")
    public InsurancePolicyActualRespose response;

    /**
     * A non-static inner class, so each instance belongs to an enclosing
     * InsurancePolicyValidListResult; it is filled from the "DadosSaida" object.
     */
    public class InsurancePolicyActualRespose {
        /**
         * Either array stays null if its key is absent and is empty when the service sends an
         * empty array, so code that indexes into it should check both cases.
         */
        @SerializedName("Retorno")
        public InsurancePolicyActualData[] data;

        /**
         * Holds the service messages; the same key "Mensagem" is reused inside each element for
         * the text itself.
         */
        @SerializedName("Mensagem")
        public InsurancePolicyActualMessage[] dataMessage;

        /**
         * One policy record; the start, end and transmission dates arrive as text in whatever
         * format the service uses, so comparing them as dates requires parsing them first.
         */
        public class InsurancePolicyActualData {
            @SerializedName("codEmpresa")
            public String companyCode;
            @SerializedName("codSucursal")
            public String branchOfficeCode;
            @SerializedName("codCobertura")
            public String coverageCode;
            @SerializedName("datTransmissao")
            public String dateTransmission;
            @SerializedName("fimVigencia")
            public String endInsurancePolicy;
            @SerializedName("flagConjugado")
            public String conjugatedFlag;
            @SerializedName("iniVigencia")
            public String startInsurancePolicy;
            @SerializedName("nomeSegurado")
            public String insuredName;
            @SerializedName("numeroApolice")
            public String policyNumber;
            @SerializedName("numeroApoliceConj")
            public String policyNumberConj;
            @SerializedName("numeroItem")
            public String itemNumber;
            @SerializedName("tipoProduto")
            public String productType;
            @SerializedName("tipDocum")
            public String documentType;
            @SerializedName("seqEndosso")
            public String endossoSequence;
            @SerializedName("endereco")
            public String insuredAddress;
            @SerializedName("complEndereco")
            public String insuredAddressComplement;
            @SerializedName("numEndereco")
            public String insuredAddressNumber;
            @SerializedName("bairro")
            public String insuredNeighborhood;
            @SerializedName("cidade")
            public String insuredCity;
            @SerializedName("uf")
            public String insuredState;
            @SerializedName("cep")
            public String insuredZipCode;
            @SerializedName("codCarteira")
            public String walletCode;
            @SerializedName("seqDocum")
            public String documentSequence;
            /**
             * Both years are Strings, so a numeric comparison such as model year against
             * manufacturing year needs a parse first.
             */
            @SerializedName("anoFabric")
            public String vehicleYearManufacturing;
            @SerializedName("anoModelo")
            public String vehicleYearModel;
            @SerializedName("chassi")
            public String chassi;
            @SerializedName("combustivel")
            public String fuel;
            @SerializedName("codCombustivel")
            public String fuelCode;
            @SerializedName("codModelo")
            public String vehicleModelCode;
            /**
             * The code key "codTipoVeiculo" goes to vehicleCode, while the description key
             * "descTipoVeiculo" below goes to vehicleType.
             */
            @SerializedName("codTipoVeiculo")
            public String vehicleCode;
            @SerializedName("descTipoVeiculo")
            public String vehicleType;
            @SerializedName("modeloVeiculo")
            public String vehicleModel;
            @SerializedName("marcaVeiculo")
            public String vehicleBrand;
            /**
             * The key "placaVeiculo" lands in vehicleItem and is read by getVehicleItem, so
             * searching for the JSON name will not find a matching Java name.
             */
            @SerializedName("placaVeiculo")
            public String vehicleItem;
            @SerializedName("renavam")
            public String renavam;
            /**
             * The key "tipoModelo" fills vehicleModelType, separate from vehicleModel
             * ("modeloVeiculo") and vehicleModelCode ("codModelo").
             */
            @SerializedName("tipoModelo")
            public String vehicleModelType;

            /**
             * Gives the same result as getBranchOfficeCode below; both names read
             * branchOfficeCode, so callers may use either.
             */
            public String getbranchOfficeCode() {
                return branchOfficeCode;
            }

            public String getBranchOfficeCode() {
                return branchOfficeCode;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public String getCoverageCode() {
                return coverageCode;
            }

            public String getDateTransmission() {
                return dateTransmission;
            }

            public String getEndInsurancePolicy() {
                return endInsurancePolicy;
            }

            /**
             * Gives the same result as getConjugatedFlag below; both read conjugatedFlag.
             */
            public String getconjugatedFlag() {
                return conjugatedFlag;
            }

            public String getConjugatedFlag() {
                return conjugatedFlag;
            }

            public String getStartInsurancePolicy() {
                return startInsurancePolicy;
            }

            public String getInsuredName() {
                return insuredName;
            }

            public String getPolicyNumber() {
                return policyNumber;
            }

            public String getPolicyNumberConj() {
                return policyNumberConj;
            }

            public String getItemNumber() {
                return itemNumber;
            }

            public String getProductType() {
                return productType;
            }

            public String getDocumentType() {
                return documentType;
            }

            public String getEndossoSequence() {
                return endossoSequence;
            }

            public String getInsuredAddress() {
                return insuredAddress;
            }

            public String getInsuredAddressComplement() {
                return insuredAddressComplement;
            }

            public String getInsuredAddressNumber() {
                return insuredAddressNumber;
            }

            public String getInsuredNeighborhood() {
                return insuredNeighborhood;
            }

            public String getInsuredCity() {
                return insuredCity;
            }

            public String getInsuredState() {
                return insuredState;
            }

            public String getInsuredZipCode() {
                return insuredZipCode;
            }

            public String getWalletCode() {
                return walletCode;
            }

            public String getDocumentSequence() {
                return documentSequence;
            }

            public String getVehicleYearManufacturing() {
                return vehicleYearManufacturing;
            }

            public String getVehicleYearModel() {
                return vehicleYearModel;
            }

            public String getChassi() {
                return chassi;
            }

            public String getFuel() {
                return fuel;
            }

            public String getFuelCode() {
                return fuelCode;
            }

            public String getVehicleModelCode() {
                return vehicleModelCode;
            }

            public String getVehicleCode() {
                return vehicleCode;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            public String getVehicleModel() {
                return vehicleModel;
            }

            public String getVehicleBrand() {
                return vehicleBrand;
            }

            public String getVehicleItem() {
                return vehicleItem;
            }

            public String getRenavam() {
                return renavam;
            }

            public String getVehicleModelType() {
                return vehicleModelType;
            }
        }

        /**
         * One entry of the "Mensagem" array; errorCode and message stay null when their keys are
         * absent.
         */
        public class InsurancePolicyActualMessage {
            @SerializedName("codErro")
            public String errorCode;
            /**
             * Uses the same key as the enclosing array "Mensagem", but here it is a single string
             * inside each element, so only the nesting tells the two apart.
             */
            @SerializedName("Mensagem")
            public String message;

            public String getErrorCode() {
                return errorCode;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
