/*
 * Gson target for the third driver reply: "dsSaida" holds a "retorno" array of entries, each with
 * an integer return code and a message.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.thirddriver;

import com.google.gson.annotations.SerializedName;

public class ThirdDriverResult {
    @SerializedName("dsSaida")
    public ThirdDriverResponse response;

    public class ThirdDriverResponse {
        @SerializedName("retorno")
        public ThirdDrivereData[] data;

        public class ThirdDrivereData {
            /**
             * CodReturn is an int here, so an entry without this key reads as 0.
             */
            @SerializedName("CodReturn")
            public int returnCode;
            @SerializedName("MsgReturn")
            public String returnMessage;

            public int getReturnCode() {
                return this.returnCode;
            }

            public String getReturnMessage() {
                return this.returnMessage;
            }
        }
    }
}
