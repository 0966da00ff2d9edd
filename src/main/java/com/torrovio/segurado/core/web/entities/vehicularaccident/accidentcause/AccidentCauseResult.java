/*
 * Gson target for the accident-cause reply: a top-level return message and code plus a dsSaida
 * block of five lookup lists covering causes, insured bonds, vehicle damages, damage types and
 * cause complements. Each entry type carries at least a code and a description, and its fields are
 * public as well as exposed through getters, so both access paths read the same value.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.accidentcause;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccidentCauseResult {

    @SerializedName("MsgReturn")
    public String returnMessage;

    /**
     * Stays 0 when the reply omits CodReturn, since Gson leaves unset int fields at their default.
     */
    @SerializedName("CodReturn")
    public int returnCode;

    /**
     * Null when dsSaida is absent, so reading any of the lists needs a null check first.
     */
    @SerializedName("dsSaida")
    public AccidentCauseResponse response;

    /**
     * Causes is a List while the other four are arrays; any of them stays null if its key is
     * missing from the reply.
     */
    public class AccidentCauseResponse {

        @SerializedName("Causas")
        public List<Causes> causes;

        @SerializedName("Vinculo_segurado")
        public InsuredBond[] insuredBonds;

        @SerializedName("Danos_veiculo")
        public VehicleDamages[] vehicleDamages;

        @SerializedName("Tipo_de_danos")
        public DamagesTypes[] damagesTypes;

        @SerializedName("Complemento_Causas")
        public ComplementCauses[] complementCauses;

        public class Causes {

            @SerializedName("cod_caussini")
            public String causeCode;

            @SerializedName("des_caussini")
            public String causeDescription;

            public String getCauseCode() {
                return causeCode;
            }

            public String getCauseDescription() {
                return causeDescription;
            }
        }

        public class InsuredBond {

            @SerializedName("cod_vinculo")
            public String bondCode;

            @SerializedName("des_vinculo")
            public String bondDescription;

            public String getBondCode() {
                return bondCode;
            }

            public String getBondDescription() {
                return bondDescription;
            }
        }

        /**
         * typeCode shares the cod_tipo key and int type with DamagesTypes.typeCode, so the two can
         * be compared directly.
         */
        public class VehicleDamages {

            @SerializedName("cod_dano")
            public int damageCode;


            @SerializedName("desc_dano")
            public String descriptionDamage;

            @SerializedName("cod_tipo")
            public int typeCode;

            public int getDamageCode() {
                return damageCode;
            }

            public String getDescriptionDamage() {
                return descriptionDamage;
            }

            public int getTypeCode() {
                return typeCode;
            }
        }

        public class DamagesTypes {
            @SerializedName("cod_tipo")
            public int typeCode;

            @SerializedName("des_tipo")
            public String descriptionType;

            public String getDescriptionType() {
                return descriptionType;
            }

            public int getTypeCode() {
                return typeCode;
            }
        }

        /**
         * causeCode shares the cod_caussini key with Causes.causeCode, pairing each complement
         * with a cause code alongside its coverage code.
         */
        public class ComplementCauses {
            @SerializedName("cod_caussini")
            public String causeCode;

            @SerializedName("cod_cobertura")
            public String coverageCode;

            @SerializedName("cod_causcpl")
            public String causeComplementCode;

            @SerializedName("des_causcpl")
            public String descriptionComplement;

            /**
             * Stays false when tem_vistoria is absent from the entry.
             */
            @SerializedName("tem_vistoria")
            public boolean survey;

            public String getCauseCode() {
                return causeCode;
            }

            public String getCauseComplementCode() {
                return causeComplementCode;
            }

            public String getCoverageCode() {
                return coverageCode;
            }

            public String getDescriptionComplement() {
                return descriptionComplement;
            }

            public boolean getSurvey() {
                return survey;
            }
        }

    }
}
