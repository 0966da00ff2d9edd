/*
 * Carries the image payload of a check request as a single string under "content". The Parcelable
 * side writes and reads only that string, so a parcel round trip keeps it unchanged, including
 * null.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ValidatePhotoDataImage implements Parcelable {

    @SerializedName("content")
    private String content;

    /**
     * The content is stored as given, with no encoding or size check, so the caller must supply it
     * already in the form the service expects.
     */
    public ValidatePhotoDataImage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
    }

    protected ValidatePhotoDataImage(Parcel in) {
        this.content = in.readString();
    }

    public static final Creator<ValidatePhotoDataImage> CREATOR = new Creator<ValidatePhotoDataImage>() {
        @Override
        public ValidatePhotoDataImage createFromParcel(Parcel source) {
            return new ValidatePhotoDataImage(source);
        }

        @Override
        public ValidatePhotoDataImage[] newArray(int size) {
            return new ValidatePhotoDataImage[size];
        }
    };
}
