/*
 * Builds the JSON body for account signup. The constructor creates a SignUpBuilder and passes all
 * sixteen arguments to buildData. buildData copies them into a SignUpData nested under "dsEntrada"
 * and then "Segurado". It also fills three email keys from one address and fixes "m_canal", so the
 * wire object has more keys than the constructor takes.
 */
package com.torrovio.segurado.core.web.entities.signup;

import com.google.gson.annotations.SerializedName;

public class SignUpRequest {

    @SerializedName ("dsEntrada")
    public SignUpBuilder builder;

    /**
     * Every parameter is a String, and all are passed positionally to buildData in the same order.
     * Swapping two in either list still compiles but sends values under the wrong keys.
     */
    public SignUpRequest(final String policy, final String cellphone, final String zipCode, final String password, final String confirmPassword, final String cpf, final String cellphoneDDD, final String phoneDDD, final String email, final String flagReceiveEmail, final String flagReceiveSMS, final String carID, final String ramal, final String noPolicy, final String phone, final String insuranceType) {
        builder = new SignUpBuilder ();
        builder.buildData (policy, cellphone, zipCode, password, confirmPassword, cpf, cellphoneDDD, phoneDDD, email, flagReceiveEmail, flagReceiveSMS, carID, ramal, noPolicy, phone, insuranceType);
    }

    /**
     * Static, so it needs no SignUpRequest instance, but SignUpData is an inner class and can only
     * be created from a builder.
     */
    public static class SignUpBuilder {

        /**
         * Fields are private and set only by buildData of the enclosing builder; there are no
         * getters because the object is only serialized.
         */
        public class SignUpData {

            @SerializedName ("m_apolice")
            private String policy;

            @SerializedName ("m_celular")
            private String cellphone;

            @SerializedName ("m_cep")
            private String zipCode;

            @SerializedName ("m_cod_senha")
            private String password;

            @SerializedName ("m_cod_senha_cf")
            private String confirmPassword;

            @SerializedName ("m_cpf")
            private String cpf;

            @SerializedName ("m_ddd_cel")
            private String cellphoneDDD;

            @SerializedName ("m_ddd_tel")
            private String phoneDDD;

            @SerializedName ("m_email")
            private String email;

            @SerializedName ("m_email_conf")
            private String confirmEmail;

            @SerializedName ("m_email_alt")
            private String emailAlt;

            @SerializedName ("m_flg_receber_email")
            private String flagReceiveEmail;

            @SerializedName ("m_flg_receber_sms")
            private String flagReceiveSMS;

            @SerializedName ("m_placa")
            private String carID;

            @SerializedName ("m_canal")
            private String canal;

            @SerializedName ("m_ramal")
            private String ramal;

            @SerializedName ("m_sem_apolice")
            private String noPolicy;

            @SerializedName ("m_telefone")
            private String phone;

            @SerializedName ("m_tipo_seguro")
            private String insuranceType;

        }

        @SerializedName ("Segurado")
        public SignUpData data;

        /**
         * Replaces data with a fresh SignUpData on each call, so calling it twice keeps only the
         * second set of values.
         */
        public void buildData(final String policy, final String cellphone, final String zipCode, final String password, final String confirmPassword, final String cpf, final String cellphoneDDD, final String phoneDDD, final String email, final String flagReceiveEmail, final String flagReceiveSMS, final String carID, final String ramal, final String noPolicy, final String phone, final String insuranceType) {
            data = new SignUpData ();

            data.policy = policy;
            data.cellphone = cellphone;
            data.zipCode = zipCode;
            data.password = password;
            data.confirmPassword = confirmPassword;
            data.cpf = cpf;
            data.cellphoneDDD = cellphoneDDD;
            data.phoneDDD = phoneDDD;
            data.email = email;
            data.confirmEmail = email;
            data.emailAlt = email;
            data.flagReceiveEmail = flagReceiveEmail;
            data.flagReceiveSMS = flagReceiveSMS;
            data.carID = carID;
            data.ramal = ramal;
            data.noPolicy = policy;
            data.phone = phone;
            data.noPolicy = noPolicy;
            data.insuranceType = insuranceType;
            // Fixed marker for this client, distinct from the "APP" that ResendCodeRequest sends.
            data.canal = "APP - ANDROID";
        }

    }

}
