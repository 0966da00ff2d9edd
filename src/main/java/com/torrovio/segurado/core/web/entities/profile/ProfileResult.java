/*
 * Holds the profile reply. Gson maps the "DsPerfilSeguradoSaida" object straight onto
 * ProfileResultData, which carries contact details, photo, notification flags and a response code
 * and description. ProfileResponse has no fields of its own; it only serves as the enclosing type
 * of ProfileResultData.
 */
package com.torrovio.segurado.core.web.entities.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileResult {

    public class ProfileResponse {

        public class ProfileResultData {

            @SerializedName ("cpfcnpj")
            public String insuredID;

            @SerializedName ("nome")
            public String insuredName;

            @SerializedName ("email")
            public String insuredEmail;

            @SerializedName ("telefone")
            public String insuredPhone;

            @SerializedName ("celular")
            public String insuredCellphone;

            /**
             * Read as JSON booleans here, while ProfileEditorRequest sends the same keys as
             * strings.
             */
            @SerializedName ("flgReceberEmail")
            public boolean receiverEmails;

            @SerializedName ("flgReceberSMS")
            public boolean receiverSMS;

            /**
             * Stored exactly as received; nothing in this class transforms it.
             */
            @SerializedName ("foto")
            public String insuredPhoto;

            @SerializedName ("codResposta")
            public String codResposta;

            @SerializedName ("desResposta")
            public String desResposta;

            public String getCodResposta() {
                return codResposta;
            }

            public String getDesResposta() {
                return desResposta;
            }

            public String getInsuredCellphone() {
                return insuredCellphone;
            }

            public String getInsuredEmail() {
                return insuredEmail;
            }

            public String getInsuredID() {
                return insuredID;
            }

            public String getInsuredName() {
                return insuredName;
            }

            public String getInsuredPhone() {
                return insuredPhone;
            }

            public String getInsuredPhoto() {
                return insuredPhoto;
            }

            public boolean isReceiverEmails() {
                return receiverEmails;
            }

            public boolean isReceiverSMS() {
                return receiverSMS;
            }

            /**
             * Lowercases before comparing, so "TRUE" and "True" count as success, while any other
             * text such as "false" or "1" does not. A codResposta missing from the response throws
             * NullPointerException here.
             */
            public boolean isSuccess() {
                return codResposta.toLowerCase ().equals ("true");
            }

        }

    }

    @SerializedName ("DsPerfilSeguradoSaida")
    public ProfileResponse.ProfileResultData response;

}
