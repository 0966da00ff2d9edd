/*
 * Checks a policy against the service by sending an asynchronous validation request and routing
 * the reply through a Handler. validate() assembles the request from the stored vehicular-accident
 * fields and the user's token, starts the task and keeps it in the task field. When the handler
 * receives the task's message, deliverResult() reads that task's result. A non-null result goes to
 * the validation listener; otherwise a non-null error message goes to the error listener.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.request.validatepolicy.ValidatePolicyRequest2;

import com.torrovio.segurado.core.web.entities.vehicularaccident.validatepolicy.ValidatePolicyRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.validatepolicy.ValidatePolicyResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.Auth;

public class PolicyValidator {

    public interface ValidationListener {
        void onPolicyValidated(ValidatePolicyResult result);
    }

    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            deliverResult();
        }
    });

    private Context context;
    private ValidationListener listener;
    private ValidatePolicyResult policyResult;
    private ValidatePolicyRequest2 task;
    private VehicularAccidentAuth vehicularAuth;
    private final ErrorListener errorListener;
    private Auth auth;

    private void deliverResult() {
        policyResult = task.getResult();
        if (policyResult != null){
            listener.onPolicyValidated(policyResult);
        }else{
            if(task.getErrorMessage() != null){
                errorListener.onError(task.getErrorMessage());
            }
        }
    }

    public PolicyValidator(Context context, ValidationListener listener, ErrorListener errorListener) {
        this.context = context;
        this.listener = listener;
        this.errorListener = errorListener;
        auth = new Auth(context);
        vehicularAuth = new VehicularAccidentAuth(context);
    }

    public void validate(){
        // A fresh Auth is created on each call, replacing the one built in the constructor, and it
        // supplies the token for this request.
        auth = new Auth(context);
        // The arguments are positional and mix stored values with fixed literals, so their order
        // must match the parameter order of the request constructor.
        ValidatePolicyRequest request = new ValidatePolicyRequest(
                vehicularAuth.getEndorsement(),
                vehicularAuth.getDate(),
                "4",
                vehicularAuth.getBranchOfficeCode(),
                vehicularAuth.getDocumentType(),
                vehicularAuth.getCompanyCode(),
                vehicularAuth.getWalletCode(),
                vehicularAuth.getDocument(),
                "",
                "Auto",
                vehicularAuth.getItem(),
                auth.getToken()
        );

        task = new ValidatePolicyRequest2(context, request, handler);
        task.execute(false);
    }
}
