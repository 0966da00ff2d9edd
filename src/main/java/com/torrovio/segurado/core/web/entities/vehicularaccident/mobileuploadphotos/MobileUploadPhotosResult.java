/*
 * Reads the photo upload reply, whose "dsSaida" object holds a "Mensagem" list of code,
 * description, group and type entries, and reduces it to a success check.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.mobileuploadphotos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileUploadPhotosResult {

    @SerializedName("dsSaida")
    public MobileUploadPhotosResponse response;


    public boolean isSuccess() {
        // Success needs every link present and the first entry's code equal to "1". For entries
        // with codes "1" then "0" it returns true, because later entries are ignored, while a null
        // response, an empty list or a first code of "0" gives false.
        if (response != null && response.dataList != null && response.dataList.size() > 0 && response.dataList.get(0).code != null && response.dataList.get(0).code.equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    public class MobileUploadPhotosResponse {
        @SerializedName("Mensagem")
        public List<MobileUploadPhotosData> dataList;

        public class MobileUploadPhotosData {
            @SerializedName("Codigo")
            public String code;

            @SerializedName("Descricao")
            public String description;

            @SerializedName("Grupo")
            public String group;

            @SerializedName("Tipo")
            public String type;
        }
    }
}
