/*
 * Parcelable record of one accident from the listing reply: Gson fills the seven string fields
 * from their JSON keys, and the item can then be passed between screens through a Parcel. Every
 * field is written and read in one fixed order, and only the car plate getter reshapes its value.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VehicularAccidentItem implements Parcelable {

    @SerializedName("num_sinistro")
    private String vehicularAccidentNumber;

    @SerializedName("data_aviso")
    private String warningDate;

    @SerializedName("data_ocorrencia")
    private String occurDate;

    @SerializedName("seq_vistoria")
    private String survey;

    @SerializedName("placa")
    private String carPlate;

    @SerializedName("tipo")
    private String type;

    @SerializedName("fotospendentes")
    private String pendingPhotos;

    /**
     * This is the only constructor and it takes a Parcel, so the reads must follow writeToParcel's
     * order exactly. Swapping two lines would silently swap two fields.
     */
    public VehicularAccidentItem(Parcel in) {
        vehicularAccidentNumber = in.readString();
        warningDate = in.readString();
        occurDate = in.readString();
        survey = in.readString();
        carPlate = in.readString();
        type = in.readString();
        pendingPhotos = in.readString();
    }

    /**
     * Inserts a dash after the third character, so "ABC1234" becomes "ABC-1234". The plate must be
     * non-null and at least three characters long, or substring throws.
     */
    public String getCarPlate() {
        //ABC-1234
        return carPlate.substring(0, 3) + "-" + carPlate.substring(3);
    }

    public String getOccurDate() {
        return occurDate;
    }

    public String getPendingPhotos() {
        return pendingPhotos;
    }

    public String getSurvey() {
        return survey;
    }

    public String getType() {
        return type;
    }

    public String getVehicularAccidentNumber() {
        return vehicularAccidentNumber;
    }

    public String getWarningDate() {
        return warningDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are allowed here, because writeString and readString carry null through.
        dest.writeString(vehicularAccidentNumber);
        dest.writeString(warningDate);
        dest.writeString(occurDate);
        dest.writeString(survey);
        dest.writeString(carPlate);
        dest.writeString(type);
        dest.writeString(pendingPhotos);
    }

    /**
     * This is a raw ClassLoaderCreator. The overload that takes a loader ignores it, because every
     * field is a plain string.
     */
    public static final Creator CREATOR = new ClassLoaderCreator() {
        @Override
        public VehicularAccidentItem createFromParcel(Parcel source) {
            return new VehicularAccidentItem(source);
        }

        @Override
        public VehicularAccidentItem[] newArray(int size) {
            return new VehicularAccidentItem[size];
        }

        @Override
        public VehicularAccidentItem createFromParcel(Parcel source, ClassLoader loader) {
            return new VehicularAccidentItem(source);
        }
    };

    public static final String TYPE_THIRD = "1";

}
