/*
 * Gson target for the survey date reply: "dsSaida" holds a "retorno" array whose entries each
 * carry a return code, a message and the scheduled date, all as plain Strings.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.surveydate;

import com.google.gson.annotations.SerializedName;

public class SurveyDateResult {
    @SerializedName("dsSaida")
    public SurveyDateResponse response;

    public class SurveyDateResponse {
        @SerializedName("retorno")
        public SurveyDateData[] accidentCauseData;

        public class SurveyDateData {

            @SerializedName("CodReturn")
            public String returnCode;
            @SerializedName("MsgReturn")
            public String returnMessage;
            @SerializedName("data_programada")
            public String surveyDate;

            public String getReturnCode() {
                return this.returnCode;
            }

            public String getReturnMessage() {
                return this.returnMessage;
            }

            public String getSurveyDate() {
                return this.surveyDate;
            }
        }
    }
}
