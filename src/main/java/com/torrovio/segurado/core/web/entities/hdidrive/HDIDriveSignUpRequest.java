/*
 * Builds a sign-up body from the caller's email, password, external ID and phone; the constructor
 * fills the other fields from the user name stored in Auth and from fixed opt-in values, all
 * serialized under the annotated keys.
 */
package com.torrovio.segurado.core.web.entities.hdidrive;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

public class HDIDriveSignUpRequest {

    @SerializedName("externalReferenceId")
    private String externalID;

    @SerializedName("optInUBI")
    private Boolean optInUBI;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("optInPublicLeaderboard")
    private Boolean optInPublicLeaderboard;

    @SerializedName("optInInsuranceQuotes")
    private Boolean optInInsuranceQuotes;

    @SerializedName("leaderboardAlias")
    private String leaderboardAlias;

    @SerializedName("password")
    private String password;

    @SerializedName("email")
    private String email;

    @SerializedName("mobilePhone")
    private String mobilePhone;

    @SerializedName("lastName")
    private String lastName;

    public HDIDriveSignUpRequest(String email, String password, String externalID, String mobilePhone) {

        // Needs HDIApplication.getContext() to be usable at the moment the constructor runs.
        Auth authSharedPreferences = new Auth(HDIApplication.getContext());

        this.externalID = externalID;
        // The opt-ins are fixed: UBI and the public leaderboard on, insurance quotes off.
        this.optInUBI = true;
        this.firstName = authSharedPreferences.getUserName();
        this.optInPublicLeaderboard = true;
        this.optInInsuranceQuotes = false;
        // For the user name "Ana" the alias is "Ana123", and a null name gives "null123";
        // getUserName is read three times, and firstName and lastName get the same value.
        this.leaderboardAlias = authSharedPreferences.getUserName() + "123";
        this.password = password;
        this.email = email;
        this.mobilePhone = mobilePhone;
        this.lastName = authSharedPreferences.getUserName();
    }
}
