/*
 * Holds the reply to a profile edit. Gson fills data from the "DsEditarPerfilSeguradoSaida"
 * object, and the getters expose its response code and description. data stays null if that key is
 * absent.
 */
package com.torrovio.segurado.core.web.entities.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileEditorResult {

    public class ProfileEditorResultData {

        @SerializedName ("codResposta")
        private String codResposta;

        @SerializedName ("desResposta")
        private String desREsposta;

        public String getCodResposta() {
            return codResposta;
        }

        public String getDesREsposta() {
            return desREsposta;
        }
    }

    @SerializedName ("DsEditarPerfilSeguradoSaida")
    public ProfileEditorResultData data;

}
