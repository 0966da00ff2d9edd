/*
 * Builds the request body carrying one accident number, serialized by Gson as dsEntrada → Entrada
 * → token, Origem and sinuss.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

public class PartsDeliveryRequest {
  @SerializedName("dsEntrada")
  private PartsDeliveryRequestData payload;

  public PartsDeliveryRequest(String vehicularAccidentNumber) {

    payload = new PartsDeliveryRequestData(vehicularAccidentNumber);
  }

  public class PartsDeliveryRequestData {

    @SerializedName("Entrada")
    private PartsDeliveryRequestDataInfo payload;

    public PartsDeliveryRequestData(String vehicularAccidentNumber) {

      payload = new PartsDeliveryRequestDataInfo(vehicularAccidentNumber);
    }
  }

  public class PartsDeliveryRequestDataInfo {
    /**
     * Set by a field initializer, so the token is read when the info object is created, before the
     * constructor body stores the accident number.
     */
    @SerializedName("token")
    private String token = new Auth(HDIApplication.getInstance()).getToken();

    /**
     * Always "mobile_segurado"; unlike the agenda query, there is no third-party variant.
     */
    @SerializedName("Origem")
    private String origin = "mobile_segurado";


    @SerializedName("sinuss")
    private String vehicularAccidentNumber;

    public PartsDeliveryRequestDataInfo(String vehicularAccidentNumber) {

      this.vehicularAccidentNumber = vehicularAccidentNumber;
    }
  }
}
