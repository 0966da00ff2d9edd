/*
 * Holds the fields sent to open a survey: the address parts, an office code, the survey type and
 * date, a token and a source. Gson writes each private field under its capitalized annotated key.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.openingsurvey;

import com.google.gson.annotations.SerializedName;

public class OpeningSurveyRequest {

    @SerializedName("Cidade")
    private String city;

    @SerializedName("Numero")
    private String number;

    @SerializedName("Bairro")
    private String neighborhood;

    @SerializedName("token")
    private String token;

    @SerializedName("TipoVist")
    private String surveyType;

    @SerializedName("Cep")
    private String zipCode;

    @SerializedName("CodOfic")
    private String officeCode;

    @SerializedName("Complemento")
    private String complement;

    @SerializedName("DataVist")
    private String surveyDate;

    /**
     * The key "UFSin" is stored in ufAccident.
     */
    @SerializedName("UFSin")
    private String ufAccident;

    /**
     * The key "Sinuss" maps to vehicularAccidenteID.
     */
    @SerializedName("Sinuss")
    private String vehicularAccidenteID;

    @SerializedName("Origem")
    private String source;

    @SerializedName("Endereco")
    private String address;

    /**
     * Takes thirteen String parameters in a fixed order, all of one type, so swapped arguments
     * still compile; each is stored as given, nulls included.
     */
    public OpeningSurveyRequest(String city, String number, String neighborhood, String token, String surveyType, String zipCode, String officeCode, String complement, String surveyDate, String ufAccident, String vehicularAccidenteID, String source, String address) {
        this.city = city;
        this.number = number;
        this.neighborhood = neighborhood;
        this.token = token;
        this.surveyType = surveyType;
        this.zipCode = zipCode;
        this.officeCode = officeCode;
        this.complement = complement;
        this.surveyDate = surveyDate;
        this.ufAccident = ufAccident;
        this.vehicularAccidenteID = vehicularAccidenteID;
        this.source = source;
        this.address = address;
    }
}
