/*
 * Submits one answer of an opening survey, with its location and address details, all fixed at
 * construction. submit adds the current Auth token to those values in an OpeningSurveyRequest and
 * starts an OpeningSurveyRequest2 tied to this object's Handler, whose callback runs handleResult.
 * Only a non-null result reaches OpeningSurveyListener. There is no error callback, so a failed or
 * empty reply leaves the caller without any notification.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.entities.vehicularaccident.openingsurvey.OpeningSurveyRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.openingsurvey.OpeningSurveyResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.Auth;

import app.accident.requests.openingsurvey.OpeningSurveyRequest2;

public class OpeningSurveyLoader {
    private OpeningSurveyRequest2 client;

    /**
     * All twelve string fields are copied from the constructor and sent unchanged. Latitude and
     * longitude stay strings, so any formatting is up to the caller.
     */
    private String surveyCode;
    private String surveyType;
    private String questionCode;
    private String answerCode;
    private String answerText;
    private String observation;
    private String latitude;
    private String longitude;
    private String address;
    private String city;
    private String state;
    private String zipCode;

    public interface OpeningSurveyListener{
        void onSurveyOpened(OpeningSurveyResult result);
    }
    private Auth auth;
    private VehicularAccidentAuth vehicularAuth;
    private OpeningSurveyResult result;
    private OpeningSurveyListener listener;
    private Context context;
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleResult();
        }
    });

    public OpeningSurveyLoader(Context context,
                               OpeningSurveyListener listener,
                               String surveyCode,
                               String surveyType,
                               String questionCode,
                               String answerCode,
                               String answerText,
                               String observation,
                               String latitude,
                               String longitude,
                               String address,
                               String city,
                               String state,
                               String zipCode
    ) {
        this.context = context;
        this.listener = listener;
        this.auth = new Auth(context);
        this.vehicularAuth = new VehicularAccidentAuth(context);
        this.surveyCode = surveyCode;
        this.surveyType = surveyType;
        this.questionCode = questionCode;
        this.answerCode = answerCode;
        this.answerText = answerText;
        this.observation = observation;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
    }

    /**
     * Reads from the client created in submit, so it depends on submit having run first.
     */
    private void handleResult() {
        result = client.getResult();
        if (result != null) {
            listener.onSurveyOpened(result);
        }
    }

    public void submit(){
        // The token is read at submit time and placed fourth, between questionCode and answerCode,
        // so this argument order differs from the constructor's. Keep both in step when adding
        // fields.
        OpeningSurveyRequest request = new OpeningSurveyRequest(
                surveyCode,
                surveyType,
                questionCode,
                auth.getToken(),
                answerCode,
                answerText,
                observation,
                latitude,
                longitude,
                address,
                city,
                state,
                zipCode
        );
        client = new OpeningSurveyRequest2(this.context, request, handler);
        client.execute(false);
    }
}
