/*
 * Holds the login response, with every field nested under the DsLoginSaida object. All fields are
 * private and read only through getters. Callers check getSuccess and read getError when it is
 * false. Gson leaves primitive booleans at false when a key is missing, so a missing l_ok,
 * l_senha_prov or l_primeiroAcesso reads as false.
 */
package com.torrovio.segurado.core.web.entities.login;

import com.google.gson.annotations.SerializedName;

public class LoginResult {

    @SerializedName("DsLoginSaida")
    private LoginResultData data;

    public LoginResultData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "LoginResult{" +
                "data=" + data.toString() +
                '}';
    }

    /**
     * A non-static inner class that only Gson fills. It has no constructor or setter, so its
     * values change only through deserialization.
     */
    public class LoginResultData {

        /**
         * Error text from m_msg_erro. Read it together with success, which is false whenever the
         * l_ok key is missing.
         */
        @SerializedName("m_msg_erro")
        private String error;

        @SerializedName("m_cpf")
        private String cpfCnpj;

        @SerializedName("m_pass")
        private String password;

        @SerializedName("m_nome_segurado")
        private String insuredName;

        @SerializedName("m_foto")
        private String photo;

        @SerializedName("l_senha_prov")
        private boolean recoverpassword;

        @SerializedName("l_ok")
        private boolean success;

        @SerializedName("l_primeiroAcesso")
        private boolean firstAccess;

        public String getCpfCnpj() {
            return cpfCnpj;
        }

        public String getError() {
            return error;
        }

        public boolean getFirstAccess() {
            return firstAccess;
        }

        public String getInsuredName() {
            return insuredName;
        }

        public String getPassword() {
            return password;
        }

        public String getPhoto() {
            return photo;
        }

        public boolean getRecoverpassword() {
            return recoverpassword;
        }

        public boolean getSuccess() {
            return success;
        }

        @Override
        public String toString() {
            return "LoginResultData{" +
                    "error='" + error + '\'' +
                    ", cpfCnpj='" + cpfCnpj + '\'' +
                    ", password='" + password + '\'' +
                    ", insuredName='" + insuredName + '\'' +
                    ", photo='" + photo + '\'' +
                    ", recoverpassword=" + recoverpassword +
                    ", success=" + success +
                    ", firstAccess=" + firstAccess +
                    '}';
        }
    }
}
