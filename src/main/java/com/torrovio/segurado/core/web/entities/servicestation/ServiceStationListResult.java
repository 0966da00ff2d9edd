/*
 * Holds a list of service locations returned under "ListaFiliais", with one
 * ServiceStationListResponse per entry. Every attribute arrives and stays a String, including
 * coordinates, distance and ZIP code. Callers must therefore parse latitude, longitude and
 * distance themselves and handle null or non-numeric text. The array is null when the key is
 * missing and empty when the server sends an empty list.
 */
package com.torrovio.segurado.core.web.entities.servicestation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceStationListResult {

    /**
     * Fields are public and also exposed through getters, so either path reads them; Gson fills
     * them by their SerializedName keys.
     */
    public class ServiceStationListResponse implements Serializable {

        @SerializedName ("Tipo")
        public String type;

        /**
         * Kept as text, for example "-23.5"; converting to double is left to the caller.
         */
        @SerializedName ("Latitude")
        public String latitude;

        @SerializedName ("Longitude")
        public String longitude;

        @SerializedName ("Nome")
        public String name;

        @SerializedName ("Endereco")
        public String address;

        @SerializedName ("Referencia")
        public String addressReference;

        @SerializedName ("Cep")
        public String zipCode;

        @SerializedName ("Horario")
        public String businessHours;

        @SerializedName ("NomeGerente")
        public String managerName;

        /**
         * Two phone keys, "TelCapital" and "TelDemaisLocalidades", are mapped in addition to the
         * general "Telefone". Any of them may be null when the server omits it.
         */
        @SerializedName ("TelCapital")
        public String primaryPhone;

        @SerializedName ("TelDemaisLocalidades")
        public String secondPhone;

        @SerializedName ("Telefone")
        public String phone;

        @SerializedName ("Fax")
        public String fax;

        @SerializedName ("NroIss")
        public String ISSnumber;

        @SerializedName ("CNPJ")
        public String cnpj;

        @SerializedName ("Email")
        public String email;

        /**
         * Holds whatever text the server sent; no unit is attached or checked here.
         */
        @SerializedName ("Distancia")
        public String distance;

        public String getAddress() {
            return address;
        }

        public String getAddressReference() {
            return addressReference;
        }

        public String getBusinessHours() {
            return businessHours;
        }

        public String getCnpj() {
            return cnpj;
        }

        public String getDistance() {
            return distance;
        }

        public String getEmail() {
            return email;
        }

        public String getFax() {
            return fax;
        }

        public String getISSnumber() {
            return ISSnumber;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getManagerName() {
            return managerName;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPrimaryPhone() {
            return primaryPhone;
        }

        public String getSecondPhone() {
            return secondPhone;
        }

        public String getType() {
            return type;
        }

        public String getZipCode() {
            return zipCode;
        }
    }

    /**
     * The array length equals the number of entries in the JSON list.
     */
    @SerializedName ("ListaFiliais")
    public ServiceStationListResponse[] response;

}
