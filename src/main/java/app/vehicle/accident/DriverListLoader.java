/*
 * Requests the list of drivers on the current policy item. fetch builds a DriverListRequest from
 * the Auth token and the policy fields held in VehicularAccidentAuth, then starts a
 * DriverListRequest2 tied to this object's Handler, whose callback runs handleResult. A non-null
 * result delivers its response to DriverListListener. A null result delivers the client's error
 * message to ErrorListener, or nothing at all if that message is also null.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.entities.vehicularaccident.driverlist.DriverListRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.driverlist.DriverListResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.Auth;

import app.accident.requests.driverlist.DriverListRequest2;

public class DriverListLoader {
    public interface DriverListListener{
        void onDriverList(DriverListResult.DriverListResponse response);
    }
    private DriverListListener listener;
    private DriverListResult result;
    private VehicularAccidentAuth vehicularAuth;
    private ErrorListener errorListener;
    private Auth auth;
    private Context context;
    private DriverListRequest2 client;
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleResult();
        }
    });

    public DriverListLoader(Context context, DriverListListener listener, ErrorListener errorListener) {
        this.auth = new Auth(context);
        this.context = context;
        this.listener = listener;
        this.errorListener = errorListener;
        this.vehicularAuth = new VehicularAccidentAuth(context);
    }

    private void handleResult() {
        result = client.getResult();
        if (result != null) {
            listener.onDriverList(result.response);
        } else {
            if (client.getErrorMessage() != null){
                errorListener.onError(client.getErrorMessage());
            }
        }
    }

    public void fetch(){
        // Arguments are positional, and their order differs from the AccidentCauseRequest call in
        // this package: the token comes first and the wallet code comes before the document. Take
        // the order from this constructor's signature, not from the other loaders.
        DriverListRequest request = new DriverListRequest(
                auth.getToken(),
                vehicularAuth.getWalletCode(),
                vehicularAuth.getDocument(),
                vehicularAuth.getEndorsement(),
                vehicularAuth.getItem(),
                vehicularAuth.getDocumentType(),
                vehicularAuth.getCompanyCode(),
                vehicularAuth.getBranchOfficeCode()
        );
        client = new DriverListRequest2(context, request, handler);
        client.execute(false);
    }
}
