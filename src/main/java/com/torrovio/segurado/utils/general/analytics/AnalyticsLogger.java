/*
 * Sends app analytics events and request logs to Firebase. Each public log method pairs a fixed
 * GroupsEnum with the caller's ParametersEnum and calls logGroupEvent. logGroupEvent builds the
 * event name with an environment suffix and passes it, the group value as parameter key and the
 * string "true" to logFirebaseEvent. logFirebaseEvent tags each event with an encrypted CPF/CNPJ
 * as the Firebase user ID before logging it. logRequest takes a separate path: it writes the
 * request URL plus the data's JSON under a "request" node of Firebase Realtime Database, and only
 * while AppConfig.requestLoggingEnabled is set. All members are static and share the context
 * captured at class load.
 */
package com.torrovio.segurado.utils.general.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.AppConfig;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.CryptoHelper;
import com.torrovio.segurado.utils.general.EnvironmentConfig;

import java.util.Date;

public class AnalyticsLogger {

    /**
     * Reassigned to the database root on every logged request; nothing else in this class reads
     * it.
     */
    private static DatabaseReference databaseRef;

    /**
     * Rewritten by each logGroupEvent call before it is used, so the initial empty value never
     * reaches an event name.
     */
    private static String variantSuffix = "";

    /**
     * Read once when the class loads and never reassigned here. Whatever
     * HDIApplication.getAppContext() returns at that moment, null included, is used by every later
     * event and request.
     */
    private static Context context = HDIApplication.getAppContext();

    // ID do usuário enviado ao Firebase: CPF/CNPJ criptografado, ou vazio em caso de erro
    private static String getUserId() {
        // A failure in Auth or in encryption yields an empty string, so the event is still logged
        // with a blank user ID.
        try {
            CryptoHelper crypto = new CryptoHelper();
            // Unlike the rest of the class, this reads the application context at call time rather
            // than using the cached field.
            Auth auth = new Auth(HDIApplication.getAppContext());
            return crypto.encrypt(auth.getCpfCnpj());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Example: logHome(TAG_OPEN_HOME) in environment 2 logs event "abrir_home" with bundle
     * {"home": "true"}; any other environment logs "abrir_home_homo" with the same bundle.
     */
    private static void logGroupEvent(GroupsEnum groupsEnum, ParametersEnum parametersEnum) {
        // Ambiente 2 é produção; os demais recebem o sufixo de homologação
        variantSuffix = EnvironmentConfig.getEnvironment() == 2 ? "" : "_homo";
        String groupName = groupsEnum.getValue();
        // The group's value becomes the bundle key, not the bundle value; the value is always the
        // literal string "true".
        logFirebaseEvent(parametersEnum.getValue() + variantSuffix, groupName, "true");
    }

    /**
     * Takes the data first and the URL second, the reverse of logRequest's order.
     */
    private static void sendRequestToDatabase(Object object, String url) {

        if (AppConfig.requestLoggingEnabled) {
            Auth auth = new Auth(context);
            // getAsJsonObject throws if the serialized data is not a JSON object, e.g. null data
            // (Gson emits "null"), a String or a list, and nothing here catches that exception.
            JsonElement asJsonObject = JsonParser.parseString(new Gson().toJson(object)).getAsJsonObject();
            databaseRef = FirebaseDatabase.getInstance().getReference();

            String keyId;
            if (auth.isLoggedIn()) {
                // Example: a logged-in user with CPF/CNPJ 123 at time 5000 ms gets key "CPF: 123
                // 5000"; two requests in the same millisecond and login state share a key, and the
                // later setValue replaces the earlier.
                keyId = "CPF: " + new Auth(context).getCpfCnpj() + " " + new Date().getTime();
            } else {
                keyId = String.valueOf(new Date().getTime());
            }

            // The stored value is the URL directly followed by the compact JSON with no separator,
            // e.g. "/policies" and {"id":7} become "/policies{"id":7}".
            databaseRef.child("request").child(keyId).setValue(url + asJsonObject.toString());
        }

    }

    /**
     * Any exception from Firebase is printed and swallowed, so callers never see a logging
     * failure.
     */
    private static void logFirebaseEvent(String TAG, String groupParam, String grupo) {
        try {
            // Obtain the FirebaseAnalytics instance.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString(groupParam, grupo);
            // The user ID is recomputed before every event, so the next event picks up a login
            // change.
            firebaseAnalytics.setUserId(getUserId());
            firebaseAnalytics.logEvent(TAG, bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logAnalystSupport(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.ANALYSTSUPPORT_GROUP, parametersEnum);
    }

    public static void logAssistance24h(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.ASSISTANCE24H_GROUP, parametersEnum);
    }

    public static void logBanner(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.BANNER_GROUP, parametersEnum);
    }

    public static void logCards(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.CARDS_GROUP, parametersEnum);
    }

    public static void logHdiDriver(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.HDIDRIVER_GROUP, parametersEnum);
    }

    public static void logFinancial(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.FINANCIAL_GROUP, parametersEnum);
    }

    public static void logHome(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.HOME_GROUP, parametersEnum);
    }

    public static void logInspection(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.INSPECTION_GROUP, parametersEnum);
    }

    public static void logInsurancePolicy(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.INSURANCEPOLICY_GROUP, parametersEnum);
    }

    public static void logLocaliza(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.LOCALIZA_GROUP, parametersEnum);
    }

    public static void logLogout(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.LOGOUT_GROUP, parametersEnum);
    }

    public static void logManuals(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.MANUALS_GROUP, parametersEnum);
    }

    public static void logGarnoTo(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.GARNOTO_GROUP, parametersEnum);
    }

    /**
     * Uses the same group as logAnalystSupport, so the two methods produce identical events.
     */
    public static void logAnalystSupportEvent(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.ANALYSTSUPPORT_GROUP, parametersEnum);
    }

    public static void logNotifications(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.NOTIFICATIONS_GROUP, parametersEnum);
    }

    public static void logAutoglass(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.AUTOGLASS_GROUP, parametersEnum);
    }

    public static void logProfile(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.PROFILE_GROUP, parametersEnum);
    }

    public static void logServiceStation(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.SERVICESTAION_GROUP, parametersEnum);
    }

    public static void logUsefulPhones(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.USEFULPHONES_GROUP, parametersEnum);
    }

    public static void logVehicularAccident(ParametersEnum parametersEnum) {
        logGroupEvent(GroupsEnum.VEHICULAR_ACCIDENT_GROUP, parametersEnum);
    }

    /**
     * The only public entry to request logging; it swaps the arguments into
     * sendRequestToDatabase's data-then-URL order.
     */
    public static void logRequest(String urlService, Object data) {
        sendRequestToDatabase(data, urlService);
    }
}
