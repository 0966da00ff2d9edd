/*
 * Models the nearest-offices response as one top-level array of entries. Each entry names one
 * office by its code, along with its contact details, its location and its distance. Every value
 * arrives and is stored as a String, including the coordinates and the distance. Callers that
 * place, sort or compare offices must parse these values themselves.
 */
package com.torrovio.segurado.core.web.entities.garnoto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GarnoToResult {

    @SerializedName("OficinasMaisProximas")
    public GarnoToResponse[] response;

    public class GarnoToResponse implements Serializable {

        @SerializedName("CodOficina")
        public String officesCode;

        @SerializedName("Nome")
        public String name;

        @SerializedName("Telefone")
        public String phone;

        @SerializedName("Endereco")
        public String address;

        /**
         * Kept as the text exactly as received. No number parsing happens here, so a malformed
         * value only fails where a caller parses it.
         */
        @SerializedName("Latitude")
        public String latitude;

        @SerializedName("Longitude")
        public String longitude;

        @SerializedName("Distancia")
        public String distance;

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getOfficesCode() {
            return officesCode;
        }

        public String getPhone() {
            return phone;
        }
    }

}
