/*
 * Builds the request body that carries a subject code, a reason, a message and an accident number.
 * Gson serializes it as dsEntrada → Entrada → item fields. The outer constructor passes its four
 * arguments to the data wrapper, which passes them on to the item. The item adds a fixed origin
 * and reads the session token from Auth, so the request carries the token held when the object is
 * built, not when it is sent.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

public class GenerateAgendaVehicularAccidentRequest {

  @SerializedName("dsEntrada")
  private GenerateAgendaVehicularAccidentRequestData payload;

  public GenerateAgendaVehicularAccidentRequest(
      String subjectCode, int reason, String message, String vehicularAccidentNumber) {
    payload =
        new GenerateAgendaVehicularAccidentRequestData(
            subjectCode, reason, message, vehicularAccidentNumber);
  }

  public class GenerateAgendaVehicularAccidentRequestData {

    @SerializedName("Entrada")
    private GenerateAgendaVehicularAccidentRequestDataItem payload;

    public GenerateAgendaVehicularAccidentRequestData(
        String subjectCode, int reason, String message, String vehicularAccidentNumber) {
      payload =
          new GenerateAgendaVehicularAccidentRequestDataItem(
              subjectCode, reason, message, vehicularAccidentNumber);
    }
  }

  public class GenerateAgendaVehicularAccidentRequestDataItem {
    /**
     * Fixed to "mobile_segurado" for every request built by this class.
     */
    @SerializedName("Origem")
    private String origin = "mobile_segurado";

    @SerializedName("assunto")
    private String subjectCode;

    @SerializedName("mot_agenda")
    private int reason;

    @SerializedName("msg")
    private String message;

    @SerializedName("sinuss")
    private String vehicularAccidentNumber;

    @SerializedName("token")
    private String token;

    public GenerateAgendaVehicularAccidentRequestDataItem(
        String subjectCode, int reason, String message, String vehicularAccidentNumber) {
      this.subjectCode = subjectCode;
      this.reason = reason;
      this.message = message;
      this.vehicularAccidentNumber = vehicularAccidentNumber;

      // Fetched once per item, after the four arguments are stored, through a new Auth over the
      // application instance.
      token = new Auth(HDIApplication.getInstance()).getToken();
    }
  }
}
