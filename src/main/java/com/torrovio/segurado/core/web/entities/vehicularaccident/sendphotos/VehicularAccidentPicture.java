/*
 * Serializable photo entry for the upload request: the code, coordinates, date and image text are
 * stored as given, then written by Gson under the listed JSON keys.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicularAccidentPicture implements Serializable {

    @SerializedName("cod_foto")
    private String cod_foto;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("data_foto")
    private String photoDate;

    @SerializedName("foto")
    private String photoBase64;

    /**
     * No getters exist, so the values leave the object only through serialization. Every field is
     * a string, including the coordinates.
     */
    public VehicularAccidentPicture(String cod_foto, String latitude, String longitude, String photoDate, String photoBase64) {
        this.cod_foto = cod_foto;
        this.latitude = latitude;
        this.longitude = longitude;
        this.photoDate = photoDate;
        this.photoBase64 = photoBase64;
    }

}
