/*
 * Maps the manual-documents response under ds_saida into two lists. ttRetorno holds per-policy
 * return codes and messages. ttDoc holds the documents found, each with its card name, document
 * name and link. A document's validity date is not stored but derived on demand from its URL.
 */
package com.torrovio.segurado.core.web.entities.manuals;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.utils.general.DateFormatter;

import java.io.Serializable;
import java.util.List;

public class ManualResult {

    @SerializedName("ds_saida")
    public ManualResponse response;

    public class ManualResponse {

        @SerializedName("ttRetorno")
        public List<ManualResultDataMessage> dataManualMessage;

        @SerializedName("ttDoc")
        public List<ManualResultData> data;

        public class ManualResultDataMessage {

            @SerializedName("m_apolice")
            private String policyNumber;

            @SerializedName("cod_retorno")
            public int errorCode;

            @SerializedName("mensagem")
            public String errorMessage;

        }

        public class ManualResultData implements Serializable {

            @SerializedName("m_apolice")
            private String policyNumber;

            @SerializedName("nome_carteira")
            private String cardName;

            @SerializedName("nome_doc")
            private String documentName;

            @SerializedName("url_doc")
            private String documentUrl;

            public String getCardName() {
                return cardName;
            }

            public String getDocumentName() {
                return documentName;
            }

            public String getDocumentUrl() {
                return documentUrl;
            }

            public String getPolicyNumber() {
                return policyNumber;
            }

            /**
             * Computed on every call by passing the URL to DateFormatter.extractDate. Nothing is
             * cached, and callers get whatever that method returns when the URL is null.
             */
            public String getValidityDate() {
                return DateFormatter.extractDate(getDocumentUrl());
            }

        }
    }
}
