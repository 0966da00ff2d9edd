/*
 * Builds the JSON body for editing the insured profile. The outer object wraps the edit fields
 * under "DsEditarPerfilSeguradoEntrada", beside a top-level "token". The nested data object fills
 * its own cpfcnpj from Auth, so callers never pass the identity document. Both Auth reads happen
 * when the request is constructed.
 */
package com.torrovio.segurado.core.web.entities.profile;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

public class ProfileEditorRequest {

    @SerializedName ("DsEditarPerfilSeguradoEntrada")
    private ProfileEditorRequestData data;

    @SerializedName ("token")
    private String token;

    public ProfileEditorRequest (final String email, final String phone, final String cellphone, final boolean receiveEmail, final boolean receiveSMS, final String photo, final String password, final String confPassword)
    {
        this.data = new ProfileEditorRequestData (email, phone, cellphone, receiveEmail, receiveSMS, photo, password, confPassword);

        this.token = new Auth (HDIApplication.getContext ()).getToken ();
    }

    /**
     * Private and non-static, so it is only created through the outer constructor; Gson serializes
     * it as the nested object.
     */
    private class ProfileEditorRequestData {

        @SerializedName ("cpfcnpj")
        private String cpfCpnj;

        @SerializedName ("email")
        private String email;

        @SerializedName ("telefone")
        private String phone;

        @SerializedName ("celular")
        private String cellphone;

        @SerializedName ("flgReceberEmail")
        private String receiverEmail;

        @SerializedName ("flgReceberSMS")
        private String receiverSMS;

        @SerializedName ("foto")
        private String photo;

        @SerializedName ("senha")
        private String password;

        @SerializedName ("confirma_senha")
        private String confPassword;

        private ProfileEditorRequestData (final String email, final String phone, final String cellphone, final boolean receiveEmail, final boolean receiveSMS, final String photo, final String password, final String confPassword)
        {
            // Identity comes from the stored login rather than from the caller's arguments.
            this.cpfCpnj = new Auth (HDIApplication.getContext ()).getCpfCnpj ();
            this.email = email;
            this.phone = phone;
            this.cellphone = cellphone;
            // Flags go out as strings, so true becomes "true" and false becomes "false";
            // ProfileResult reads the same keys back as JSON booleans.
            this.receiverEmail = String.valueOf (receiveEmail);
            this.receiverSMS = String.valueOf (receiveSMS);
            this.photo = photo;
            // Both password values are passed through unchanged; nothing here compares them.
            this.password = password;
            this.confPassword = confPassword;
        }
    }

}
