/*
 * Maps the reply to the agenda query: dsSaida holds an Agenda array decoded into
 * GetAgendaVehicularAccidentResponseDataItem entries and a Mensagem array of
 * VehicularAccidentMessage. Either getter returns null when Gson finds no matching key.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetAgendaVehicularAccidentResponse {

  @SerializedName("dsSaida")
  private GetAgendaVehicularAccidentResponseData response;

  public GetAgendaVehicularAccidentResponseData getResponse() {
    return response;
  }

  public class GetAgendaVehicularAccidentResponseData {
    @SerializedName("Agenda")
    private ArrayList<GetAgendaVehicularAccidentResponseDataItem> response;

    public ArrayList<GetAgendaVehicularAccidentResponseDataItem> getResponse() {
      return response;
    }

    @SerializedName("Mensagem")
    private ArrayList<VehicularAccidentMessage> messages;

    public ArrayList<VehicularAccidentMessage> getMessages() {
      return messages;
    }
  }
}
