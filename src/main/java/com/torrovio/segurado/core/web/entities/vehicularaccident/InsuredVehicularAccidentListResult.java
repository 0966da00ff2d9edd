/*
 * Maps the reply that lists vehicular accidents: a Saida object with Mensagem, Sinistro,
 * Indenizacao and Vistoria arrays, decoded into message, accident, indemnity and survey objects.
 * Nothing here links the three record lists; each entry carries its own accident number for
 * callers to match on.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InsuredVehicularAccidentListResult {

  @SerializedName("Saida")
  private InsuredVehicularAccidentListResponse response;

  public InsuredVehicularAccidentListResponse getResponse() {
    return response;
  }

  public class InsuredVehicularAccidentListResponse {
    @SerializedName("Mensagem")
    private ArrayList<InsuredVehicularAccidentMessage> message;

    @SerializedName("Sinistro")
    private ArrayList<InsuredVehicularAccident> vehicularAccidents;

    @SerializedName("Indenizacao")
    private ArrayList<InsuredVehicleIndemnity> vehicularIndemnities;

    @SerializedName("Vistoria")
    private ArrayList<InsuredVehicleSurvey> vehicularSurveys;

    public ArrayList<InsuredVehicularAccidentMessage> getMessage() {
      return message;
    }

    public ArrayList<InsuredVehicularAccident> getVehicularAccidents() {
      return vehicularAccidents;
    }

    public ArrayList<InsuredVehicleIndemnity> getVehicularIndemnities() {
      return vehicularIndemnities;
    }

    public ArrayList<InsuredVehicleSurvey> getVehicularSurveys() {
      return vehicularSurveys;
    }

    /**
     * Replaces the decoded Sinistro list wholesale; the other three lists stay as Gson decoded
     * them.
     */
    public void setVehicularAccidents(ArrayList<InsuredVehicularAccident> vehicularAccidents) {
      this.vehicularAccidents = vehicularAccidents;
    }
  }

  public class InsuredVehicularAccidentMessage {

    /**
     * Unlike the agenda replies, these messages use errorCode/errorMessage keys under Saida rather
     * than cod_retorno/msg_retorno under dsSaida.
     */
    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("errorMessage")
    private String errorMessage;

    public int getErrorCode() {
      return errorCode;
    }

    public String getErrorMessage() {
      return errorMessage;
    }
  }
}
