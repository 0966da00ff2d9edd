/*
 * Holds the survey-opening reply as a numeric return code and a message; a missing "CodReturn"
 * leaves code at 0.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.openingsurvey;

import com.google.gson.annotations.SerializedName;

public class OpeningSurveyResult {

    @SerializedName("CodReturn")
    public int code;

    @SerializedName("MsgReturn")
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
