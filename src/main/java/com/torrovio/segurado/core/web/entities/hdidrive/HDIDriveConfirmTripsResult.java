/*
 * Gson target for a trip-confirmation reply carrying a telematicsId, an error code with sub-codes
 * and a message, and a result code and message. Fields absent from the reply read null, or 0 for
 * the two long codes.
 */
package com.torrovio.segurado.core.web.entities.hdidrive;

import com.google.gson.annotations.SerializedName;

public class HDIDriveConfirmTripsResult {

    @SerializedName("telematicsId")
    private String telematicsId;

    @SerializedName("error_code")
    private long errorCode;

    @SerializedName("sub_error_codes")
    private String[] errorCodesList;

    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("resultmessage")
    private String resultmessage;

    @SerializedName("resultcode")
    private long resultcode;

    /*Getters*/

    public long getErrorCode() {
        return errorCode;
    }
    public String[] getErrorCodesList() {
        return errorCodesList;
    }
    public String getErrorMessage() {
        return errorMessage;
    }
    public HDIDriveSignUpResult getResult() {
        return result;
    }
    public long getResultcode() {
        return resultcode;
    }
    public String getResultmessage() {
        return resultmessage;
    }

    public String getTelematicsId() {
        return telematicsId;
    }

    public HDIDriveSignUpResult result;
}
