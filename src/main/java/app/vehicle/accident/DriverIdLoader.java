/*
 * Fetches driver data for the driver ID stored in VehicularAccidentAuth. fetch joins the policy
 * codes into one pipe-separated string and sends it with the driver ID and Auth token through a
 * DriverIdRequest; the Handler's callback then runs handleResult. The whole result object, not
 * just its response, goes to DriverIdListener. A null result sends the client's error message,
 * when present, to ErrorListener.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.entities.vehicularaccident.driverid.DriverIDRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.driverid.DriverIDResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.FormHelper;

import app.accident.requests.driverid.DriverIdRequest;

public class DriverIdLoader {
    public interface DriverIdListener{
        void onDriverId(DriverIDResult result);
    }
    private DriverIdListener listener;
    private DriverIDResult result;
    private ErrorListener errorListener;
    private Auth auth;
    private VehicularAccidentAuth vehicularAuth;
    private Context context;
    private DriverIdRequest client;
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleResult();
        }
    });

    public DriverIdLoader(Context context, DriverIdListener listener, ErrorListener errorListener) {
        this.context = context;
        this.listener = listener;
        this.errorListener = errorListener;
        this.auth = new Auth(context);
        this.vehicularAuth = new VehicularAccidentAuth(context);
    }

    private void handleResult() {
        result = client.getResult();
        if (result != null) {
            listener.onDriverId(result);
        } else {
            if (client.getErrorMessage() != null){
                errorListener.onError(client.getErrorMessage());
            }
        }
    }

    /**
     * The joined string holds, in order, the company, branch office, wallet and document type,
     * then the item after FormHelper.padToSixDigits, followed by fixed trailing separators. With
     * values A, B, C, D and padded item P, the string is A|B|C|D|P|||#||. A null getter result is
     * concatenated as the text null.
     */
    public void fetch(){
        // Pipe-separated parameter list expected by the service
        String strParamValues = vehicularAuth.getCompanyCode()+"|"+
                vehicularAuth.getBranchOfficeCode()+"|"+
                vehicularAuth.getWalletCode()+"|"+
                vehicularAuth.getDocumentType()+"|"+
                FormHelper.padToSixDigits(vehicularAuth.getItem())+"|"+
                "||"+
                "#"+
                "||";
        DriverIDRequest request = new DriverIDRequest(
                vehicularAuth.getDriverID(),
                strParamValues,
                auth.getToken()
        );
        client = new DriverIdRequest(context, request, handler);
        client.execute(false);
    }
}
