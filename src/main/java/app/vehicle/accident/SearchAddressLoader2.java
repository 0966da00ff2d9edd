/*
 * Searches for an address by sending the text as an asynchronous request, then passes the reply to
 * the listener once the Handler receives the task's message. search() creates and starts the task
 * and stores it, so that deliverResult() can read its result.
 */
package app.vehicle.accident;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.accident.requests.searchaddress.SearchAddressCorpRequest;

import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressRequestCorp;
import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressResultCorp;
import com.torrovio.segurado.core.web.generic.MessageCallback;

public class SearchAddressLoader2 {

    public interface SearchAddressListener {
        void onAddressResult(SearchAddressResultCorp result);
    }

    private SearchAddressCorpRequest searchTask;
    private Context context;
    private SearchAddressListener listener;
    private SearchAddressResultCorp searchResult;
    private ErrorListener errorListener;

    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            deliverResult();
        }
    });

    private void deliverResult() {
        searchResult = searchTask.getResult();
        // The result is forwarded unchecked, so the listener must handle a null result.
        listener.onAddressResult(searchResult);
    }

    public SearchAddressLoader2(SearchAddressListener listener, ErrorListener errorListener, Context context) {
        this.listener = listener;
        this.context = context;
        this.errorListener = errorListener;
    }

    public void search(String address) {
        SearchAddressRequestCorp addressRequestCorp = new SearchAddressRequestCorp(address);
        // The task is built with the application-wide context rather than the context passed to
        // the constructor.
        searchTask = new SearchAddressCorpRequest(HDIApplication.getAppContext(), addressRequestCorp, handler);
        searchTask.execute(false);
    }
}
