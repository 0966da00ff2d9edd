/*
 * Maps the reply to the agenda-generation call: a dsSaida object holding a Mensagem array whose
 * entries carry msg_retorno text and a cod_retorno integer. Gson fills the package-private fields
 * directly, so getResponse or getMessage return null when the matching key is missing from the
 * reply.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenerateAgendaVehicularAccidentResponse {

  @SerializedName("dsSaida")
  GenerateAgendaResponseData response;

  public GenerateAgendaResponseData getResponse() {
    return response;
  }

  public class GenerateAgendaResponseData {

    @SerializedName("Mensagem")
    ArrayList<GenerateAgendaResponseDataMessage> message;

    public ArrayList<GenerateAgendaResponseDataMessage> getMessage() {
      return message;
    }
  }

  public class GenerateAgendaResponseDataMessage {

    @SerializedName("msg_retorno")
    private String message;

    @SerializedName("cod_retorno")
    private int returnCode;

    public String getMessage() {
      return message;
    }

    public int getReturnCode() {
      return returnCode;
    }
  }
}
