/*
 * Gson target for the journeys still waiting for confirmation. As in the history reply, the field
 * result holds the JSON "response" object and its field response holds the "result" array, so
 * entries are read as obj.result.response[i]. Each entry carries an ID, start and end points and
 * local dates, all as strings, each null when absent.
 */
package com.torrovio.segurado.core.web.entities.hdidrive;

import com.google.gson.annotations.SerializedName;

public class HDIDriveJourneysToConfirmResult {
    @SerializedName("response")
    public HDIDriveJourneysToConfirmResponse result;

    public class HDIDriveJourneysToConfirmResponse{
        /**
         * Null when "result" is absent; an empty array has length 0.
         */
        @SerializedName("result")
        public HDIDriveJourneysToConfirmData[] response;

        public class HDIDriveJourneysToConfirmData {

            @SerializedName("startPoint")
            private String startPoint;

            @SerializedName("journeyId")
            private String journeyId;

            @SerializedName("localEndDate")
            private String localEndDate;

            @SerializedName("localStartDate")
            private String localStartDate;

            @SerializedName("endPoint")
            private String endPoint;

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
