/*
 * Requests the accident cause list for the current vehicular accident and hands the outcome to one
 * of two callbacks. fetch builds the request from values held in VehicularAccidentAuth plus the
 * Auth token, gives it to an AccidentCauseRequest2 together with this object's Handler, and starts
 * it. When the Handler's callback fires, handleResult reads the client's result: a non-null result
 * goes to AccidentCauseListener as its response part, otherwise a non-null error message goes to
 * ErrorListener. fetch must run before any message reaches the Handler, since handleResult reads
 * client.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.entities.vehicularaccident.accidentcause.AccidentCauseRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.accidentcause.AccidentCauseResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.Auth;

import app.accident.requests.cause.AccidentCauseRequest2;

public class AccidentCauseLoader {
    private AccidentCauseRequest2 client;

    public interface AccidentCauseListener{
        void onAccidentCause(AccidentCauseResult.AccidentCauseResponse response);
    }
    private VehicularAccidentAuth vehicularAuth;
    private AccidentCauseListener listener;
    private AccidentCauseResult result;
    private ErrorListener errorListener;
    private Auth auth;
    private Context context;
    /**
     * Created at construction, so it binds to the constructing thread's Looper. Android throws if
     * that thread has none, and the callbacks then run on that thread.
     */
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleResult();
        }
    });

    public AccidentCauseLoader(Context context, AccidentCauseListener listener, ErrorListener errorListener) {
        this.auth = new Auth(context);
        this.context = context;
        this.listener = listener;
        this.errorListener = errorListener;
        this.vehicularAuth = new VehicularAccidentAuth(context);
    }

    private void handleResult() {
        result = client.getResult();
        if (result != null) {
            listener.onAccidentCause(result.response);
        } else {
            if (client.getErrorMessage() != null){
                errorListener.onError(client.getErrorMessage());
            }
        }
    }

    public void fetch(){
        AccidentCauseRequest request = new AccidentCauseRequest(
                vehicularAuth.getDocument(),
                auth.getToken(),
                vehicularAuth.getWalletCode(),
                vehicularAuth.getEndorsement(),
                vehicularAuth.getItem(),
                vehicularAuth.getDocumentType(),
                vehicularAuth.getCompanyCode(),
                vehicularAuth.getBranchOfficeCode()
                );
        client = new AccidentCauseRequest2(this.context, request, this.handler);
        client.execute(false);
    }
}
