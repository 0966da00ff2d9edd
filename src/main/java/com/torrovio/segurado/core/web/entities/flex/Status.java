/*
 * One "ttStatus" entry: a description plus a Boolean flag that may be null, true or false, so
 * callers check for null before unboxing it.
 */
package com.torrovio.segurado.core.web.entities.flex;

import com.google.gson.annotations.SerializedName;

public class Status {
    @SerializedName("descStatus")
    public String descStatus;

    @SerializedName("flgStatus")
    public Boolean flgStatus;

    public Status(String descStatus, Boolean flgStatus) {
        this.descStatus = descStatus;
        this.flgStatus = flgStatus;
    }
}
