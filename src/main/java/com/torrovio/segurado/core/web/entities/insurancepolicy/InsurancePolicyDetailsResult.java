/*
 * Models the JSON reply that Gson reads for one policy's details. The root key DadosSaida holds
 * side-by-side collections: the policy record (Retorno), coverage branches with nested coverages
 * (Ramo), status messages (Mensagem), drivers with question-and-answer lists, installments, risk
 * factors, benefits and FranquiaObrigatoria entries. Each nested class maps Portuguese JSON keys
 * onto fields through SerializedName and exposes getters, and PolicyCoverageDetails also has
 * setters, so its values can be changed after parsing. Every class implements Serializable, so a
 * parsed reply can be written with Java serialization. Any key missing from the reply leaves its
 * field at the Java default: null, 0 or false.
 */
package com.torrovio.segurado.core.web.entities.insurancepolicy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InsurancePolicyDetailsResult implements Serializable {
    /**
     * Null when the reply lacks DadosSaida; every other field in this tree is reached through it,
     * so check it first.
     */
    @SerializedName("DadosSaida")
    public InsurancePolicyDetailsResponse response;

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * InsurancePolicyDetailsResult, and Java serialization writes that reference along with it.
     */
    public class InsurancePolicyDetailsResponse implements Serializable {
        /**
         * Retorno arrives as an array of Policy records; an absent key leaves it null, and an
         * empty array has no element 0 to read.
         */
        @SerializedName("Retorno")
        public Policy[] policy;

        /**
         * Each Ramo entry carries its own Cobertura array, which gives a two-level
         * branch-to-coverage structure.
         */
        @SerializedName("Ramo")
        public PolicyCoverage[] policyCoverages;

        /**
         * Mensagem sits beside the data arrays, so status entries are read from here and not from
         * inside Retorno.
         */
        @SerializedName("Mensagem")
        public PolicyDetailsResultStatus[] policyDetailsResultStatus;

        @SerializedName("Condutor")
        public PolicyDriver[] policyDrivers;

        @SerializedName("Parcelas")
        public PolicyInstallments[] policyInstallments;

        @SerializedName("AvaliaRisco")
        public PolicyRisk[] policyRisks;

        /**
         * Benefits and FranquiaObrigatoria entries are Lists, which Gson fills with its own
         * ArrayList; the other collections here are plain arrays.
         */
        @SerializedName("Beneficios")
        public List<PolicyBenefits> policyBenefits;

        @SerializedName("FranquiaObrigatoria")
        public List<PolicyMandatoryFranchise> policyMandatoryFranchises;


        /**
         * Pairs des_cobertura with vlr_franquia, both as Strings, so the amount keeps whatever
         * formatting the reply used.
         */
        public class PolicyMandatoryFranchise implements Serializable {
            @SerializedName("des_cobertura")
            public String coverageDescription;

            @SerializedName("vlr_franquia")
            public String franchiseValue;

            public String getCoverageDescription() {
                return coverageDescription;
            }

            public String getFranchiseValue() {
                return franchiseValue;
            }
        }

        /**
         * Maps cod_clausula to codBeneficit and des_beneficio to its description, both kept as
         * text.
         */
        public class PolicyBenefits implements Serializable {
            @SerializedName("cod_clausula")
            public String codBeneficit;

            @SerializedName("des_beneficio")
            public String beneficitDescription;

            public String getBeneficitDescription() {
                return beneficitDescription;
            }

            public String getCodBeneficit() {
                return codBeneficit;
            }
        }

        /**
         * One Parcelas entry. Every field, including valorParcela and dataVencimento, is a String,
         * so amounts and dates must be parsed by the caller before any arithmetic or comparison.
         */
        public class PolicyInstallments implements Serializable {
            @SerializedName("corSituacao")
            public String colorSituation;
            @SerializedName("observacao")
            public String details;
            @SerializedName("dataVencimento")
            public String dueDate;
            @SerializedName("valorParcela")
            public String installmentValue;
            /**
             * paymentCode and paymentLink are copied straight from linhaDigitavel and linkBoleto,
             * with no validation in this class.
             */
            @SerializedName("linhaDigitavel")
            public String paymentCode;
            @SerializedName("linkBoleto")
            public String paymentLink;
            @SerializedName("situacao")
            public String paymentSituation;
            /**
             * numeroApolice, seqEndosso and seqParcela are Strings, so comparing them with
             * Policy.policyNumber needs equals, and any leading zeros in them are kept.
             */
            @SerializedName("numeroApolice")
            public String policyNumber;
            @SerializedName("seqEndosso")
            public String seqEndorsement;
            @SerializedName("seqParcela")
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
         * The policy record from Retorno, with both vehicle and property fields; which fields are
         * filled depends on the reply, and the rest stay null, 0 or false.
         */
        public class Policy implements Serializable {
            @SerializedName("descrAtividade")
            public String activityDescription;
            @SerializedName("descFidelidade")
            public String adhesionDescription;
            @SerializedName("classeBonus")
            public String bonusClass;
            @SerializedName("telCorretor")
            public String brokerPhone;
            @SerializedName("codCI")
            public String ciCode;
            @SerializedName("tipoConstrucao")
            public String constructionType;
            @SerializedName("dataPosicao")
            public String datePosition;
            @SerializedName("tipoDocumento")
            public String documentType;
            @SerializedName("linkDownload")
            public String dowloadLink;
            @SerializedName("nomeFilial")
            public String filialName;
            @SerializedName("flagConjugado")
            public String flagConjugado;
            @SerializedName("valorFranquia")
            public String franchiseValue;
            /**
             * numeroParcelas is an int, unlike most fields here. An absent key reads as 0, and a
             * value Gson cannot read as a number makes parsing throw a JsonSyntaxException.
             */
            @SerializedName("numeroParcelas")
            public int installmentNumber;
            @SerializedName("enderecoCorresp")
            public String insuredAddress;
            @SerializedName("bemSegurado")
            public String insuredBenefit;
            @SerializedName("cidadeCorresp")
            public String insuredCity;
            @SerializedName("nomeSegurado")
            public String insuredName;
            @SerializedName("telefoneCliente")
            public String insuredPhone;
            @SerializedName("ufCorresp")
            public String insuredState;
            @SerializedName("vigenciaSeguro")
            public String insuredValidy;
            @SerializedName("resumoItem")
            public String itemResume;
            @SerializedName("labelAtividade")
            public String labelActivity;
            @SerializedName("nivelBonus")
            public String levelBonus;
            @SerializedName("beneficiarioLocal")
            public String localBeneficiary;
            @SerializedName("localRisco")
            public String localRisk;
            @SerializedName("msgModal")
            public String msgModal;
            /**
             * premioLiquido, custoApolice, juros, IOF and premioTotal are all Strings, so a sum
             * such as net premium plus cost plus IOF needs each value parsed first.
             */
            @SerializedName("premioLiquido")
            public String netPremium;
            @SerializedName("tipoPagamento")
            public String paymentType;
            @SerializedName("plano")
            public String plan;
            @SerializedName("custoApolice")
            public String policyCost;
            /**
             * numeroItem is an int here but a String in the list reply's row, so moving an item
             * number between the two needs a conversion; for example, the row's "3" becomes 3
             * through Integer.parseInt.
             */
            @SerializedName("numeroItem")
            public int policyItem;
            @SerializedName("numeroApolice")
            public String policyNumber;
            @SerializedName("numeroApoliceConj")
            public String policyNumberConj;
            @SerializedName("nomeProduto")
            public String productName;
            @SerializedName("tipoProduto")
            public String productType;
            @SerializedName("dataEmissao")
            public String publishedDate;
            @SerializedName("juros")
            public String rate;
            @SerializedName("IOF")
            public String taxes;
            @SerializedName("premioTotal")
            public String totalPremium;
            /**
             * vigenciaInicio and vigenciaFim are Strings in whatever date format the reply uses;
             * comparing them as text orders them correctly only if that format puts the year
             * first.
             */
            @SerializedName("vigenciaFim")
            public String validityEnd;
            @SerializedName("vigenciaInicio")
            public String validityStart;
            @SerializedName("veiculoCancelado")
            public String vehicleCanceled;
            @SerializedName("chassiVeiculo")
            public String vehicleChassi;
            @SerializedName("placaVeiculo")
            public String vehicleID;
            @SerializedName("anoFabricacao")
            public String vehicleManufacturingYear;
            @SerializedName("modeloVeiculo")
            public String vehicleModel;
            @SerializedName("anoModelo")
            public String vehicleModelYear;
            @SerializedName("numeroPassageiros")
            public int vehicleNumberOfSeats;
            @SerializedName("ufPlaca")
            public String vehicleState;
            @SerializedName("tipoVeiculo")
            public String vehicleType;
            /**
             * flg_vidros is read into a boolean, so a missing key leaves it false.
             */
            @SerializedName("flg_vidros")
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

            public boolean isAutoGlass() {
                return isAutoGlass;
            }

        }

        /**
         * A Ramo entry: the branch code and description plus its Cobertura array. That array stays
         * null when the key is absent, so loops over getCoverageDetails need a null check.
         */
        public class PolicyCoverage implements Serializable {
            @SerializedName("cod_ramo")
            public String codCoverage;

            @SerializedName("des_ramo")
            public String coverageDescription;

            @SerializedName("Cobertura")
            public PolicyCoverageDetails[] coverageDetails;

            public String getCodCoverage() {
                return codCoverage;
            }

            public String getCoverageDescription() {
                return coverageDescription;
            }

            public PolicyCoverageDetails[] getCoverageDetails() {
                return coverageDetails;
            }
        }

        /**
         * One coverage inside a Ramo entry. Unlike the other classes it has setters, and
         * getCoverageDetails returns the array itself, so a value overwritten here is seen by
         * every holder of the parsed reply.
         */
        public class PolicyCoverageDetails implements Serializable {
            @SerializedName("des_cobertura")
            public String coverageDescription;

            @SerializedName("vlr_franquia")
            public String coverageFranchise;

            @SerializedName("vlr_segurado")
            public String coverageValue;

            /**
             * flg_referenciada is kept as a String flag, not a boolean, so callers compare its
             * text; vlr_referenciada below holds an amount, also as text.
             */
            @SerializedName("flg_referenciada")
            public String flagFranchise;

            @SerializedName("des_impressao")
            public String printDescription;

            @SerializedName("vlr_referenciada")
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

        /**
         * One AvaliaRisco entry, pairing a factor description (des_fator) with a sub-factor
         * description (des_subfator).
         */
        public class PolicyRisk implements Serializable {
            @SerializedName("des_subfator")
            public String descSubFactor;
            @SerializedName("des_fator")
            public String riskFactor;

            public String getDescSubFactor() {
                return descSubFactor;
            }

            public String getRiskFactor() {
                return riskFactor;
            }

        }

        /**
         * One Condutor entry. Gson reads its PerguntaCondutor list of question-and-answer items
         * into the public policyAskDriver field, which callers reach directly, as it has no
         * getter.
         */
        public class PolicyDriver implements Serializable {
            @SerializedName("codCondutor")
            public String codDriver;
            /**
             * The cpf key lands in driverID here, the same key under which the request classes
             * send cpfCnpj.
             */
            @SerializedName("cpf")
            public String driverID;
            @SerializedName("nome")
            public String driverName;
            @SerializedName("tipo")
            public String driverType;

            @SerializedName("PerguntaCondutor")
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

        /**
         * A PerguntaCondutor item: codFator identifies the factor, and pergunta and resposta hold
         * the question and answer as text.
         */
        public class PolicyAskDriver implements Serializable {
            @SerializedName("codFator")
            public String codFactor;

            @SerializedName("resposta")
            public String driverAwnser;

            @SerializedName("pergunta")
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
         * Reads the same three keys as PolicyAskDriver (codFator, resposta and pergunta) into
         * codDetail, insuredResponse and question.
         */
        public class PolicyDriverDetails implements Serializable {
            @SerializedName("codFator")
            public String codDetail;
            @SerializedName("resposta")
            public String insuredResponse;
            @SerializedName("pergunta")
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

        /**
         * A Mensagem entry. errorCode is an int, so an absent key reads as 0 and cannot be told
         * apart from an explicit code of 0.
         */
        public class PolicyDetailsResultStatus implements Serializable {
            @SerializedName("errorCode")
            public int errorCode;
            @SerializedName("errorMessage")
            public String errorMessage;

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
