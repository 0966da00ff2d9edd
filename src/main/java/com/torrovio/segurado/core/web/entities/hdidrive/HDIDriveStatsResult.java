/*
 * Gson target for driving stats. The field result holds the JSON "response" object and its field
 * response holds the "result" array of id, name and value entries, read as obj.result.response[i].
 * Values are kept as strings, and id reads 0 when its key is absent.
 */
package com.torrovio.segurado.core.web.entities.hdidrive;

import com.google.gson.annotations.SerializedName;

public class HDIDriveStatsResult {
    @SerializedName("response")
    public HDIDriveStatsResponse result;

    public class HDIDriveStatsResponse {

        @SerializedName("result")
        public HDIDriveStatsData[] response;

        public class HDIDriveStatsData {

            @SerializedName("id")
            private int id;

            @SerializedName("name")
            private String name;

            @SerializedName("value")
            private String value;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

    }
}
