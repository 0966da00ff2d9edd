/*
 * Gson model of one photo that a home inspection document still waits for: its code, its
 * description and whether it is required. Gson is the only writer, so a key missing from the reply
 * leaves the strings null and mandatory false.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection;

import com.google.gson.annotations.SerializedName;

public class HomeInspectionDocumentPendingPhoto {

    @SerializedName("cod_foto")
    private String code;

    @SerializedName("des_foto")
    private String name;

    @SerializedName("obrigatoria")
    private boolean mandatory;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isMandatory() {
        return mandatory;
    }
}
