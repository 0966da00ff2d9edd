/*
 * Holds one indemnity record for an insured vehicle's accident, decoded by Gson from keys such as
 * numeroSinistro, valorIndeniza and cpfBeneficiario. It is Parcelable so it can be handed between
 * Android components. Every field is a String, including the credit date, the indemnity value and
 * the installment deductions, so any parsing or arithmetic is left to the caller. The Parcel
 * constructor and writeToParcel carry the eleven fields in one fixed order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InsuredVehicleIndemnity implements Parcelable {

  @SerializedName("numeroSinistro")
  private String vehicularAccidentNumber;

  @SerializedName("tipoIndeniza")
  private String indemnityType;

  @SerializedName("statusIndeniza")
  private String statusIndemnity;

  @SerializedName("nomeBeneficiario")
  private String beneficiaryName;

  @SerializedName("cpfBeneficiario")
  private String beneficiaryDocument;

  @SerializedName("nomeBanco")
  private String bankName;

  @SerializedName("codAgencia")
  private String bankAgencyCode;

  @SerializedName("numConta")
  private String bankAccountNumber;

  @SerializedName("dataCredito")
  private String creditDate;

  @SerializedName("valorIndeniza")
  private String indemnityValue;

  @SerializedName("deducaoParcelas")
  private String installmentDeductions;

  /**
   * Reads must follow the exact order writeToParcel uses. A field added to one has to be added at
   * the same position in the other, or every later value lands in the wrong field.
   */
  public InsuredVehicleIndemnity(Parcel in) {
    vehicularAccidentNumber = in.readString();
    indemnityType = in.readString();
    statusIndemnity = in.readString();
    beneficiaryName = in.readString();
    beneficiaryDocument = in.readString();
    bankName = in.readString();
    bankAgencyCode = in.readString();
    bankAccountNumber = in.readString();
    creditDate = in.readString();
    indemnityValue = in.readString();
    installmentDeductions = in.readString();
  }

  public String getBankAccountNumber() {
    return bankAccountNumber;
  }

  public String getBankAgencyCode() {
    return bankAgencyCode;
  }

  public String getBankName() {
    return bankName;
  }

  public String getBeneficiaryDocument() {
    return beneficiaryDocument;
  }

  public String getBeneficiaryName() {
    return beneficiaryName;
  }

  public String getCreditDate() {
    return creditDate;
  }

  public String getIndemnityType() {
    return indemnityType;
  }

  public String getIndemnityValue() {
    return indemnityValue;
  }

  public String getInstallmentDeductions() {
    return installmentDeductions;
  }

  public String getStatusIndemnity() {
    return statusIndemnity;
  }

  public String getVehicularAccidentNumber() {
    return vehicularAccidentNumber;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(vehicularAccidentNumber);
    dest.writeString(indemnityType);
    dest.writeString(statusIndemnity);
    dest.writeString(beneficiaryName);
    dest.writeString(beneficiaryDocument);
    dest.writeString(bankName);
    dest.writeString(bankAgencyCode);
    dest.writeString(bankAccountNumber);
    dest.writeString(creditDate);
    dest.writeString(indemnityValue);
    dest.writeString(installmentDeductions);
  }

  /**
   * Raw Creator built from a ClassLoaderCreator. Both createFromParcel overloads delegate to the
   * Parcel constructor and ignore the loader, since only Strings are stored.
   */
  public static final Creator CREATOR =
      new ClassLoaderCreator() {

        @Override
        public Object createFromParcel(Parcel source, ClassLoader classLoader) {
          return new InsuredVehicleIndemnity(source);
        }

        @Override
        public Object createFromParcel(Parcel source) {
          return new InsuredVehicleIndemnity(source);
        }

        @Override
        public Object[] newArray(int size) {
          // Returns a typed array of nulls of the requested size.
          return new InsuredVehicleIndemnity[size];
        }
      };
}
