/*
 * Names one analysis feature and caps how many results it returns. Gson writes it as the "type"
 * and "maxResults" pair, and the Parcelable methods copy both fields.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ValidatePhotoDataFeatures implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("maxResults")
    private int maxResults;

    /**
     * Neither argument is checked. Under Gson's default settings a null type is left out of the
     * JSON.
     */
    public ValidatePhotoDataFeatures(String type, int maxResults) {
        this.type = type;
        this.maxResults = maxResults;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the parcel constructor reads the string, then the int. A new field must
        // be added at the same position on both sides.
        dest.writeString(this.type);
        dest.writeInt(this.maxResults);
    }

    protected ValidatePhotoDataFeatures(Parcel in) {
        this.type = in.readString();
        this.maxResults = in.readInt();
    }

    public static final Creator<ValidatePhotoDataFeatures> CREATOR = new Creator<ValidatePhotoDataFeatures>() {
        @Override
        public ValidatePhotoDataFeatures createFromParcel(Parcel source) {
            return new ValidatePhotoDataFeatures(source);
        }

        @Override
        public ValidatePhotoDataFeatures[] newArray(int size) {
            return new ValidatePhotoDataFeatures[size];
        }
    };
}
