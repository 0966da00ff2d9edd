package com.torrovio.segurado.core.web.entities.hdidrive;

import com.google.gson.annotations.SerializedName;

/**
 * One type carries both outcomes: the error fields plus telematicsId, id, email and token. Unset
 * ones read null or 0.
 */
public class HDIDriveSignUpResult {

    @SerializedName("telematicsId")
    private String telematicsId;

    @SerializedName("error_code")
    private long errorCode;

    @SerializedName("sub_error_codes")
    private String[] errorCodesList;

    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("id")
    private long id;

    @SerializedName("email")
    private String email;

    /** The bearer of the Drive requests that follow (DriveHeaders). */
    @SerializedName("token")
    private String token;

    /*Getters*/

    public String getEmail() {
        return email;
    }
    public long getErrorCode() {
        return errorCode;
    }
    public String[] getErrorCodesList() {
        return errorCodesList;
    }

    public long getId() {
        return id;
    }
    public String getErrorMessage() {
        return errorMessage;
    }

    public String getTelematicsId() {
        return telematicsId;
    }

    public String getToken() {
        return token;
    }

    /**
     * Unannotated nested result of the same type, bound from key "result". Null when absent.
     */
    public HDIDriveSignUpResult result;
}
