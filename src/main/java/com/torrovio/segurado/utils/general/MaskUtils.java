/*
 * Builds TextWatchers that reformat an EditText on each change against a pattern in which '#'
 * takes one input character and every other character is a literal. createAlternatingWatcher picks
 * one of two patterns by the unmasked input length. A block flag in each watcher absorbs the
 * nested callback caused by its own setText.
 */
package com.torrovio.segurado.utils.general;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class MaskUtils {

    /**
     * Literal characters are stripped from the input only if they are one of ". - / ( )" or space.
     * Any other literal in the pattern would be counted as input.
     */
    public static TextWatcher createPatternWatcher(String pattern, EditText editText){

        return new TextWatcher() {

            String last = "";
            boolean block = false;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The input is trimmed and stripped of mask characters, so the pattern is
                // reapplied from scratch each time.
                String str = MaskUtils.stripMaskChars(s.toString().trim());

                // setText below calls onTextChanged again before returning. That nested call sees
                // block set, skips formatting and clears the flag, so the next real edit is
                // formatted.
                if(block) {
                    last = str;
                    block = false;
                }else {
                    char[] patternChar = pattern.toCharArray();
                    String strFinal = "";
                    int j = 0;

                    for (char currentChar : patternChar) {
                        // Formatting stops once every input character is placed, so no trailing
                        // literal is added. With pattern "(##) #####-####" and input "119" the
                        // result is "(11) 9". Input beyond the pattern's '#' count is dropped.
                        if(str.length() == MaskUtils.stripMaskChars(strFinal).length()) break;
                        if(currentChar != '#') {
                            strFinal += currentChar;
                        }else {
                            try {
                                strFinal += str.charAt(j);
                                j++;
                            }catch (Exception e) {
                                break;
                            }
                        }
                    }

                    block = true;

                    editText.setText(strFinal);
                    // The cursor always goes to the end, even after an edit in the middle.
                    editText.setSelection(strFinal.length());
                }
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
        };

    }

    public static TextWatcher createAlternatingWatcher(String firstPattern, String secondPattern, EditText editText){

        return new TextWatcher() {

            String last = "";
            boolean block = false;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The first pattern applies while the unmasked input is shorter than the unmasked
                // second pattern. If secondPattern is "(##) #####-####" it strips to 11
                // characters, so inputs of up to 10 characters use firstPattern.
                String pattern = (MaskUtils.stripMaskChars(s.toString()).length() < MaskUtils.stripMaskChars(secondPattern).length()) ? firstPattern : secondPattern;

                String str = MaskUtils.stripMaskChars(s.toString());

                if(block) {
                    last = str;
                    block = false;
                }else {
                    char[] patternChar = pattern.toCharArray();
                    String strFinal = "";
                    int j = 0;

                    for (char currentChar : patternChar) {
                        if(str.length() == MaskUtils.stripMaskChars(strFinal).length()) break;
                        if(currentChar != '#') {
                            strFinal += currentChar;
                        }else {
                            try {
                                strFinal += str.charAt(j);
                                j++;
                            }catch (Exception e) {
                                break;
                            }
                        }
                    }

                    // Same guard as in createPatternWatcher: the nested onTextChanged from setText
                    // is skipped once.
                    block = true;

                    editText.setText(strFinal);
                    editText.setSelection(strFinal.length());

                }
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable s) {}
        };

    }

    /**
     * Trims the text, then removes every remaining space character.
     */
    public static String trimmedText(Editable editableText){
        return editableText.toString().trim().replaceAll(" ", "");
    }

    /**
     * Each bracketed regex matches its character literally, so all of . - / ( ) and space are
     * removed wherever they occur.
     */
    public static String stripMaskChars(String str){
        return str.replaceAll("[.]", "").replaceAll("[-]", "").replaceAll("[/]", "").replaceAll("[(]", "").replaceAll("[)]", "").replaceAll("[ ]", "");
    }

}
