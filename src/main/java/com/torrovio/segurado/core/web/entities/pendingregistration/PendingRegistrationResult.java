/*
 * Gson target for a reply nested as dsSaida, then a Retorno array, then objects holding the
 * strings Codigo, Descricao, Dados and Mensagem.
 */
package com.torrovio.segurado.core.web.entities.pendingregistration;

import com.google.gson.annotations.SerializedName;

public class PendingRegistrationResult {

    @SerializedName("dsSaida")
    public PendingRegistrationResponse response;

    public class PendingRegistrationResponse {

        /**
         * Null when the key is absent, and it can also be an empty array, so check both before
         * reading entries.
         */
        @SerializedName("Retorno")
        public PendingRegistrationData[] data;
    }

    public class PendingRegistrationData {

        @SerializedName("Codigo")
        private String code;

        @SerializedName("Descricao")
        private String description;

        @SerializedName("Dados")
        private String data;

        @SerializedName("Mensagem")
        private String message;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }
    }
}
