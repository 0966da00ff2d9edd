/*
 * Holds one accident record for an insured vehicle, decoded by Gson from keys such as seq_siniuss,
 * num_apolice and dataHoraEvento. It is Parcelable so it can pass between Android components.
 * Beyond plain getters it offers two views of the event time, the full string and a ten-character
 * prefix. It also has two mutable fields: productType, which callers may overwrite after decoding,
 * and hasTimeLine, set through setHasTimeline. The Parcel constructor and writeToParcel share one
 * field order that starts with tabOrigin rather than following the declaration order.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InsuredVehicularAccident implements Parcelable {

  @SerializedName("seq_siniuss")
  private String vehicularAccidentId;

  @SerializedName("num_apolice")
  private String policyNumber;

  @SerializedName("tab_origem")
  private String tabOrigin;


  @SerializedName("des_posicao")
  private String vehicularAccidentStatus;

  @SerializedName("numeroItem")
  private String itemNumber;

  @SerializedName("dataRegistro")
  private String warningDate;

  @SerializedName("descCausa")
  private String causeDescription;

  @SerializedName("descComplCausa")
  private String causeComplement;

  @SerializedName("dataHoraEvento")
  private String occurDate;

  @SerializedName("placaVeiculo")
  private String carPlate;

  @SerializedName("modeloVeiculo")
  private String vehiculeModel;

  @SerializedName("tipoProduto")
  private String productType;

  /**
   * Not written to or read from the parcel, so an instance rebuilt by CREATOR has it null until
   * setHasTimeline is called again.
   */
  private Boolean hasTimeLine;

  /**
   * Reads follow writeToParcel exactly, beginning with tabOrigin; a change to either order must be
   * made in both.
   */
  public InsuredVehicularAccident(Parcel in) {
    tabOrigin = in.readString();
    vehicularAccidentId = in.readString();
    vehicularAccidentStatus = in.readString();
    policyNumber = in.readString();
    itemNumber = in.readString();
    warningDate = in.readString();
    causeDescription = in.readString();
    causeComplement = in.readString();
    occurDate = in.readString();
    carPlate = in.readString();
    vehiculeModel = in.readString();
    productType = in.readString();
  }

  public String getCarPlate() {
    return carPlate;
  }

  public String getCauseComplement() {
    return causeComplement;
  }

  public String getCauseDescription() {
    return causeDescription;
  }

  public Boolean getHasTimeline() {
    return hasTimeLine;
  }

  public String getItemNumber() {
    return itemNumber;
  }

  /**
   * Returns the first ten characters of occurDate, while getOccurDateWithHour returns the whole
   * string. A null occurDate throws NullPointerException, and one shorter than ten characters
   * throws StringIndexOutOfBoundsException.
   */
  public String getOccurDate() {
    return occurDate.substring(0, 10);
  }

  public String getOccurDateWithHour() {
    return occurDate;
  }

  public String getPolicyNumber() {
    return policyNumber;
  }

  public String getProductType() {
    return productType;
  }

  public String getTabOrigin() {
    return tabOrigin;
  }


  public String getVehicularAccidentId() {
    return vehicularAccidentId;
  }

  public String getVehicularAccidentStatus() {
    return vehicularAccidentStatus;
  }

  public String getVehiculeModel() {
    return vehiculeModel;
  }

  public String getWarningDate() {
    return warningDate;
  }

  public void setHasTimeline(Boolean hasTimeline) {
    this.hasTimeLine = hasTimeline;
  }

  /**
   * Replaces the decoded tipoProduto value; the new value is what writeToParcel sends.
   */
  public void setProductType(String productType) {
    this.productType = productType;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(tabOrigin);
    dest.writeString(vehicularAccidentId);
    dest.writeString(vehicularAccidentStatus);
    dest.writeString(policyNumber);
    dest.writeString(itemNumber);
    dest.writeString(warningDate);
    dest.writeString(causeDescription);
    dest.writeString(causeComplement);
    dest.writeString(occurDate);
    dest.writeString(carPlate);
    dest.writeString(vehiculeModel);
    dest.writeString(productType);
  }

  public static final Creator CREATOR =
      new ClassLoaderCreator() {

        @Override
        public Object createFromParcel(Parcel source, ClassLoader classLoader) {
          return new InsuredVehicularAccident(source);
        }

        @Override
        public Object createFromParcel(Parcel source) {
          return new InsuredVehicularAccident(source);
        }

        @Override
        public Object[] newArray(int size) {
          return new InsuredVehicularAccident[size];
        }
      };
}
