/*
 * Holds the signup reply. Gson reads "dsSaida" into SignUpResponse, which carries two independent
 * arrays. "Result" entries each hold an errorField value, and "Mensagem" entries each give a code,
 * description, group and type. Either array is null when its key is absent, so callers need null
 * and length checks before indexing.
 */
package com.torrovio.segurado.core.web.entities.signup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignUpResult {

    public class SignUpResponse implements Serializable {

        public class SignUpResponseMessage implements Serializable {

            @SerializedName ("Codigo")
            public String code;

            @SerializedName ("Descricao")
            public String description;

            @SerializedName ("Grupo")
            public String group;

            @SerializedName ("Tipo")
            public String type;

            public String getCode() {
                return code;
            }

            public String getDescription() {
                return description;
            }

            public String getGroup() {
                return group;
            }

            public String getType() {
                return type;
            }

        }

        public class SignUpResponseData implements Serializable {

            @SerializedName ("CampoErro")
            public String errorField;

            public String getErrorField() {
                return errorField;
            }

        }

        @SerializedName ("Result")
        public SignUpResponseData[] data;

        @SerializedName ("Mensagem")
        public SignUpResponseMessage[] messages;

    }

    @SerializedName ("dsSaida")
    public SignUpResponse response;

}
