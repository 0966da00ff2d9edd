/*
 * Floating search bar, inflated into a given parent, that reports submitted queries and closes to
 * a SearchListener. The constructor attaches the layout and wires the listeners once. Typing shows
 * the close button; erasing the text or pressing close hides it and calls onClose, and the
 * keyboard's go or done action calls onSearch with the current text. showSearch, hideSearch and
 * toggleSearch change the bar's visibility and the keyboard, and the parent's context must be an
 * Activity because the keyboard helper receives it cast to one.
 */
package ui.search;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.KeyboardUtils;

public class SearchFloatBar {

    private final View root;
    private final SearchListener listener;
    private final View searchLayout;
    private final EditText searchInput;
    private final View closeButton;


    public SearchFloatBar(final ViewGroup parentView, final SearchListener listener) {
        // Inflating with a parent attaches the layout and returns the parent, so root is
        // parentView and the lookups below search the whole parent.
        this.root = LayoutInflater.from(parentView.getContext()).inflate(R.layout.search_floatbar, parentView);
        this.listener = listener;

        this.searchLayout = root.findViewById(R.id.view_search);
        this.searchInput = root.findViewById(R.id.btn_edit_search);
        this.closeButton = root.findViewById(R.id.btn_close_search);

        setListeners();
    }

    // region Private Methods

    private void clearSearch() {
        // The button is hidden before the text is emptied: setText fires onTextChanged, which then
        // finds the button gone and does not call clearSearch again, so onClose runs once.
        closeButton.setVisibility(View.GONE);
        searchInput.setText("");
        listener.onClose();
        setKeyboardVisible(false);
    }

    private void onCloseClicked(final View v) {
        clearSearch();
    }

    private boolean onEditorAction(final TextView textView, final int i, final KeyEvent keyEvent) {
        // Only go and done submit; returning false for other actions leaves them to the default
        // handling.
        if (i == EditorInfo.IME_ACTION_GO || i == EditorInfo.IME_ACTION_DONE) {
            listener.onSearch(searchInput.getText().toString());
            setKeyboardVisible(false);
            return true;
        }
        return false;
    }

    private void setListeners() {
        closeButton.setOnClickListener(v -> onCloseClicked(v));

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text with the button visible means the query was erased, so it is handled
                // as a close; empty text with the button already gone does nothing.
                if (searchInput.getText().toString().isEmpty() && closeButton.getVisibility() == View.VISIBLE) {
                    clearSearch();
                } else if (!searchInput.getText().toString().isEmpty()) {
                  closeButton.setVisibility(View.VISIBLE);
                }

            }
        });

        searchInput.setOnEditorActionListener((textView, i, keyEvent) -> onEditorAction(textView, i, keyEvent));
    }

    private void setKeyboardVisible(final boolean visible) {
        // The cast throws ClassCastException when the parent view's context is not an Activity.
        KeyboardUtils.setKeyboardVisible((Activity) root.getContext(), visible);
    }

    // endregion

    public void hideSearch() {
        // Emptying the text fires the watcher, so if a query was showing, clearSearch runs and the
        // listener gets onClose before the bar is hidden.
        searchInput.setText("");
        searchLayout.setVisibility(View.GONE);
        setKeyboardVisible(false);
    }

    public void showSearch() {
        searchLayout.setVisibility(View.VISIBLE);
        searchInput.requestFocus();
        setKeyboardVisible(true);
    }

    public void toggleSearch() {
        // The bar's visibility is the only open state; no separate flag is kept.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            hideSearch();
        } else {
            showSearch();
        }
    }
}
