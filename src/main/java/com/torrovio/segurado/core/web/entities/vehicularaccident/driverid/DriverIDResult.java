/*
 * Gson target for a driver lookup reply. The top-level DadosSaida object holds a list of driver
 * records under Retorno and an array of messages under Mensagem. Each record keeps every value as
 * a string, including dates, codes and the zip code, so callers must parse or format them
 * themselves. The nested classes are inner, non-static classes, so outside code can only build
 * them through an enclosing instance.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.driverid;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverIDResult {

    /**
     * Null when the reply has no DadosSaida key, because Gson leaves absent fields at their
     * default value.
     */
    @SerializedName("DadosSaida")
    public DriverIDResponse response;

    /**
     * Because this is an inner class, a new instance needs an existing DriverIDResult to attach
     * to.
     */
    public class DriverIDResponse {

        /**
         * One entry for each returned driver record. This is null, not empty, when Retorno is
         * absent.
         */
        @SerializedName("Retorno")
        public List<DriverIDData> driverIDData;

        /**
         * The fields are private but have getters and setters, so callers can read or adjust a
         * record after parsing. Each Portuguese JSON key maps to the English field name written
         * under it.
         */
        public class DriverIDData {

            @SerializedName("endereco")
            private String address;

            @SerializedName("dataNascimento")
            private String birthDate;

            @SerializedName("categoria")
            private String category;

            @SerializedName("celular")
            private String cellphone;

            @SerializedName("cidade")
            private String city;

            @SerializedName("cnh")
            private String cnh;

            @SerializedName("complemento")
            private String complement;

            @SerializedName("dddCel")
            private String dddCellphone;

            @SerializedName("dddTel")
            private String dddPhone;

            @SerializedName("nome")
            private String name;

            @SerializedName("bairro")
            private String neighborhood;

            @SerializedName("numero")
            private String number;

            @SerializedName("telefone")
            private String phone;

            @SerializedName("estado")
            private String state;

            /**
             * The validity arrives as text, like birthDate, and is not parsed or checked for
             * format here.
             */
            @SerializedName("validadeCNH")
            private String validCNH;

            @SerializedName("cep")
            private String zipCode;


            /**
             * Getters return the parsed strings unchanged, so a key missing from the reply yields
             * null.
             */
            public String getAddress() {
                return address;
            }

            public String getBirthDate() {
                return birthDate;
            }

            public String getCategory() {
                return category;
            }

            public String getCellphone() {
                return cellphone;
            }

            public String getCity() {
                return city;
            }

            public String getCnh() {
                return cnh;
            }

            public String getComplement() {
                return complement;
            }

            public String getDddCellphone() {
                return dddCellphone;
            }

            public String getDddPhone() {
                return dddPhone;
            }

            public String getName() {
                return name;
            }

            public String getNeighborhood() {
                return neighborhood;
            }

            public String getNumber() {
                return number;
            }

            public String getPhone() {
                return phone;
            }

            public String getState() {
                return state;
            }

            public String getValidCNH() {
                return validCNH;
            }

            public String getZipCode() {
                return zipCode;
            }


            /**
             * Setters change only this in-memory record. Nothing here sends the change back to the
             * service.
             */
            public void setAddress(String address) {
                this.address = address;
            }

            public void setBirthDate(String birthDate) {
                this.birthDate = birthDate;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCnh(String cnh) {
                this.cnh = cnh;
            }

            public void setComplement(String complement) {
                this.complement = complement;
            }

            public void setDddCellphone(String dddCellphone) {
                this.dddCellphone = dddCellphone;
            }

            public void setDddPhone(String dddPhone) {
                this.dddPhone = dddPhone;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNeighborhood(String neighborhood) {
                this.neighborhood = neighborhood;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setValidCNH(String validCNH) {
                this.validCNH = validCNH;
            }

            public void setZipCode(String zipCode) {
                this.zipCode = zipCode;
            }
        }

        /**
         * Messages from the service. DriverMessage declares no fields, so Gson creates one element
         * for each array entry but keeps none of its content.
         */
        @SerializedName("Mensagem")
        public DriverIDResponse.DriverMessage[] message;

        /**
         * With no fields, the only information these objects carry is how many messages came back,
         * which is the array length.
         */
        public class DriverMessage {

        }
    }

}
