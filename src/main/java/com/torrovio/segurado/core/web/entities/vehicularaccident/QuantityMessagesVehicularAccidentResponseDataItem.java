/*
 * Holds one Agenda entry of the message-count reply, filled by Gson from JSON and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor move the same six
 * fields in the same order, four ints then two strings, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QuantityMessagesVehicularAccidentResponseDataItem implements Parcelable {

    @SerializedName("mot_agenda")
    private int reason;

    @SerializedName("qtde_limite")
    private int limitQuantity;

    @SerializedName("qtde")
    private int quantity;

    @SerializedName("qtde_resp")
    private int answeredQuantity;

    @SerializedName("assunto")
    private String subjectCode;

    @SerializedName("des_assunto")
    private String subjectDescription;

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving or adding a field on one
     * side alone shifts every later read onto the wrong value.
     */
    public QuantityMessagesVehicularAccidentResponseDataItem(Parcel in) {
        reason = in.readInt();
        limitQuantity = in.readInt();
        quantity = in.readInt();
        answeredQuantity = in.readInt();
        subjectCode = in.readString();
        subjectDescription = in.readString();
    }

    /**
     * Both createFromParcel variants ignore the class loader and delegate to the Parcel
     * constructor, since every field is a primitive or a String.
     */
    public static final Parcelable.Creator<QuantityMessagesVehicularAccidentResponseDataItem> CREATOR = new Parcelable.ClassLoaderCreator<QuantityMessagesVehicularAccidentResponseDataItem>() {
        @Override
        public QuantityMessagesVehicularAccidentResponseDataItem createFromParcel(Parcel in, ClassLoader loader) {
            return new QuantityMessagesVehicularAccidentResponseDataItem(in);
        }

        @Override
        public QuantityMessagesVehicularAccidentResponseDataItem createFromParcel(Parcel in) {
            return new QuantityMessagesVehicularAccidentResponseDataItem(in);
        }

        @Override
        public QuantityMessagesVehicularAccidentResponseDataItem[] newArray(int size) {
            return new QuantityMessagesVehicularAccidentResponseDataItem[size];
        }
    };

    public int getAnsweredQuantity() {
        return this.answeredQuantity;
    }

    public int getLimitQuantity() {
        return this.limitQuantity;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public int getReason() {
        return this.reason;
    }

    public String getSubjectCode() {
        return this.subjectCode;
    }

    public String getSubjectDescription() {
        return this.subjectDescription;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null subjectCode or subjectDescription is written as a null string and comes back as
        // null from readString.
        dest.writeInt(reason);
        dest.writeInt(limitQuantity);
        dest.writeInt(quantity);
        dest.writeInt(answeredQuantity);
        dest.writeString(subjectCode);
        dest.writeString(subjectDescription);
    }
}
