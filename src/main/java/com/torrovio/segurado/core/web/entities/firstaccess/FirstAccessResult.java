/*
 * Gson target for a first-access reply, where "dsSaida" holds a "ttStatus" list of status entries
 * reached as result.response.dataStatus. A missing key leaves the object or the list null.
 */
package com.torrovio.segurado.core.web.entities.firstaccess;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FirstAccessResult {
    @SerializedName("dsSaida")
    public FirstAccessResponse response;
    public class FirstAccessResponse {
        @SerializedName("ttStatus")
        public List<FirstAccessResultData> dataStatus;

        public class FirstAccessResultData {
            @SerializedName("desc_status")
            private String status;

            @SerializedName("flg_status")
            private String flag_status;

            public String getStatus() {
                return status;
            }

            /**
             * Returns the raw "flg_status" string despite the is prefix, so callers compare its
             * text themselves.
             */
            public String isFlag_status() {
                return flag_status;
            }

            @Override
            public String toString() {
                return new Gson().toJson(this);
            }
        }
    }
}
