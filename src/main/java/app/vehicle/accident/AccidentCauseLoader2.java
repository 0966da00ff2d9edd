/*
 * Builds an accident-cause request from the stored vehicular-accident data and the user's token,
 * runs it as an asynchronous task and hands the outcome back through a Handler. When the task
 * posts a message, deliverResult() reads the task's result and routes it to the cause listener or,
 * failing that, to the error listener. The task field is shared between load() and the callback,
 * so each message is resolved against whichever task was started last.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.accident.requests.cause.AccidentCauseRequest2;

import com.torrovio.segurado.core.web.entities.vehicularaccident.accidentcause.AccidentCauseRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.accidentcause.AccidentCauseResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.Auth;

public class AccidentCauseLoader2 {

    public interface AccidentCauseListener {
        void onAccidentCause(AccidentCauseResult.AccidentCauseResponse causeListItem);
    }

    private ErrorListener errorListener;
    private Auth auth;
    private AccidentCauseRequest2 task;
    private Context context;
    private AccidentCauseListener listener;
    private VehicularAccidentAuth vehicularAuth;
    private AccidentCauseResult causeResult;
    /**
     * Handler(Callback) binds to the Looper of the constructing thread, so this loader must be
     * created on a thread that has one, and delivery happens on that thread.
     */
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            deliverResult();
        }
    });

    private void deliverResult() {
        causeResult = task.getResult();
        if (causeResult != null){
            listener.onAccidentCause(causeResult.response);
        }else{
            // When there is neither a result nor an error message, neither listener is called.
            if (task.getErrorMessage() != null){
                errorListener.onError(task.getErrorMessage());
            }
        }
    }

    public AccidentCauseLoader2(Context context, AccidentCauseListener listener, ErrorListener errorListener) {
        auth = new Auth(context);
        this.context = context;
        this.listener = listener;
        this.errorListener = errorListener;
        vehicularAuth = new VehicularAccidentAuth(context);
    }

    public void load(){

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

        task = new AccidentCauseRequest2(context, request, handler);
        task.execute(false);
    }
}
