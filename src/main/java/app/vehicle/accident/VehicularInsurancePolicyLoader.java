/*
 * Fetches the valid insurance policy list for a policy code and reports it through its own
 * InsurancePolicyListener. fetch builds the same InsurancePolicyValidListRequest as
 * InsurancePolicyValidLoader from the Auth getCpfCnpj value, token and code. It then starts an
 * InsurancePolicyValidListRequest2 bound to this object's Handler, whose callback runs
 * handleResult. A non-null result sends its response to the listener; otherwise a non-null error
 * message goes to ErrorListener, and if both are null, no callback fires.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.entities.vehicularaccident.insurancepolicyvalidlist.InsurancePolicyValidListRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.insurancepolicyvalidlist.InsurancePolicyValidListResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.Auth;

import app.accident.requests.insurancepolicy.InsurancePolicyValidListRequest2;

public class VehicularInsurancePolicyLoader {
    public interface InsurancePolicyListener{
        void onInsurancePolicy(InsurancePolicyValidListResult.InsurancePolicyActualRespose response);
    }
    private InsurancePolicyValidListResult result;
    private VehicularAccidentAuth vehicularAuth;
    private Auth auth;
    private Context context;
    private InsurancePolicyListener listener;
    private ErrorListener errorListener;
    /**
     * Replaced on each fetch, so handleResult always reads the most recent request's client; the
     * Handler is shared across fetches.
     */
    private InsurancePolicyValidListRequest2 client;
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleResult();
        }
    });

    public VehicularInsurancePolicyLoader(Context context, InsurancePolicyListener listener, ErrorListener errorListener) {
        this.context = context;
        this.auth = new Auth(context);
        this.listener = listener;
        this.errorListener = errorListener;
        this.vehicularAuth = new VehicularAccidentAuth(context);
    }

    private void handleResult() {
        result = client.getResult();

        if (result != null) {
            listener.onInsurancePolicy(result.response);
        } else {
            if (client.getErrorMessage() != null){
                errorListener.onError(client.getErrorMessage());
            }
        }
    }

    public void fetch(String policyCode, boolean showProgressDialog) {
        InsurancePolicyValidListRequest request = new InsurancePolicyValidListRequest(
                auth.getCpfCnpj(),
                auth.getToken(),
                policyCode
        );

        client = new InsurancePolicyValidListRequest2(this.context, request, this.handler);
        // Equivalent to client.execute(showProgressDialog): the caller's flag decides the
        // argument.
        if (showProgressDialog){
            client.execute(true);
        } else {
            client.execute(false);
        }
    }
}
