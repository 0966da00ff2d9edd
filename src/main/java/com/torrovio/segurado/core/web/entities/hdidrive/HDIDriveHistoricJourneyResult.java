/*
 * Gson target for a journey history list. The field named result holds the JSON "response" object,
 * and the field named response holds its "result" array, so a journey is reached as
 * obj.result.response[i]. Each entry exposes an ID, start and end points and local dates as
 * strings through getters.
 */
package com.torrovio.segurado.core.web.entities.hdidrive;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HDIDriveHistoricJourneyResult {
    @SerializedName("response")
    public HDIDriveHistoricJourneyResponse result;

    public class HDIDriveHistoricJourneyResponse{
        @SerializedName("result")
        public HDIDriveHistoricJourneyData[] response;

        public class HDIDriveHistoricJourneyData implements Serializable {

            @SerializedName("startPoint")
            private String startPoint;

            /**
             * A primitive int, so an entry without "displayStatus" reads 0, the same as an
             * explicit 0.
             */
            @SerializedName("displayStatus")
            private int displayStatus;

            @SerializedName("journeyId")
            private String journeyId;

            @SerializedName("localEndDate")
            private String localEndDate;

            @SerializedName("localStartDate")
            private String localStartDate;

            @SerializedName("endPoint")
            private String endPoint;

            public int getDisplayStatus() {
                return displayStatus;
            }

            public String getEndPoint() {
                return endPoint;
            }

            public String getJourneyId() {
                return journeyId;
            }

            public String getLocalEndDate() {
                return localEndDate;
            }

            public String getLocalStartDate() {
                return localStartDate;
            }

            public String getStartPoint() {
                return startPoint;
            }
        }
    }


}
