/*
 * Gson target for the home inspection document list. dsSaida.Documento is a list of documents,
 * each with a key number, a document value and a list of items. Each item carries a type, a local
 * value, an address split into street, complement, city, state and zip code, and a Pendencias list
 * of pending photos. Callers read it through getResponse, then getDocuments, getItens and
 * getPendingPhotos. Any level may be null when its key is missing from the reply.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListHomeInspectionDocumentsResponse {

    @SerializedName("dsSaida")
    private HomeInspectionDocumentList response;

    public HomeInspectionDocumentList getResponse() {
        return response;
    }

    public class HomeInspectionDocumentList {

        @SerializedName("Documento")
        private ArrayList<HomeInspectionDocument> documents;

        public ArrayList<HomeInspectionDocument> getDocuments() {
            return documents;
        }
    }

    public class HomeInspectionDocument {

        @SerializedName("Item")
        private ArrayList<HomeInspectionDocumentItem> itens;

        /**
         * Uses the same JSON key, numchavedoc, as the documentKeyNumber field in the picture
         * upload request.
         */
        @SerializedName("numchavedoc")
        private String documentKeyNumber;

        @SerializedName("documento")
        private String document;

        public String getDocument() {
            return document;
        }

        public String getDocumentKeyNumber() {
            return documentKeyNumber;
        }

        public ArrayList<HomeInspectionDocumentItem> getItens() {
            return itens;
        }

    }

    public class HomeInspectionDocumentItem {

        @SerializedName("tipo")
        private String type;

        @SerializedName("Local")
        private String local;

        @SerializedName("Endereco")
        private String address;

        @SerializedName("Complemento")
        private String addressComplement;

        @SerializedName("Cidade")
        private String city;

        @SerializedName("UF")
        private String state;

        @SerializedName("CEP")
        private String zipCode;

        /**
         * Gson parses the Pendencias elements into HomeInspectionDocumentPendingPhoto objects. An
         * item without this key gets null, not an empty list.
         */
        @SerializedName("Pendencias")
        private ArrayList<HomeInspectionDocumentPendingPhoto> pendingPhotos;

        public String getAddress() {
            return address;
        }

        public String getAddressComplement() {
            return addressComplement;
        }

        public String getCity() {
            return city;
        }

        public String getLocal() {
            return local;
        }

        public ArrayList<HomeInspectionDocumentPendingPhoto> getPendingPhotos() {
            return pendingPhotos;
        }

        public String getState() {
            return state;
        }

        public String getType() {
            return type;
        }

        public String getZipCode() {
            return zipCode;
        }
    }
}
