/*
 * Gson target for the city-code reply: DadosSaida holds a Retorno array of city records and a
 * Mensagem array of messages, kept in fields named accidentCauseData and accidentCauseMessage.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.citycode;

import com.google.gson.annotations.SerializedName;

public class CityCodeResult {

    @SerializedName("DadosSaida")
    public CityCodeResponse response;

    public class CityCodeResponse {

        @SerializedName("Retorno")
        public CityCodeData[] accidentCauseData;

        @SerializedName("Mensagem")
        public CityCodeMessage[] accidentCauseMessage;

        public class CityCodeData {
            @SerializedName("codigo")
            public String code;

            @SerializedName("cidade")
            public String city;

            @SerializedName("estado")
            public String state;

            public String getCode() {
                return code;
            }

            public String getCity() {
                return city;
            }

            public String getState() {
                return state;
            }
        }

        /**
         * These fields carry no SerializedName, so Gson maps them only from JSON keys named
         * exactly errorCode and errorMessage.
         */
        public class CityCodeMessage {
            public int errorCode;

            public String errorMessage;
        }

    }
}
