/*
 * Builds the JSON body that asks for the insured profile. It holds a single nested object under
 * "DsPerfilSeguradoEntrada" containing only the cpfcnpj. That value is read from Auth when the
 * request is constructed rather than supplied by the caller.
 */
package com.torrovio.segurado.core.web.entities.profile;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

public class ProfileRequest {

    @SerializedName ("DsPerfilSeguradoEntrada")
    public ProfileRequestData requestData;

    public ProfileRequest () {
        requestData = new ProfileRequestData ();
    }

    public class ProfileRequestData {

        @SerializedName ("cpfcnpj")
        private String cpfCpnj;

        public ProfileRequestData() {
            this.cpfCpnj = new Auth (HDIApplication.getContext ()).getCpfCnpj ();
        }

    }

}
