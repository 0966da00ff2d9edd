/*
 * Searches for an address by a code passed to search, with no token and no error callback. search
 * starts a SearchAddressRequest2 bound to this object's Handler, whose callback runs handleResult;
 * that method passes the client's result to SearchAddressListener as it is.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;

import app.accident.requests.searchaddress.SearchAddressRequest2;

public class SearchAddressLoader {
    public interface SearchAddressListener{
        void onAddressFound(SearchAddressResult result);
    }

    private SearchAddressListener listener;
    private SearchAddressResult result;
    private Context context;
    private SearchAddressRequest2 client;
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleResult();
        }
    });

    public SearchAddressLoader(SearchAddressListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    private void handleResult() {
        // There is no null check here, unlike the other loaders, so a failed request reaches the
        // listener as a null result and the listener must handle null.
        result = client.getResult();
        listener.onAddressFound(result);
    }

    public void search(String code){
        SearchAddressRequest request = new SearchAddressRequest(
                code
        );
        client = new SearchAddressRequest2(this.context, request, this.handler);
        client.execute(false);
    }
}
