/*
 * Looks up service stations near a given position. It appends the coordinates as query parameters
 * to the configured nearest-branches URL and runs the request as an asynchronous task. When the
 * Handler receives the task's message, deliverResult() reads the task's result and passes it, null
 * or not, to the listener.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.web.servicestation.ServiceStationListRequest;

import com.torrovio.segurado.core.web.entities.servicestation.ServiceStationListResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.AppConfig2;

public class ServiceStationLoader {

    public interface ServiceStationListener {
        void onServiceStations(ServiceStationListResult result);
    }

    private Auth auth;
    private ServiceStationListRequest task;
    private Context context;
    private ServiceStationListener listener;
    private VehicularAccidentAuth vehicularAuth;
    private ServiceStationListResult stationsResult;
    private String latitude;
    private String longitude;

    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            deliverResult();
        }
    });

    private void deliverResult() {
        stationsResult = task.getResult();
        listener.onServiceStations(stationsResult);
    }

    public ServiceStationLoader(Context context, ServiceStationListener listener, String latitude, String longitude) {
        auth = new Auth(context);
        this.context = context;
        this.listener = listener;
        vehicularAuth = new VehicularAccidentAuth(context);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void load(){

        String serviceUrlTemplate = "?latitude=%s&longitude=%s";
        // The base URL becomes part of the format string, so a '%' inside it would be read as a
        // format specifier. With latitude "-23.5" and longitude "-46.6", the suffix becomes
        // "?latitude=-23.5&longitude=-46.6".
        String completeUrl = String.format(AppConfig2.nearestBranchesUrl + serviceUrlTemplate, latitude, longitude);

        task = new ServiceStationListRequest(context, completeUrl, handler);
        task.execute(false);
    }
}
