/*
 * Wires an AutoCompleteTextView for address lookup and asks the callbacks to search only after the
 * user pauses typing. bind() applies threshold, hint and adapter, and shows the results container
 * after a one-second timer. Its text watcher cancels the pending search in onTextChanged and
 * reposts it in afterTextChanged, so only about a second without edits lets runSearch fire with
 * the latest query. Choosing a suggestion hides the container and hands the AddressItem to the
 * callbacks. The Handler is built with the controller, so construction needs a thread with a
 * Looper, normally the UI thread.
 */
package app.chatbot.input;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import com.torrovio.segurado.ui.chatbot.adapter.AddressItem;

public class AddressAutocompleteController {

    private long debounceMillis = 1 * 1000;
    private long lastQueryTime = 0;

    private ArrayAdapter<AddressItem> adapter;
    public AutoCompleteTextView textView;

    private RelativeLayout resultsContainer;
    private AddressAutocompleteController.AddressCallbacks callbacks;

    private int threshold;
    private String hint;

    public AddressAutocompleteController(AddressCallbacks callbacks,
                                         RelativeLayout resultsContainer,
                                         AutoCompleteTextView textView,
                                         ArrayAdapter<AddressItem> adapter, int threshold, String hint) {

        this.callbacks = callbacks;
        this.resultsContainer = resultsContainer;
        this.adapter = adapter;
        this.textView = textView;
        this.threshold = threshold;
        this.hint = hint;
    }

    private String query;

    private Handler handler = new Handler();
    /**
     * One shared Runnable instance, so removeCallbacks cancels exactly the search posted by the
     * previous edit.
     */
    private Runnable searchRunnable = () -> runSearch();

    private void runSearch() {

        // Searches only once the typing pause is close to the debounce delay
        if (System.currentTimeMillis() > lastQueryTime + (debounceMillis - 500)) {
            // Example: an edit at t=0 posts the runnable for t≈1000, and 1000 > 0 + (1000 − 500),
            // so the search runs with the query that edit stored.
            callbacks.onSearchRequested(query);
        }
    }

    private void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        AddressItem selected = (AddressItem) parent.getItemAtPosition(pos);

        resultsContainer.setVisibility(View.GONE);

        callbacks.onAddressSelected(selected);
    }

    public void bind() {

        callbacks.onBindStarted();

        // The text view is configured right below, before this timer ends, so typing can start
        // before the results container appears.
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                resultsContainer.setVisibility(View.VISIBLE);

                callbacks.onResultsShown();
                callbacks.onResultsHidden();
            }
        }.start();

        this.textView.setThreshold(this.threshold);
        this.textView.setHint(this.hint);
        this.textView.setAdapter(this.adapter);
        this.textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {

                // Emptying the field posts nothing, and onTextChanged has already cancelled the
                // pending search, so clearing the text never starts a search.
                if (s.length() > 0) {

                    query = s.toString();
                    lastQueryTime = System.currentTimeMillis();

                    handler.postDelayed(searchRunnable, debounceMillis);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // TextWatcher calls onTextChanged before afterTextChanged, so the old search is
                // removed before the new one is posted.
                handler.removeCallbacks(searchRunnable);
            }
        });
        this.textView.setOnItemClickListener((parent, view, pos, id)
                -> onItemSelected(parent, view, pos, id));
    }

    public void updateAdapter(ArrayAdapter<AddressItem> adapter) {

        // A null argument is ignored and the text view keeps its current adapter.
        if(adapter != null) {

            this.textView.setAdapter(adapter);
            this.adapter.notifyDataSetChanged();
        }
    }

    public interface AddressCallbacks {
        void onAddressSelected(AddressItem item);
        void onSearchRequested(String query);
        void onBindStarted();
        void onResultsHidden();
        void onResultsShown();
    }

}
