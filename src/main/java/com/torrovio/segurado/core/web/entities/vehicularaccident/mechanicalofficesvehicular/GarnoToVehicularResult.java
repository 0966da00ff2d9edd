/*
 * Receives the nearby-workshop reply. The "dsSaida" object fills response, whose
 * "OficinasMaisProximas" array holds one GarnoToVehicularData per workshop and whose "Mensagem"
 * array holds code and description pairs. All values, including distance and coordinates, stay as
 * Strings exactly as sent, and the getters only return the stored fields.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GarnoToVehicularResult {
    /**
     * Null when the reply lacks "dsSaida"; check it before reading officesData or officesMessage.
     */
    @SerializedName("dsSaida")
    public GarnoToVehicularResponse response;

    public class GarnoToVehicularResponse implements Serializable {

        /**
         * Keeps the order of the reply; nothing here sorts the workshops by distance.
         */
        @SerializedName("OficinasMaisProximas")
        public GarnoToVehicularData[] officesData;

        @SerializedName("Mensagem")
        public GarnoToVehicularMessage[] officesMessage;

        public class GarnoToVehicularMessage implements Serializable {
            /**
             * Read into a String even if the service sends a number, since Gson accepts numbers
             * for String fields.
             */
            @SerializedName("Codigo")
            public String code;
            @SerializedName("Descricao")
            public String description;

            public String getCode() {
                return code;
            }

            public String getDescription() {
                return description;
            }
        }

        public class GarnoToVehicularData implements Serializable {

            @SerializedName("codCidade")
            public String cityCode;
            @SerializedName("codOficina")
            public String officesCode;
            /**
             * Distance is text, so sorting or comparing it needs a numeric parse; string order
             * would put "10" before "9".
             */
            @SerializedName("distancia")
            public String distance;
            @SerializedName("endereco")
            public String address;
            @SerializedName("latitude")
            public String latitude;
            @SerializedName("longitude")
            public String longitude;
            @SerializedName("nome")
            public String name;
            @SerializedName("telefone")
            public String phone;

            public String getAddress() {
                return address;
            }

            public String getCityCode() {
                return cityCode;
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
}
