/*
 * Gson target for the state (UF) list reply. "DsUfResponse" holds two independent arrays: the
 * states, each with a code and a description, and a "Saida" array of error code and message
 * entries. A caller can check dataMessage for an error and read data for the states; either array
 * stays null when its key is absent.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.uflist;

import com.google.gson.annotations.SerializedName;

public class UfListResult {
    @SerializedName("DsUfResponse")
    public UfListResponse response;

    public class UfListResponse{
        /**
         * One element per state, in the order the server sends them.
         */
        @SerializedName("UfResponse")
        public UfListData[] data;
        /**
         * Error entries carry codErro as a String, so callers compare the code as text.
         */
        @SerializedName("Saida")
        public UfListReturn[] dataMessage;

        public class UfListReturn {

            @SerializedName("codErro")
            public String errorCode;
            @SerializedName("Mensagem")
            public String message;

            public String getErrorCode() {
                return this.errorCode;
            }

            public String getMessage() {
                return this.message;
            }
        }

        public class UfListData {
            @SerializedName("descUf")
            public String stateDescription;
            @SerializedName("codUf")
            public String stateCode;

            public String getStateCode() {
                return this.stateCode;
            }

            public String getStateDescription() {
                return this.stateDescription;
            }
        }
    }
}
