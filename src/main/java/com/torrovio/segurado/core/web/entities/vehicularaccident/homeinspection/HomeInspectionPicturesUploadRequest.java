/*
 * Builds the Gson body for uploading home inspection pictures, nested as dsEntrada.InspecaoFotos.
 * That object carries latitude, longitude, document key, document, item, timestamp and the Fotos
 * list. The outer constructor passes its arguments unchanged through HomeInspectionPicturesInfo
 * into HomeInspectionPictures. Each layer adds one level of JSON nesting and no logic of its own.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeInspectionPicturesUploadRequest {

    @SerializedName("dsEntrada")
    private HomeInspectionPicturesInfo payload;

    public HomeInspectionPicturesUploadRequest(String latitude, String longitude, String documentKeyNumber, String document, String item, String date, ArrayList<HomeInspectionPicturesData> pictures) {
        // Arguments are not validated. Null values are passed along, and Gson leaves null fields
        // out unless it is configured to keep them.
        this.payload = new HomeInspectionPicturesInfo(latitude, longitude, documentKeyNumber, document, item, date, pictures);
    }

    public class HomeInspectionPicturesInfo {

        @SerializedName("InspecaoFotos")
        private HomeInspectionPictures payload;

        public HomeInspectionPicturesInfo(String latitude, String longitude, String documentKeyNumber, String document, String item, String date, ArrayList<HomeInspectionPicturesData> pictures) {
            this.payload = new HomeInspectionPictures(latitude, longitude, documentKeyNumber, document, item, date, pictures);
        }
    }

    public class HomeInspectionPictures {

        @SerializedName("latitude")
        private String latitude;

        @SerializedName("longitude")
        private String longitude;

        @SerializedName("numchavedoc")
        private String documentKeyNumber;

        @SerializedName("documento")
        private String document;

        @SerializedName("item")
        private String item;

        @SerializedName("data_hora")
        private String date;

        @SerializedName("Fotos")
        private ArrayList<HomeInspectionPicturesData> pictures;

        public HomeInspectionPictures(String latitude, String longitude, String documentKeyNumber, String document, String item, String date, ArrayList<HomeInspectionPicturesData> pictures) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.documentKeyNumber = documentKeyNumber;
            this.document = document;
            this.item = item;
            this.date = date;
            // Stores the caller's list itself, not a copy. Pictures added to or removed from that
            // list before serialization appear in the request.
            this.pictures = pictures;
        }

    }
}
