/*
 * Builds the Gson body for listing home inspection documents. The constructor nests a single CPF
 * string as dsEntrada.Segurado.cpf through two inner wrapper classes.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection;

import com.google.gson.annotations.SerializedName;

public class ListHomeInspectionDocumentsRequest {

    @SerializedName("dsEntrada")
    private HomeInspectionInsured payload;

    /**
     * The document argument is stored as given, with no format check or trimming.
     */
    public ListHomeInspectionDocumentsRequest(String document) {
        this.payload = new HomeInspectionInsured(document);
    }

    public class HomeInspectionInsured {

        @SerializedName("Segurado")
        private HomeInspectionInsuredDoc homeInspectionInsured;

        public HomeInspectionInsured(String document) {
            this.homeInspectionInsured = new HomeInspectionInsuredDoc(document);
        }
    }

    public class HomeInspectionInsuredDoc {

        @SerializedName("cpf")
        private String document;

        public HomeInspectionInsuredDoc(String document) {
            this.document = document;
        }

        /**
         * This is the only accessor in the file. The two wrapper classes expose none.
         */
        public String getDocument() {
            return document;
        }

    }
}
