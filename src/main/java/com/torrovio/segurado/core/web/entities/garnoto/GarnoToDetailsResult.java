/*
 * Maps the Gson-deserialized details response for offices. The OficinaDetalheResponse object wraps
 * an OficinaDetalhe array, and each entry in it has a code plus its own arrays of photos and
 * services. The types nest three levels deep, so callers reach an entry through
 * result.response.data[i] and then read its detailsPhotos or detailsServices arrays.
 */
package com.torrovio.segurado.core.web.entities.garnoto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GarnoToDetailsResult {
    @SerializedName("OficinaDetalheResponse")
    public GarnoToDetailsResponse response;

    public class GarnoToDetailsResponse {
        @SerializedName("OficinaDetalhe")
        public GarnoToDetailsCode[] data;

        public class GarnoToDetailsCode implements Serializable {
            @SerializedName("Codigo")
            public String code;

            public String getCode() {
                return code;
            }

            /**
             * Each photo entry wraps a single string under Foto. Gson leaves this array null when
             * the key is missing from the JSON, so check it before iterating.
             */
            @SerializedName("Fotos")
            public GarnoToDetailsPhoto[] detailsPhotos;

            @SerializedName("Servicos")
            public GarnoToDetailsService[] detailsServices;
        }

        public class GarnoToDetailsPhoto implements Serializable {
            @SerializedName("Foto")
            public String photo;

            public String getPhoto() {
                return photo;
            }
        }

        public class GarnoToDetailsService implements Serializable {
            @SerializedName("Servico")
            public String service;

            public String getService() {
                return service;
            }
        }
    }

}
