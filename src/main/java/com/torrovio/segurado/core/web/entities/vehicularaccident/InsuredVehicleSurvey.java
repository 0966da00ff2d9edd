/*
 * Holds one survey record for an insured vehicle's accident, decoded by Gson from keys such as
 * tipoVistoria, dataPrevVistoria and nomeOficina. It is Parcelable so it can pass between Android
 * components. Dates, workshop details and monetary totals are all kept as raw Strings, so parsing
 * and formatting are up to the caller. Reading from a parcel and writing to one walk the thirteen
 * fields in one shared order, and CREATOR rebuilds instances through the Parcel constructor. There
 * are no setters, so fields are set only by decoding or unparcelling.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InsuredVehicleSurvey implements Parcelable {

  @SerializedName("numeroSinistro")
  private String vehicularAccidentNumber;

  @SerializedName("tipoVistoria")
  private String surveyType;

  /**
   * Kept apart from the actual date in dataRealVistoria. If its key is missing, Gson leaves it
   * null, and writeString/readString carry that null through the parcel unchanged.
   */
  @SerializedName("dataPrevVistoria")
  private String expectedSurveyDate;

  @SerializedName("dataRealVistoria")
  private String surveyDate;

  @SerializedName("nomeOficina")
  private String workshopName;

  @SerializedName("enderecoOficina")
  private String workshopAddress;

  @SerializedName("telefoneOficina")
  private String workshopTelephone;

  @SerializedName("contatoOficina")
  private String workshopContact;

  @SerializedName("reparos")
  private String repairs;

  @SerializedName("franqLiquida")
  private String liquidFranchise;

  @SerializedName("franqContratada")
  private String hiredFranchise;

  @SerializedName("totalGeral")
  private String generalTotal;

  @SerializedName("totalLiquido")
  private String liquidTotal;

  /**
   * Reads must match writeToParcel one for one; inserting a field in only one of the two shifts
   * every later value.
   */
  public InsuredVehicleSurvey(Parcel in) {
    vehicularAccidentNumber = in.readString();
    surveyType = in.readString();
    expectedSurveyDate = in.readString();
    surveyDate = in.readString();
    workshopName = in.readString();
    workshopAddress = in.readString();
    workshopTelephone = in.readString();
    workshopContact = in.readString();
    repairs = in.readString();
    liquidFranchise = in.readString();
    hiredFranchise = in.readString();
    generalTotal = in.readString();
    liquidTotal = in.readString();
  }

  public String getExpectedSurveyDate() {
    return expectedSurveyDate;
  }

  public String getGeneralTotal() {
    return generalTotal;
  }

  public String getHiredFranchise() {
    return hiredFranchise;
  }

  public String getLiquidFranchise() {
    return liquidFranchise;
  }

  public String getLiquidTotal() {
    return liquidTotal;
  }

  public String getRepairs() {
    return repairs;
  }

  public String getSurveyDate() {
    return surveyDate;
  }

  public String getSurveyType() {
    return surveyType;
  }

  public String getVehicularAccidentNumber() {
    return vehicularAccidentNumber;
  }

  public String getWorkshopAddress() {
    return workshopAddress;
  }

  public String getWorkshopContact() {
    return workshopContact;
  }

  public String getWorkshopName() {
    return workshopName;
  }

  public String getWorkshopTelephone() {
    return workshopTelephone;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(vehicularAccidentNumber);
    dest.writeString(surveyType);
    dest.writeString(expectedSurveyDate);
    dest.writeString(surveyDate);
    dest.writeString(workshopName);
    dest.writeString(workshopAddress);
    dest.writeString(workshopTelephone);
    dest.writeString(workshopContact);
    dest.writeString(repairs);
    dest.writeString(liquidFranchise);
    dest.writeString(hiredFranchise);
    dest.writeString(generalTotal);
    dest.writeString(liquidTotal);
  }

  /**
   * Both createFromParcel overloads ignore the class loader and delegate to the Parcel
   * constructor. newArray supplies the typed array Android needs when parcelling arrays of this
   * type.
   */
  public static final Creator CREATOR =
      new ClassLoaderCreator() {

        @Override
        public Object createFromParcel(Parcel source, ClassLoader classLoader) {
          return new InsuredVehicleSurvey(source);
        }

        @Override
        public Object createFromParcel(Parcel source) {
          return new InsuredVehicleSurvey(source);
        }

        @Override
        public Object[] newArray(int size) {
          return new InsuredVehicleSurvey[size];
        }
      };
}
