/*
 * Binds a plain AutoCompleteTextView search box. bind() reports the start, sets threshold, hint
 * and adapter, and shows the results container after one second. Picking a suggestion hides the
 * container, passes the text to the callbacks and empties the field for the next search. There is
 * no debounce, and filtering is left to the adapter.
 */
package app.chatbot.input;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

public class SearchBoxBinder {

    private ArrayAdapter adapter;
    private AutoCompleteTextView textView;

    private RelativeLayout resultsContainer;

    private SearchBoxBinder.SearchBoxCallbacks callbacks;

    private int threshold;
    private String hint;

    public SearchBoxBinder(SearchBoxCallbacks callbacks,
                           RelativeLayout resultsContainer,
                           AutoCompleteTextView textView,
                           ArrayAdapter adapter, int threshold, String hint) {

        this.adapter = adapter;
        this.callbacks = callbacks;
        this.resultsContainer = resultsContainer;
        this.textView = textView;
        this.threshold = threshold;
        this.hint = hint;
    }

    private void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        // The raw adapter must hold Strings; any other element type makes this cast throw
        // ClassCastException.
        String selected = (String) parent.getItemAtPosition(pos);

        resultsContainer.setVisibility(View.GONE);

        callbacks.onSuggestionSelected(selected);

        // The field is emptied only after the callback has already received the selected text.
        textView.setText("");
    }

    public void bind() {

        callbacks.onSearchStarted();

        new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                resultsContainer.setVisibility(View.VISIBLE);
            }
        }.start();

        this.textView.setThreshold(this.threshold);
        this.textView.setHint(this.hint);
        this.textView.setAdapter(this.adapter);
        this.textView.setOnItemClickListener((parent, view, pos, id)
                -> onItemSelected(parent, view, pos, id));
    }

    public interface SearchBoxCallbacks {
        void onSuggestionSelected(String item);
        void onSearchStarted();
    }
}
