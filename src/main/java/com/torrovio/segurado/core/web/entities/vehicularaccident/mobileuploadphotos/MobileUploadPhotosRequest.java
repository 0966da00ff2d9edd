/*
 * Builds the body of a photo upload: the constructor wraps the date-time, sinister value, survey
 * sequence and photo list in a "FotosConstatacao" object under "dsEntrada", which is the nesting
 * Gson writes.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.mobileuploadphotos;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.VehicularAccidentPicture;

import java.util.List;

public class MobileUploadPhotosRequest {

    @SerializedName("dsEntrada")
    public MobileUploadPhotosBuilder builder;

    /**
     * Calls build at once; until build runs, data is null and Gson writes no "FotosConstatacao"
     * key.
     */
    public MobileUploadPhotosRequest(String dateTime, String sinister, String surveySequence, List<VehicularAccidentPicture> photos) {
        builder = new MobileUploadPhotosBuilder();
        builder.build(dateTime, sinister, surveySequence, photos);
    }


    public class MobileUploadPhotosBuilder {

        @SerializedName("FotosConstatacao")
        public MobileUploadPhotostData data;

        public void build(String dateTime, String sinister, String surveySequence, List<VehicularAccidentPicture> photos) {
            data = new MobileUploadPhotostData();
            // The list is stored by reference, so changes made to it before serialization appear
            // in the request.
            data.photos = photos;
            data.dateTime = dateTime;
            data.surveySequence = surveySequence;
            data.sinister = sinister;
        }

        public class MobileUploadPhotostData {
            @SerializedName("data_hora")
            private String dateTime;

            @SerializedName("sinistro")
            private String sinister;

            @SerializedName("seq_vistoria")
            private String surveySequence;

            @SerializedName("Fotos")
            private List<VehicularAccidentPicture> photos;
        }
    }


}
