/*
 * Represents one picture in a home inspection upload: an id code, the image as Base64 text, and a
 * flag for a declined upload, serialized by Gson under the keys shown. getPhotoType maps the id
 * code to a photo category used by the vision service.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.utils.computervision.VisionGoogleAPIService;

public class HomeInspectionPicturesData {

    @SerializedName("cod_foto")
    private String pictureId;

    @SerializedName("foto")
    private String pictureBase64;

    /**
     * Stays false unless the three-argument constructor sets it.
     */
    @SerializedName("recusou_envio")
    private boolean deniedUpload = false;

    public HomeInspectionPicturesData(String pictureId, String pictureBase64) {
        this.pictureId = pictureId;
        this.pictureBase64 = pictureBase64;
    }

    public VisionGoogleAPIService.PhotoType getPhotoType() {
        // Matching is by exact string. "11", "12", "13" or "17" give house, and "18" through "21"
        // give bike. Any other id, including null or " 11" with a space, yields null, which
        // callers must handle.
        if (this.pictureId != null) {
            if (this.pictureId.equals("11") || this.pictureId.equals("12") || this.pictureId.equals("13") || this.pictureId.equals("17")) {
                return VisionGoogleAPIService.PhotoType.house;
            } else if(this.pictureId.equals("18") || this.pictureId.equals("19") || this.pictureId.equals("20") || this.pictureId.equals("21")) {
                return VisionGoogleAPIService.PhotoType.bike;
            }
        }
        return null;
    }

    public String getPictureBase64() {
        return pictureBase64;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureBase64(String pictureBase64) {
        this.pictureBase64 = pictureBase64;
    }

    public HomeInspectionPicturesData(String pictureId, String pictureBase64, boolean deniedUpload) {
        this.pictureId = pictureId;
        this.pictureBase64 = pictureBase64;
        this.deniedUpload = deniedUpload;
    }
}
