/*
 * Gson target for the picture upload reply. dsSaida holds a Mensagem list of messages, each with
 * code, description, group and type strings, reached through getResponse().getMessages().
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeInspectionPicturesUploadResponse {

    @SerializedName("dsSaida")
    private HomeInspectionPicturesResponseData response;

    /**
     * Null if the reply lacked dsSaida, so check it before calling getMessages.
     */
    public HomeInspectionPicturesResponseData getResponse() {
        return response;
    }

    public class HomeInspectionPicturesResponseData {

        @SerializedName("Mensagem")
        private ArrayList<HomeInspectionPicturesResponseMessage> messages;

        /**
         * Null rather than empty when Mensagem is absent.
         */
        public ArrayList<HomeInspectionPicturesResponseMessage> getMessages() {
            return messages;
        }
    }

    /**
     * Declared directly in the outer class. The JSON nesting comes only from the messages field.
     */
    public class HomeInspectionPicturesResponseMessage {

        @SerializedName("Codigo")
        private String code;

        @SerializedName("Descricao")
        private String description;

        @SerializedName("Grupo")
        private String group;

        @SerializedName("Tipo")
        private String type;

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
}
