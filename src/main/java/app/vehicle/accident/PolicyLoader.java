/*
 * Fetches policy details in two chained network calls. fetchToken() first obtains a service token,
 * and only a non-empty token triggers fetchPolicy(). That call requests the policy using the
 * service token together with the user's stored token, the getCpfCnpj value, and the item and
 * policy number from the vehicular-accident data. A non-null response is kept in the policy field
 * and passed to deliverPolicy(), which hands its DadosSaida block to the listener. Errors from
 * either call are reported with the fixed message "Error".
 */
package app.vehicle.accident;

import android.content.Context;

import com.torrovio.segurado.core.api.service.gcp.insurance.policy.PolicyCallback;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.ServicePolicyDetails;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.DadosSaida;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp;
import com.torrovio.segurado.core.api.service.gcp.tokengcp.ServiceTokenGCP;
import com.torrovio.segurado.core.api.service.gcp.tokengcp.TokenCallback;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.Auth;

public class PolicyLoader {

    private Context context;
    private SeguradoApoliceDTOResp policy;
    private PolicyListener listener;

    public interface PolicyListener {
        void onPolicyDetails(DadosSaida details);
    }

    private Auth userAuth;
    private ErrorListener errorListener;

    public PolicyLoader(Context context, PolicyListener listener, ErrorListener errorListener) {
        this.context = context;
        userAuth = new Auth(context);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    private void deliverPolicy() {
        // Both the response and its DadosSaida part must be present; a response without DadosSaida
        // reaches neither listener.
        if (policy != null && policy.getDadosSaida() != null) {
            listener.onPolicyDetails(policy.getDadosSaida());
        }else{
            if (policy == null){
                errorListener.onError("Error");
            }
        }
    }

    private void fetchPolicy(String token){
        VehicularAccidentAuth vehicularAccidentAuth = new VehicularAccidentAuth(context);
        new ServicePolicyDetails().getPolicyDetails(new PolicyCallback() {
            @Override
            public void onPolicyResponse(SeguradoApoliceDTOResp seguradoApoliceDTOResp) {
                // A null response is ignored, so the caller gets no callback at all in that case.
                if (seguradoApoliceDTOResp != null){
                    policy = seguradoApoliceDTOResp;
                    deliverPolicy();
                }
            }

            @Override
            public void onPolicyError(Object error) {
                errorListener.onError("Error");
            }

        }, token, userAuth.getToken(), userAuth.getCpfCnpj(), vehicularAccidentAuth.getItem(), vehicularAccidentAuth.getPolicyNumber());
    }

    public void fetchToken(){
        new ServiceTokenGCP().getToken(new TokenCallback() {
            @Override
            public void onTokenResponse(String token) {
                // A null or empty token stops the chain here without calling the error listener.
                if (token != null && !token.isEmpty()){
                    fetchPolicy(token);
                }
            }

            @Override
            public void onTokenError(Object error) {
                errorListener.onError("Error");
            }

        });
    }
}
