/*
 * Builds a flat request body with the session token and the user's cpf, both read from one Auth
 * instance when the request is constructed.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

public class ListMonitoredVehicularAccidentRequest {

  @SerializedName("token")
  private String token;

  @SerializedName("cpf")
  private String userDocument;

  public ListMonitoredVehicularAccidentRequest() {
    Auth auth = new Auth(HDIApplication.getInstance());
    this.token = auth.getToken();
    this.userDocument = auth.getCpfCnpj();
  }
}
