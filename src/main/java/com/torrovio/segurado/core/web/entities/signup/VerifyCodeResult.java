/*
 * Holds the reply to a verify-code call, shaped like ResendCodeResult. "dsSaida" wraps a
 * "ttStatus" array whose entries each carry a boolean flgStatus and a descStatus text. Check the
 * outer field, the array and its length before reading the first entry.
 */
package com.torrovio.segurado.core.web.entities.signup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyCodeResult {

    public class VerifyCodeResponse implements Serializable {

        public class VerifyCodeData implements Serializable {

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
        public VerifyCodeData[] data;

    }

    @SerializedName ("dsSaida")
    public VerifyCodeResponse response;

}
