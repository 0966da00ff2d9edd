package com.torrovio.segurado.core.web.entities.insurancepolicy;

import com.google.gson.r.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type is a non-static inner class, so each instance keeps a reference to its
 * enclosing object. Java serialization of any nested value also writes its enclosing objects, so
 * this class and the response must stay Serializable.
 */
public class InsurancePolicyDetailsResult implements Serializable {
    @c_2("DadosSaida")
    public InsurancePolicyDetailsResponse response;

    /**
     * Fields have no initializers, so any of them may be null as well as empty, and callers must
     * check both. Creating a nested object outside this class needs an enclosing instance, as in
     * response.new PolicyBenefits().
     */
    public class InsurancePolicyDetailsResponse implements Serializable {
        @c_2("Retorno")
        public Policy[] policy;

        @c_2("Ramo")
        public PolicyCoverage[] policyCoverages;

        /**
         * Status entries are a separate array from the data, so data and status can each be
         * present or absent independently.
         */
        @c_2("Mensagem")
        public PolicyDetailsResultStatus[] policyDetailsResultStatus;

        @c_2("Condutor")
        public PolicyDriver[] policyDrivers;

        @c_2("Parcelas")
        public PolicyInstallments[] policyInstallments;

        @c_2("AvaliaRisco")
        public PolicyRisk[] policyRisks;

        /**
         * The last two collections are Lists while the others are arrays; code that walks them
         * must handle both shapes.
         */
        @c_2("Beneficios")
        public List<PolicyBenefits> policyBenefits;

        @c_2("FranquiaObrigatoria")
        public List<PolicyMandatoryFranchise> policyMandatoryFranchises;


        /**
         * Same keys as the first two of PolicyCoverageDetails (des_cobertura, vlr_franquia), but a
         * separate type. A change to one does not carry over to the other.
         */
        public class PolicyMandatoryFranchise implements Serializable {
            @c_2("des_cobertura")
            public String coverageDescription;

            /**
             * Kept as text. Amounts are not parsed here, so any formatting from the reply passes
             * through unchanged.
             */
            @c_2("vlr_franquia")
            public String franchiseValue;

            public String getCoverageDescription() {
                return coverageDescription;
            }

            public String getFranchiseValue() {
                return franchiseValue;
            }
        }

        public class PolicyBenefits implements Serializable {
            @c_2("cod_clausula")
            public String codBeneficit;

            @c_2("des_beneficio")
            public String beneficitDescription;

            public String getBeneficitDescription() {
                return beneficitDescription;
            }

            public String getCodBeneficit() {
                return codBeneficit;
            }
        }

        /**
         * Due date, amount and sequence numbers are all Strings. Sorting by date or adding amounts
         * needs parsing by the caller, and lexical order of "10" sorts before "9".
         */
        public class PolicyInstallments implements Serializable {
            @c_2("corSituacao")
            public String colorSituation;
            @c_2("observacao")
            public String details;
            @c_2("dataVencimento")
            public String dueDate;
            @c_2("valorParcela")
            public String installmentValue;
            @c_2("linhaDigitavel")
            public String paymentCode;
            @c_2("linkBoleto")
            public String paymentLink;
            @c_2("situacao")
            public String paymentSituation;
            /**
             * Uses the same key as Policy.policyNumber.
             */
            @c_2("numeroApolice")
            public String policyNumber;
            @c_2("seqEndosso")
            public String seqEndorsement;
            @c_2("seqParcela")
            public String seqInstallment;

            public String getColorSituation() {
                return colorSituation;
            }

            public String getDetails() {
                return details;
            }

            public String getDueDate() {
                return dueDate;
            }

            public String getInstallmentValue() {
                return installmentValue;
            }

            public String getPaymentCode() {
                return paymentCode;
            }

            public String getPaymentLink() {
                return paymentLink;
            }

            public String getPaymentSituation() {
                return paymentSituation;
            }

            public String getPolicyNumber() {
                return policyNumber;
            }

            public String getSeqEndorsement() {
                return seqEndorsement;
            }

            public String getSeqInstallment() {
                return seqInstallment;
            }

        }


        /**
         * Strings absent from the reply stay null. The three int fields and the boolean default to
         * 0 or false, so for those a missing value cannot be told apart from a real 0 or false.
         */
        public class Policy implements Serializable {
            @c_2("descrAtividade")
            public String activityDescription;
            @c_2("descFidelidade")
            public String adhesionDescription;
            @c_2("classeBonus")
            public String bonusClass;
            @c_2("telCorretor")
            public String brokerPhone;
            @c_2("codCI")
            public String ciCode;
            @c_2("tipoConstrucao")
            public String constructionType;
            @c_2("dataPosicao")
            public String datePosition;
            @c_2("tipoDocumento")
            public String documentType;
            @c_2("linkDownload")
            public String dowloadLink;
            @c_2("nomeFilial")
            public String filialName;
            @c_2("flagConjugado")
            public String flagConjugado;
            @c_2("valorFranquia")
            public String franchiseValue;
            /**
             * One of the few non-String fields, so its Java type must match what the reply sends.
             */
            @c_2("numeroParcelas")
            public int installmentNumber;
            @c_2("enderecoCorresp")
            public String insuredAddress;
            @c_2("bemSegurado")
            public String insuredBenefit;
            @c_2("cidadeCorresp")
            public String insuredCity;
            @c_2("nomeSegurado")
            public String insuredName;
            @c_2("telefoneCliente")
            public String insuredPhone;
            @c_2("ufCorresp")
            public String insuredState;
            @c_2("vigenciaSeguro")
            public String insuredValidy;
            @c_2("resumoItem")
            public String itemResume;
            @c_2("labelAtividade")
            public String labelActivity;
            @c_2("nivelBonus")
            public String levelBonus;
            @c_2("beneficiarioLocal")
            public String localBeneficiary;
            @c_2("localRisco")
            public String localRisk;
            @c_2("msgModal")
            public String msgModal;
            @c_2("premioLiquido")
            public String netPremium;
            @c_2("tipoPagamento")
            public String paymentType;
            @c_2("plano")
            public String plan;
            @c_2("custoApolice")
            public String policyCost;
            /**
             * Read as int here, while the list result reads the same key "numeroItem" into a
             * String. Values compared across the two need converting, e.g. "1" against 1.
             */
            @c_2("numeroItem")
            public int policyItem;
            @c_2("numeroApolice")
            public String policyNumber;
            @c_2("numeroApoliceConj")
            public String policyNumberConj;
            @c_2("nomeProduto")
            public String productName;
            @c_2("tipoProduto")
            public String productType;
            @c_2("dataEmissao")
            public String publishedDate;
            @c_2("juros")
            public String rate;
            @c_2("IOF")
            public String taxes;
            @c_2("premioTotal")
            public String totalPremium;
            @c_2("vigenciaFim")
            public String validityEnd;
            @c_2("vigenciaInicio")
            public String validityStart;
            @c_2("veiculoCancelado")
            public String vehicleCanceled;
            @c_2("chassiVeiculo")
            public String vehicleChassi;
            @c_2("placaVeiculo")
            public String vehicleID;
            @c_2("anoFabricacao")
            public String vehicleManufacturingYear;
            @c_2("modeloVeiculo")
            public String vehicleModel;
            @c_2("anoModelo")
            public String vehicleModelYear;
            /**
             * Also an int; 0 is what an absent value leaves.
             */
            @c_2("numeroPassageiros")
            public int vehicleNumberOfSeats;
            @c_2("ufPlaca")
            public String vehicleState;
            @c_2("tipoVeiculo")
            public String vehicleType;
            @c_2("flg_vidros")
            public boolean isAutoGlass;

            public String getActivityDescription() {
                return activityDescription;
            }

            public String getAdhesionDescription() {
                return adhesionDescription;
            }

            public String getBonusClass() {
                return bonusClass;
            }

            public String getBrokerPhone() {
                return brokerPhone;
            }

            public String getCiCode() {
                return ciCode;
            }

            public String getConstructionType() {
                return constructionType;
            }

            public String getDatePosition() {
                return datePosition;
            }

            public String getDocumentType() {
                return documentType;
            }

            public String getDowloadLink() {
                return dowloadLink;
            }

            public String getFilialName() {
                return filialName;
            }

            public String getFlagConjugado() {
                return flagConjugado;
            }

            public String getFranchiseValue() {
                return franchiseValue;
            }

            public int getInstallmentNumber() {
                return installmentNumber;
            }

            public String getInsuredAddress() {
                return insuredAddress;
            }

            public String getInsuredBenefit() {
                return insuredBenefit;
            }

            public String getInsuredCity() {
                return insuredCity;
            }

            public String getInsuredName() {
                return insuredName;
            }

            public String getInsuredPhone() {
                return insuredPhone;
            }

            public String getInsuredState() {
                return insuredState;
            }

            public String getInsuredValidy() {
                return insuredValidy;
            }

            public String getItemResume() {
                return itemResume;
            }

            public String getLabelActivity() {
                return labelActivity;
            }

            public String getLevelBonus() {
                return levelBonus;
            }

            public String getLocalBeneficiary() {
                return localBeneficiary;
            }

            public String getLocalRisk() {
                return localRisk;
            }

            public String getMsgModal() {
                return msgModal;
            }

            public String getNetPremium() {
                return netPremium;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public String getPlan() {
                return plan;
            }

            public String getPolicyCost() {
                return policyCost;
            }

            public int getPolicyItem() {
                return policyItem;
            }

            public String getPolicyNumber() {
                return policyNumber;
            }

            public String getPolicyNumberConj() {
                return policyNumberConj;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductType() {
                return productType;
            }

            public String getPublishedDate() {
                return publishedDate;
            }

            public String getRate() {
                return rate;
            }

            public String getTaxes() {
                return taxes;
            }

            public String getTotalPremium() {
                return totalPremium;
            }

            public String getValidityEnd() {
                return validityEnd;
            }

            public String getValidityStart() {
                return validityStart;
            }

            public String getVehicleCanceled() {
                return vehicleCanceled;
            }

            public String getVehicleChassi() {
                return vehicleChassi;
            }

            public String getVehicleID() {
                return vehicleID;
            }

            public String getVehicleManufacturingYear() {
                return vehicleManufacturingYear;
            }

            public String getVehicleModel() {
                return vehicleModel;
            }

            public String getVehicleModelYear() {
                return vehicleModelYear;
            }

            public int getVehicleNumberOfSeats() {
                return vehicleNumberOfSeats;
            }

            public String getVehicleState() {
                return vehicleState;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            /**
             * Shares its name with the field. Java allows this because fields and methods live in
             * separate namespaces.
             */
            public boolean isAutoGlass() {
                return isAutoGlass;
            }

        }

        /**
         * Groups PolicyCoverageDetails entries under one cod_ramo. The nested array may be null.
         */
        public class PolicyCoverage implements Serializable {
            @c_2("cod_ramo")
            public String codCoverage;

            @c_2("des_ramo")
            public String coverageDescription;

            @c_2("Cobertura")
            public PolicyCoverageDetails[] coverageDetails;

            public String getCodCoverage() {
                return codCoverage;
            }

            public String getCoverageDescription() {
                return coverageDescription;
            }

            /**
             * Returns the stored array itself, not a copy, so edits by the caller show in this
             * object.
             */
            public PolicyCoverageDetails[] getCoverageDetails() {
                return coverageDetails;
            }
        }

        /**
         * The only type here with setters. Because getCoverageDetails hands out the stored array,
         * values set on its elements change the held response.
         */
        public class PolicyCoverageDetails implements Serializable {
            @c_2("des_cobertura")
            public String coverageDescription;

            @c_2("vlr_franquia")
            public String coverageFranchise;

            @c_2("vlr_segurado")
            public String coverageValue;

            /**
             * Flag kept as a String rather than a boolean, so tests must compare text.
             */
            @c_2("flg_referenciada")
            public String flagFranchise;

            @c_2("des_impressao")
            public String printDescription;

            @c_2("vlr_referenciada")
            public String referenceValue;

            public String getCoverageDescription() {
                return coverageDescription;
            }

            public String getCoverageFranchise() {
                return coverageFranchise;
            }

            public String getCoverageValue() {
                return coverageValue;
            }

            public String getFlagFranchise() {
                return flagFranchise;
            }

            public String getPrintDescription() {
                return printDescription;
            }

            public String getReferenceValue() {
                return referenceValue;
            }

            public void setCoverageDescription(String coverageDescription) {
                this.coverageDescription = coverageDescription;
            }

            public void setCoverageFranchise(String coverageFranchise) {
                this.coverageFranchise = coverageFranchise;
            }

            public void setCoverageValue(String coverageValue) {
                this.coverageValue = coverageValue;
            }

            public void setFlagFranchise(String flagFranchise) {
                this.flagFranchise = flagFranchise;
            }

            public void setPrintDescription(String printDescription) {
                this.printDescription = printDescription;
            }

            public void setReferenceValue(String referenceValue) {
                this.referenceValue = referenceValue;
            }
        }

        public class PolicyRisk implements Serializable {
            @c_2("des_subfator")
            public String descSubFactor;
            @c_2("des_fator")
            public String riskFactor;

            public String getDescSubFactor() {
                return descSubFactor;
            }

            public String getRiskFactor() {
                return riskFactor;
            }

        }

        /**
         * policyAskDriver has no getter and is read through the public field.
         */
        public class PolicyDriver implements Serializable {
            @c_2("codCondutor")
            public String codDriver;
            /**
             * Key "cpf" as in the requests, but this value belongs to the driver entry, not to the
             * caller.
             */
            @c_2("cpf")
            public String driverID;
            @c_2("nome")
            public String driverName;
            @c_2("tipo")
            public String driverType;

            @c_2("PerguntaCondutor")
            public List<PolicyAskDriver> policyAskDriver;

            public String getCodDriver() {
                return codDriver;
            }

            public String getDriverID() {
                return driverID;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getDriverType() {
                return driverType;
            }
        }

        public class PolicyAskDriver implements Serializable {
            @c_2("codFator")
            public String codFactor;

            @c_2("resposta")
            public String driverAwnser;

            @c_2("pergunta")
            public String driverQuestion;

            public String getCodFactor() {
                return codFactor;
            }

            public String getDriverAwnser() {
                return driverAwnser;
            }

            public String getDriverQuestion() {
                return driverQuestion;
            }
        }

        /**
         * Same three keys as PolicyAskDriver under other field names. The two are distinct Java
         * types and cannot be used in place of each other.
         */
        public class PolicyDriverDetails implements Serializable {
            @c_2("codFator")
            public String codDetail;
            @c_2("resposta")
            public String insuredResponse;
            @c_2("pergunta")
            public String question;

            public String getCodDetail() {
                return codDetail;
            }

            public String getInsuredResponse() {
                return insuredResponse;
            }

            public String getQuestion() {
                return question;
            }
        }

        public class PolicyDetailsResultStatus implements Serializable {
            /**
             * An int, so an absent code cannot be told apart from 0.
             */
            @c_2("errorCode")
            public int errorCode;
            @c_2("errorMessage")
            public String errorMessage;

            /**
             * Explicit no-arg constructor. As an inner class it still needs an enclosing response
             * to be called.
             */
            public PolicyDetailsResultStatus() {
            }

            public int getErrorCode() {
                return errorCode;
            }

            public String getErrorMessage() {
                return errorMessage;
            }

        }
    }
}
