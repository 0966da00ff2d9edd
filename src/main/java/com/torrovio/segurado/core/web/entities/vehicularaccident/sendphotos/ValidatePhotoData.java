/*
 * One entry of an image check request: it wraps the image content and a single feature naming the
 * analysis type and its result cap. Gson serializes it as part of the JSON body, and the
 * Parcelable methods let it travel between Android components. The layout written by writeToParcel
 * must be read back in the same order by the protected constructor.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ValidatePhotoData implements Parcelable {

    @SerializedName("image")
    private ValidatePhotoDataImage image;

    @SerializedName("features")
    private ArrayList<ValidatePhotoDataFeatures> features;

    /**
     * Always starts with exactly one feature. getFeatures returns this same list, not a copy.
     */
    public ValidatePhotoData(String content, String type, int maxResults) {
        this.image = new ValidatePhotoDataImage(content);
        this.features = new ArrayList<>();
        features.add(new ValidatePhotoDataFeatures(type, maxResults));
    }

    public ArrayList<ValidatePhotoDataFeatures> getFeatures() {
        return features;
    }

    public ValidatePhotoDataImage getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.image);
        // A flag byte comes before the list so that a null list is restored as null rather than as
        // an empty list. The reader checks for 0x01.
        if (this.features == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.features);
        }
    }

    protected ValidatePhotoData(Parcel in) {
        this.image = (ValidatePhotoDataImage) in.readValue(ValidatePhotoDataImage.class.getClassLoader());
        if (in.readByte() == 0x01) {
            this.features = new ArrayList<ValidatePhotoDataFeatures>();
            in.readList(this.features, ValidatePhotoDataFeatures.class.getClassLoader());
        } else {
            this.features = null;
        }
    }

    public static final Creator<ValidatePhotoData> CREATOR = new Creator<ValidatePhotoData>() {
        @Override
        public ValidatePhotoData createFromParcel(Parcel source) {
            return new ValidatePhotoData(source);
        }

        @Override
        public ValidatePhotoData[] newArray(int size) {
            return new ValidatePhotoData[size];
        }
    };
}
