/*
 * Looks up a city code for a query string and query type that are fixed at construction. fetch
 * re-reads the Auth token, wraps it with the query in a CityCodeRequest, and starts a
 * CityCodeRequest2 that reports back through this object's Handler. handleResult forwards the
 * response only when both the result and its response are non-null. Otherwise it passes the
 * client's error message to ErrorListener if there is one, and if neither exists, neither callback
 * fires.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.entities.vehicularaccident.citycode.CityCodeRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.citycode.CityCodeResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.utils.general.Auth;

import app.accident.requests.citycode.CityCodeRequest2;

public class CityCodeLoader {
    private String query;
    private String queryType;

    public interface CityCodeListener{
        void onCityCode(CityCodeResult.CityCodeResponse response);
    }
    private Auth auth;
    private CityCodeListener listener;
    private ErrorListener errorListener;
    private CityCodeResult result;
    private CityCodeRequest2 client;
    private Context context;
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleResult();
        }
    });

    public CityCodeLoader(Context context, CityCodeListener listener, ErrorListener errorListener, String query, String queryType) {
        this.auth = new Auth(context);
        this.context = context;
        this.listener = listener;
        this.query = query;
        this.queryType = queryType;
        this.errorListener = errorListener;
    }

    private void handleResult() {
        result = client.getResult();
        // A result whose response is null also falls to the error branch, just like a null result,
        // so the listener never receives a null response.
        if (result != null && result.response != null) {
            listener.onCityCode(result.response);
        } else {
            if (client.getErrorMessage() != null){
                errorListener.onError(client.getErrorMessage());
            }
        }
    }

    public void fetch(){
        this.auth = new Auth(context);
        CityCodeRequest request = new CityCodeRequest(
                query,
                auth.getToken(),
                queryType
        );
        client = new CityCodeRequest2(context, request, this.handler);
        client.execute(false);
    }
}
