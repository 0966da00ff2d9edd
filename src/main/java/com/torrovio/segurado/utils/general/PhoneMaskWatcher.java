/*
 * Reformats the digits in an EditText as "(AA) NNNN-NNNN", or as "(AA) NNNNN-NNNN" for 11 digits,
 * after every edit and then restores the cursor. beforeTextChanged records the edit start and old
 * text, and afterTextChanged rewrites the Editable in place and sets the selection from them. The
 * updating flag absorbs the nested afterTextChanged calls caused by modifying the Editable.
 */
package com.torrovio.segurado.utils.general;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public class PhoneMaskWatcher implements TextWatcher {
    /**
     * Maximum number of digits kept.
     */
    private final int maxLength = 11;
    private WeakReference<EditText> editTextRef;
    private boolean updating;
    private String previousText;
    private int cursorPosition;

    private boolean clearingParen;

    /**
     * Construtor
     * @param editTextWeakReference EditText ao ser formatado
     */
    public PhoneMaskWatcher(WeakReference<EditText> editTextWeakReference) {
        editTextRef = editTextWeakReference;
    }

    /**
     * Deletes every non-digit from s in place, then rebuilds the mask. "11987654321" gives "(11)
     * 98765-4321", "1187654321" gives "(11) 8765-4321", "11987" gives "(11) 987", and "11" stays
     * "11".
     */
    private String formatPhone(Editable s) {
        StringBuilder formatedString = new StringBuilder();
        int index = 0;

        while (index < s.length()) {
            if (!Character.isDigit(s.charAt(index))) {
                s.delete(index, index + 1);

            } else {
                index++;
            }
        }

        String str = s.toString();
        int len = str.length();
        int extraLen = 0;
        int slice = 4;

        // With 12 digits, len drops to 11 to match the truncated string. With 13 or more (e.g. a
        // paste), len stays above 11, and the check below writes back the first 11 digits
        // unformatted.
        if (len > maxLength) {
            str = str.substring(0, maxLength);
            len--;
        }

        if (len == 11) {
            slice = 5;
        }

        if (len == 0 || (len > 11 && !str.startsWith("(")) || len > (maxLength + 1)) {
            s.clear();
            s.append(str);
            return str;
        }

        if (str.equals("(") && clearingParen) {
            s.clear();
            clearingParen = false;
            return "";
        }

        // extraLen is still 0, so this means more than two digits; the first two become the area
        // code.
        if (len + extraLen > 2) {
            formatedString.append("(" + str.substring(0, 2) + ") ");
            extraLen += 2;
        }

        // For 11 digits slice is 5, so "98765" goes before the hyphen; otherwise 4 digits do.
        if (len - extraLen > slice) {
            formatedString.append(str.substring(extraLen, extraLen += slice) + "-");
        }

        if (len > extraLen) {
            formatedString.append(str.substring(extraLen));
        }

        s.clear();
        s.append(formatedString.toString());

        str = formatedString.toString();
        return str;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!updating) {
            updating = true;
            int c = cursorPosition;
            String previous = previousText;
            String original = s.toString();
            String edited = formatPhone(s);
            int v;
            int ofs;
            int selectionStart;

            // On insertion the cursor keeps the distance from the end it had at the edit start.
            // With previous "(11) 9876" (length 9, c = 9), typing '5' gives edited "(11) 98765"
            // and ofs = 10, which is the end.
            if (original.length() > previous.length()) {
                ofs = edited.length() - (previous.length() - c);
                v = ofs < 0 ? 0 : ofs;
                EditText editText = editTextRef.get();
                editText.setSelection(v);

            } else {
                // On deletion the position is measured from the end of the unformatted text. If it
                // lands just after a separator such as ')' or '-', it moves back one, so the next
                // backspace removes a digit.
                selectionStart = edited.length() - (original.length() - c);
                v = selectionStart > 0 && !Character.isDigit(s.charAt(selectionStart - 1)) ? selectionStart - 1 : selectionStart;
                editTextRef.get().setSelection(v < 0 ? 0 : v);
            }

            updating = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (after == 0 && s.toString().equals("(")) {
            clearingParen = true;
        }

        // start is the offset where the edit begins, and previousText is the text before it;
        // afterTextChanged uses both.
        cursorPosition = start;
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
