/*
 * Top-level parsed reply of a photo check: the "responses" array, which Gson leaves null when the
 * key is missing.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ValidatePhotoResult {

    @SerializedName("responses")
    private ArrayList<ValidatePhotoResultData> responses;

    public ArrayList<ValidatePhotoResultData> getResponses() {
        return responses;
    }

}
