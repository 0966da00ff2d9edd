/*
 * Holds the reply to a resend-code call. Gson reads "dsSaida" into ResendCodeResponse, whose
 * "ttStatus" array holds entries with a boolean flgStatus and a descStatus text. Callers must
 * check response and data for null, and the array for zero length, before reading an entry.
 */
package com.torrovio.segurado.core.web.entities.signup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResendCodeResult {

    public class ResendCodeResponse implements Serializable {

        public class ResendCodeData implements Serializable {

            @SerializedName ("flgStatus")
            public boolean isSuccess;

            @SerializedName ("descStatus")
            public String statusDescription;

            public String getStatusDescription() {
                return statusDescription;
            }

            public boolean isSuccess() {
                return isSuccess;
            }
        }

        @SerializedName ("ttStatus")
        public ResendCodeData[] data;

    }

    @SerializedName ("dsSaida")
    public ResendCodeResult.ResendCodeResponse response;

}
