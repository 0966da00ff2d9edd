/*
 * Maps the notification list reply: a success flag, an error text and, under DsSaida, a list of
 * notification entries. Each entry identifies the policy, claim, plate and document it refers to,
 * and carries a read flag and display text. The date stays as text until toDate parses it. All
 * entry fields are private and read through getters, so their values come only from
 * deserialization.
 */
package com.torrovio.segurado.core.web.entities.notifications;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.utils.general.DateFormatter;

import java.util.Date;
import java.util.List;

public class NotificationsResult {

    @SerializedName("sucesso")
    private boolean success;

    @SerializedName("erro")
    private String error;

    @SerializedName("DsSaida")
    public List<NotificationsResultData> response;

    public class NotificationsResultData {

        /**
         * A boxed Integer, so it stays null when id is missing instead of defaulting to zero as an
         * int would. Callers that unbox it must handle null.
         */
        @SerializedName("id")
        private Integer id;

        @SerializedName("cod_carteira")
        private String walletCode;

        @SerializedName("cpfcnpj")
        private String cpfCnpj;

        @SerializedName("tipo")
        private String type;

        /**
         * A primitive boolean, so a missing lido key reads as false and the entry appears unread.
         */
        @SerializedName("lido")
        private boolean read;

        @SerializedName("cod_sucursal")
        private String sucursalCode;

        @SerializedName("cod_empresa")
        private String companyCode;

        @SerializedName("num_apolice")
        private String policyNumber;

        @SerializedName("seq_endosso")
        private String endosso;

        @SerializedName("num_item")
        private String itemNumber;
        
        @SerializedName("placa")
        private String placa;

        @SerializedName("num_sinistro")
        private String numSinistro;

        @SerializedName("seq_docum")
        private String documentSeq;

        @SerializedName("descricao")
        private String description;

        @SerializedName("titulo")
        private String title;

        /**
         * The raw date text from the server. toDate is the only place here that turns it into a
         * Date.
         */
        @SerializedName("data")
        private String date;

        @SerializedName("icone")
        private String icone;

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCpfCnpj() {
            return cpfCnpj;
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getDocumentSeq() {
            return documentSeq;
        }

        public String getEndosso() {
            return endosso;
        }

        public String getIcone() {
            return icone;
        }

        public Integer getId() {
            return id;
        }

        public String getItemNumber() {
            return itemNumber;
        }

        public String getNumSinistro() {
            return numSinistro;
        }

        public String getPlaca() {
            return placa;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public String getSucursalCode() {
            return sucursalCode;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getWalletCode() {
            return walletCode;
        }

        public boolean isRead() {
            return read;
        }

        /**
         * Parses the stored date string with DateFormatter.parseDate on every call, so the result
         * is never cached. A null or unexpected text yields whatever that method returns for it.
         */
        public Date toDate() {
            return DateFormatter.parseDate(getDate());
        }
    }

}
