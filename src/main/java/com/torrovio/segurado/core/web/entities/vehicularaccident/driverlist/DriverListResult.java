/*
 * Gson target for the driver list reply. dsSaida holds the DetalhePerfilMot2 list of driver rows
 * and a Mensagem array of status messages. Each row carries item, client and profile codes, the
 * driver's name, birth date and CPF, and a factor and subfactor pair, each given as a code and a
 * description. All values are strings. Fields are public and also exposed through getters. Absent
 * keys leave their fields null, so callers check response and the list before iterating.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.driverlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverListResult {

    @SerializedName("dsSaida")
    public DriverListResponse response;

    public class DriverListResponse {

        /**
         * Rows keep the order the server sent. No sorting or grouping by driver happens here.
         */
        @SerializedName("DetalhePerfilMot2")
        public List<DriverListData> driverListData;

        public class DriverListData {
            @SerializedName("NUM_ITEM")
            public String itemNumber;

            @SerializedName("COD_CLIENTE")
            public String clientCode;

            @SerializedName("Nome_cli")
            public String driverName;

            @SerializedName("DAT_NASCIMENTO")
            public String birthDate;

            @SerializedName("CPFCGC")
            public String cpf;

            /**
             * FLG_MOTPRIN arrives as a raw string, and this class does not interpret its values.
             */
            @SerializedName("FLG_MOTPRIN")
            public String motprinFlag;

            @SerializedName("COD_PERFIL")
            public String profileCode;

            @SerializedName("COD_FATOR")
            public String factorCode;

            @SerializedName("DES_FATOR")
            public String factorDescription;

            @SerializedName("COD_SUBFATOR")
            public String subfactorCode;

            @SerializedName("DES_SUBFATOR")
            public String subfactorDescription;

            /**
             * Getters return the stored strings unchanged. The public fields can also be read or
             * written directly.
             */
            public String getBirthDate() {
                return birthDate;
            }

            public String getClientCode() {
                return clientCode;
            }

            public String getCpf() {
                return cpf;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getFactorCode() {
                return factorCode;
            }

            public String getFactorDescription() {
                return factorDescription;
            }

            public String getItemNumber() {
                return itemNumber;
            }

            public String getMotprinFlag() {
                return motprinFlag;
            }

            public String getProfileCode() {
                return profileCode;
            }

            public String getSubfactorCode() {
                return subfactorCode;
            }

            public String getSubfactorDescription() {
                return subfactorDescription;
            }

        }

        /**
         * Each message holds code, description, group and type exactly as sent. Nothing here
         * checks the type, so callers decide what counts as an error.
         */
        @SerializedName("Mensagem")
        public DriverListResponse.DriverListMessage[] message;

        public class DriverListMessage {
            @SerializedName("Codigo")
            public String messageCode;

            @SerializedName("Descricao")
            public String messageDescription;

            @SerializedName("Grupo")
            public String messageGroup;

            @SerializedName("Tipo")
            public String messageType;

            public String getMessageCode() {
                return messageCode;
            }

            public String getMessageDescription() {
                return messageDescription;
            }

            public String getMessageGroup() {
                return messageGroup;
            }

            public String getMessageType() {
                return messageType;
            }
        }
    }
}
