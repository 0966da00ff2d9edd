/*
 * Builds the request body for querying the agenda of a vehicular accident, serialized by Gson as
 * dsEntrada → Entrada → item. There are two constructor chains. One takes a reason code and an
 * accident number and keeps the "mobile_segurado" origin. The other takes only an accident
 * document and switches to the third-party origin with a fixed reason. Each outer constructor
 * forwards to the matching data constructor, which forwards to the matching item constructor,
 * where the token is read from Auth.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

public class GetAgendaVehicularAccidentRequest {

  @SerializedName("dsEntrada")
  private GetAgendaVehicularAccidentRequestData payload;

  /**
   * Insured path: origin stays at its "mobile_segurado" default and reason is whatever the caller
   * passes.
   */
  public GetAgendaVehicularAccidentRequest(int codReason, String vehicularAccidentNumber) {
    payload =
        new GetAgendaVehicularAccidentRequestData(codReason, vehicularAccidentNumber);
  }

  public GetAgendaVehicularAccidentRequest(String vehicularAccidentNumberDocument) {
    payload =
        new GetAgendaVehicularAccidentRequestData(vehicularAccidentNumberDocument);
  }

  public class GetAgendaVehicularAccidentRequestData {

    @SerializedName("Entrada")
    private GetAgendaVehicularAccidentRequestDataItem payload;

    public GetAgendaVehicularAccidentRequestData(int codReason, String vehicularAccidentNumber) {
      payload =
          new GetAgendaVehicularAccidentRequestDataItem(codReason, vehicularAccidentNumber);
    }

    public GetAgendaVehicularAccidentRequestData(String vehicularAccidentNumberDocument) {
      payload =
          new GetAgendaVehicularAccidentRequestDataItem(vehicularAccidentNumberDocument);
    }
  }

  public class GetAgendaVehicularAccidentRequestDataItem {
    @SerializedName("Origem")
    private String origin = "mobile_segurado";

    @SerializedName("cod_assunto")
    private String cod_assunto;

    @SerializedName("assunto")
    private String subject;

    @SerializedName("mot_agenda")
    private int reason;

    @SerializedName("msg")
    private String message;

    @SerializedName("sinuss")
    private String vehicularAccidentNumber;

    @SerializedName("token")
    private String token;

    public GetAgendaVehicularAccidentRequestDataItem(int reason, String vehicularAccidentNumber) {
      this.reason = reason;
      this.vehicularAccidentNumber = vehicularAccidentNumber;

      token = new Auth(HDIApplication.getInstance()).getToken();
    }

    // Consulta de terceiro, com motivo fixo
    public GetAgendaVehicularAccidentRequestDataItem(String vehicularAccidentNumberDocument) {
      // Overrides the field initializer, which has already run by this point, so this request is
      // sent with "mobile_terceiro".
      this.origin = "mobile_terceiro";
      this.vehicularAccidentNumber = vehicularAccidentNumberDocument;
      // Fixed at 282977; the caller cannot choose a reason on this path.
      this.reason = 282977;

      token = new Auth(HDIApplication.getInstance()).getToken();
    }
  }
}
