/*
 * Holds one agenda entry from the query reply, decoded by Gson from keys such as mot_agenda,
 * protocolo and des_comentario. It is Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must keep the same field order and types, since a
 * parcel carries no names, and CREATOR rebuilds instances through that constructor. The two
 * setters let callers replace the question text and the answer after decoding. The no-argument
 * constructor leaves every field at its default.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetAgendaVehicularAccidentResponseDataItem implements Parcelable {

  @SerializedName("mot_agenda")
  private int reason;

  @SerializedName("qtde_limite")
  private int limitQuantity;

  @SerializedName("dat_mov")
  private String questionDate;

  @SerializedName("data_res")
  private String answerDate;

  @SerializedName("des_comentario")
  private String userQuestion;

  @SerializedName("usuario")
  private String user;

  /**
   * Stored as a long, so it goes through writeLong/readLong rather than the int calls used for
   * reason and limitQuantity.
   */
  @SerializedName("protocolo")
  private long protocol;

  @SerializedName("cod_assunto")
  private String subjectCode;

  @SerializedName("des_assunto")
  private String subjectDescription;

  @SerializedName("res_comentario")
  private String questionAnswer;

  public String getAnswerDate() {
    return answerDate;
  }

  public int getLimitQuantity() {
    return limitQuantity;
  }

  public long getProtocol() {
    return protocol;
  }

  public String getQuestionAnswer() {
    return questionAnswer;
  }

  public String getQuestionDate() {
    return questionDate;
  }

  public int getReason() {
    return reason;
  }

  public String getSubjectCode() {
    return subjectCode;
  }

  public String getSubjectDescription() {
    return subjectDescription;
  }

  public String getUser() {
    return user;
  }

  public String getUserQuestion() {
    return userQuestion;
  }


  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor.
    return 0;
  }

  //Empacota o dado a ser repassado por parcelable
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This order is the parcel contract: reason, limitQuantity, three strings, protocol, then four
    // strings. The Parcel constructor reads in exactly this order.
    parcel.writeInt(reason);
    parcel.writeInt(limitQuantity);
    parcel.writeString(questionDate);
    parcel.writeString(answerDate);
    parcel.writeString(userQuestion);
    parcel.writeLong(protocol);
    parcel.writeString(user);
    parcel.writeString(subjectCode);
    parcel.writeString(subjectDescription);
    parcel.writeString(questionAnswer);
  }

  /**
   * Both createFromParcel overloads ignore the class loader, since every field is a primitive or a
   * String.
   */
  public static final Creator CREATOR =
      new ClassLoaderCreator() {

        @Override
        public Object createFromParcel(Parcel source, ClassLoader classLoader) {
          return new GetAgendaVehicularAccidentResponseDataItem(source);
        }

        @Override
        public Object createFromParcel(Parcel source) {
          return new GetAgendaVehicularAccidentResponseDataItem(source);
        }

        @Override
        public Object[] newArray(int size) {
          return new GetAgendaVehicularAccidentResponseDataItem[size];
        }
      };

  //Consumo dos dados repassados pelo parcelable
  public GetAgendaVehicularAccidentResponseDataItem(Parcel parcel) {
    // Must mirror writeToParcel step for step; swapping any two reads would shift every later
    // value into the wrong field.
    reason = parcel.readInt();
    limitQuantity = parcel.readInt();
    questionDate = parcel.readString();
    answerDate = parcel.readString();
    userQuestion = parcel.readString();
    protocol = parcel.readLong();
    user = parcel.readString();
    subjectCode = parcel.readString();
    subjectDescription = parcel.readString();
    questionAnswer = parcel.readString();
  }


  public void setQuestionAnswer(String questionAnswer) {
    this.questionAnswer = questionAnswer;
  }

  public void setUserQuestion(String userQuestion) {
    this.userQuestion = userQuestion;
  }

  public GetAgendaVehicularAccidentResponseDataItem() {
  }
}
