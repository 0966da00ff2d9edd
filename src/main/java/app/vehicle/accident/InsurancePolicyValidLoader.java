/*
 * Queries the valid insurance policy list for a policy code. fetch pairs the Auth getCpfCnpj value
 * and token with the given code in an InsurancePolicyValidListRequest, then starts an
 * InsurancePolicyValidListRequest2 bound to this object's Handler, whose callback runs
 * handleResult. A non-null result passes its response to InsurancePolicyValidListener. Otherwise
 * the client's error message, if any, goes to ErrorListener.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.entities.vehicularaccident.insurancepolicyvalidlist.InsurancePolicyValidListRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.insurancepolicyvalidlist.InsurancePolicyValidListResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.utils.general.Auth;

import app.accident.requests.insurancepolicy.InsurancePolicyValidListRequest2;

public class InsurancePolicyValidLoader {

    private InsurancePolicyValidListener listener;
    private InsurancePolicyValidListRequest2 client;
    private InsurancePolicyValidListResult result;
    /**
     * Package-private, unlike the other fields, so code in the same package can read or replace
     * it.
     */
    ErrorListener errorListener;
    private Auth auth;
    private Context context;
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleResult();
        }
    });

    public InsurancePolicyValidLoader(Context context, InsurancePolicyValidListener listener, ErrorListener errorListener) {
        this.context = context;
        this.auth = new Auth(context);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    private void handleResult() {
        result = client.getResult();

        if (result != null) {
            listener.onPolicyValid(result.response);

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
        // The two branches amount to client.execute(showProgressDialog): the caller's flag is
        // passed straight through.
        if (showProgressDialog){
            client.execute(true);
        } else {
            client.execute(false);
        }
    }
}
