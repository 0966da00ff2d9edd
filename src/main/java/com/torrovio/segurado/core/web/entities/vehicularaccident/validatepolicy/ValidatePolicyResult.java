/*
 * Gson target for the policy validation reply: "dsSaida" holds a "Mensagem" array of entries, each
 * with an integer return code and a message.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.validatepolicy;

import com.google.gson.annotations.SerializedName;

public class ValidatePolicyResult {
    @SerializedName("dsSaida")
    public ValidatePolicyRespose response;

    public class ValidatePolicyRespose {
        @SerializedName("Mensagem")
        public ValidatePolicyMessage[] dataMessage;

        public class ValidatePolicyMessage {
            /**
             * Read as an int from "cod_retorno", so an entry without this key reads as 0.
             */
            @SerializedName("cod_retorno")
            public int code;
            @SerializedName("msg_retorno")
            public String message;

            public int getCode() {
                return this.code;
            }

            public String getMessage() {
                return this.message;
            }
        }
    }
}
