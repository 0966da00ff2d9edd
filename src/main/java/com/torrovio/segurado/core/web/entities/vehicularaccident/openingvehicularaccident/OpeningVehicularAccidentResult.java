/*
 * Holds a parsed JSON reply carrying a return code, a message, a call-center code and a protocol
 * number. If the numeric keys are missing, code and protocol stay at 0. It implements
 * Serializable, so instances can be passed as Java serialized objects.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.openingvehicularaccident;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpeningVehicularAccidentResult implements Serializable {

    @SerializedName("CodReturn") public int code;
    @SerializedName("CodCallcenter") public String CodCallcenter;
    @SerializedName("MsgReturn") public String message;
    @SerializedName("Protocolo") public long protocol;

    public String getCodCallcenter() {
        return CodCallcenter;
    }

    public int getCode() {
        return code;
    }

    public long getProtocol() {
        return protocol;
    }

    public String getMessage() {
        return message;
    }
}
