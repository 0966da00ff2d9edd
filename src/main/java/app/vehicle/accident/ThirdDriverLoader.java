/*
 * Sends the third-driver report. load() reads the involved parties stored as JSON in the
 * vehicular-accident data and separates the first party marked as driver from the rest. It then
 * posts both, with the call-center number, as an asynchronous request carrying an API-key header.
 * When the Handler receives the task's message, deliverResult() sends a non-null result to the
 * listener, or else a non-null error message to the error listener.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;

import app.request.thirddriver.ThirdDriverRequest2;
import app.ui.involved.InvolvedItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrovio.segurado.core.web.entities.vehicularaccident.thirddriver.ThirdDriverRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.thirddriver.ThirdDriverResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.AppConfig2;

import java.lang.reflect.Type;
import java.util.List;

public class ThirdDriverLoader {

    public interface ThirdDriverListener {
        void onThirdDriverResult(ThirdDriverResult result);
    }

    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            deliverResult();
        }
    });

    private final ErrorListener errorListener;
    private Auth auth;
    private ThirdDriverRequest2 task;
    private Context context;
    private ThirdDriverResult thirdDriverResult;
    private ThirdDriverListener listener;
    private VehicularAccidentAuth vehicularAuth;

    public ThirdDriverLoader(Context context, ThirdDriverListener listener, ErrorListener errorListener) {
        auth = new Auth(context);
        this.context = context;
        this.errorListener = errorListener;
        this.listener = listener;
        vehicularAuth = new VehicularAccidentAuth(context);
    }

    private void deliverResult() {
        thirdDriverResult = task.getResult();
        if (thirdDriverResult != null){
            listener.onThirdDriverResult(thirdDriverResult);
        }else{
            if(task.getErrorMessage() != null){
                errorListener.onError(task.getErrorMessage());
            }
        }
    }

    public void load(){

        String listInv = vehicularAuth.getInvolved();
        // TypeToken keeps the generic List<InvolvedItem> type at runtime, so Gson builds
        // InvolvedItem objects instead of generic maps.
        Type listType = new TypeToken<List<InvolvedItem>>() {}.getType();
        Gson gson = new Gson();
        List<InvolvedItem> listInvoled = gson.fromJson(listInv, listType);
        ThirdDriverRequest request;
        if(listInvoled.size() > 0){
            // The first driver is sent apart from the remaining involved parties
            InvolvedItem driverListItem = null;
            // The removal inside the for-each is followed at once by break, which stops iteration
            // before the iterator can detect the change. For parties [A, B (driver), C], the
            // driver is B and the list sent becomes [A, C].
            for (InvolvedItem item: listInvoled){
                if (item.isDriver()){
                    driverListItem = item;
                    listInvoled.remove(item);
                    break;
                }
            }
            // If no party is a driver, driverListItem stays null and the whole list is sent as the
            // other parties.
            request = new ThirdDriverRequest(
                    vehicularAuth.getNumberCallCenter(),
                    driverListItem,
                    listInvoled
            );
        }else {
            // An empty list sends neither a driver nor other parties.
            request = new ThirdDriverRequest(vehicularAuth.getNumberCallCenter(), null, null);
        }


        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("X-Api-Key", AppConfig2.getCausadorKey());
        task = new ThirdDriverRequest2(context, request, handler, headers);
        task.execute(false);
    }
}
