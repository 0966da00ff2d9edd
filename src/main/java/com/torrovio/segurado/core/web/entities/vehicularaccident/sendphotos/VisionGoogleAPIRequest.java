/*
 * Builds a one-entry image check request and carries the caller's photo category alongside it.
 * Gson serializes only "requests" because it skips the transient photoType. The Parcelable methods
 * keep both fields, so the category survives a parcel round trip but never appears in the JSON
 * body.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.utils.computervision.VisionGoogleAPIService;

import java.util.ArrayList;

public class VisionGoogleAPIRequest implements Parcelable {

    @SerializedName("requests")
    ArrayList<ValidatePhotoData> requests;

    /**
     * The transient modifier keeps this field out of the JSON body. It is parceled with writeValue
     * and read back with readValue using the enum's class loader.
     */
    transient VisionGoogleAPIService.PhotoType photoType;

    public VisionGoogleAPIRequest(String content, String type, VisionGoogleAPIService.PhotoType photoType, int maxResults) {
        this.requests = new ArrayList<>();
        requests.add(new ValidatePhotoData(content, type, maxResults));
        this.photoType = photoType;
    }

    public VisionGoogleAPIService.PhotoType getPhotoType() {
        return photoType;
    }

    public ArrayList<ValidatePhotoData> getRequests() {
        return requests;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same flag byte scheme as ValidatePhotoData: 0x00 marks a null list, and 0x01 is
        // followed by the list, so null and empty stay distinct after a round trip.
        if (this.requests == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.requests);
        }
        dest.writeValue(this.photoType);
    }

    protected VisionGoogleAPIRequest(Parcel in) {
        if (in.readByte() == 0x01) {
            this.requests = new ArrayList<ValidatePhotoData>();
            in.readList(this.requests, ValidatePhotoData.class.getClassLoader());
        } else {
            this.requests = null;
        }
        this.photoType = (VisionGoogleAPIService.PhotoType) in.readValue(VisionGoogleAPIService.PhotoType.class.getClassLoader());
    }

    public static final Creator<VisionGoogleAPIRequest> CREATOR = new Creator<VisionGoogleAPIRequest>() {
        @Override
        public VisionGoogleAPIRequest createFromParcel(Parcel source) {
            return new VisionGoogleAPIRequest(source);
        }

        @Override
        public VisionGoogleAPIRequest[] newArray(int size) {
            return new VisionGoogleAPIRequest[size];
        }
    };
}
