/*
 * Edit text that records each TextWatcher added to it, so all of them can be detached at once with
 * clearTextWatchers. removeTextChangedListener keeps that record in step with the widget's own
 * listeners.
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

public class EditTextChange extends AppCompatEditText {
    /**
     * Created on the first add and set back to null by clearTextWatchers.
     */
    private ArrayList<TextWatcher> watchers = null;

    public EditTextChange(Context context) {
        super(context);
    }

    public EditTextChange(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (watchers == null) {
            watchers = new ArrayList<>();
        }

        watchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    /**
     * Removes only the watchers added through this class's addTextChangedListener, then drops the
     * list.
     */
    public void clearTextWatchers() {
        if (watchers != null) {
            for (TextWatcher watcher : watchers) {
                super.removeTextChangedListener(watcher);
            }
            watchers.clear();
            watchers = null;
        }
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (watchers != null) {
            // A watcher added twice is recorded twice, and each call removes one entry, the first
            // match.
            int i = watchers.indexOf(watcher);
            if (i >= 0) {
                watchers.remove(i);
            }
        }
        super.removeTextChangedListener(watcher);
    }

    public EditTextChange(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
