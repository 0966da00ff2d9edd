/*
 * Masks an EditText as a CPF while digits are typed and switches to a CNPJ mask once the text
 * grows past a full CPF. Static helpers format, pattern-fill and strip these masks. onTextChanged
 * acts only on insertions and chooses its action from the total text length alone. The setText
 * calls it makes re-enter onTextChanged, but the resulting lengths (4, 8, 12 or 18) match no
 * branch, so no loop forms.
 */
package com.torrovio.segurado.utils.general;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class DocumentMaskWatcher implements TextWatcher {
    private EditText editText;

    /**
     * Construtor
     * @param editTextWeakReference EditText ao ser formatado
     */
    public DocumentMaskWatcher(EditText editTextWeakReference) {
        editText = editTextWeakReference;
        // 18 is the length of a fully masked CNPJ such as "12.345.678/0001-95". setFilters
        // replaces the field's current filter array.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)}); //Filter to 18 characters
    }

    /**
     * Each '#' consumes the next character of str, and any other pattern character is copied as
     * is. Filling stops at the first '#' left without input, so applyPattern("1234", "##.##-#")
     * gives "12.34-". Input beyond the pattern's '#' count is ignored.
     */
    public static String applyPattern(String str, String pattern) {
        char[] patternChar = pattern.toCharArray();
        String strFinal = "";
        int j = 0;

        for (char currentChar : patternChar) {
            if (currentChar != '#') {
                strFinal += currentChar;
            } else {
                try {
                    strFinal += str.charAt(j);
                    j++;
                } catch (Exception e) {
                    break;
                }
            }
        }

        return strFinal;
    }

    /**
     * Returns "" for fewer than 14 characters and ignores any beyond 14; "12345678000195" gives
     * "12.345.678/0001-95".
     */
    public static String formatCnpj(String cnpj) {
        int length = cnpj.length();
        StringBuilder result = new StringBuilder();

        if (cnpj.isEmpty() || length < 14)
            return "";

        result.append(cnpj, 0, 2).append(".")
                .append(cnpj, 2, 5).append(".")
                .append(cnpj, 5, 8).append("/")
                .append(cnpj, 8, 12).append("-")
                .append(cnpj, 12, 14);

        return result.toString();
    }

    /**
     * Returns "" for fewer than 11 characters; "12345678901" gives "123.456.789-01".
     */
    public static String formatCpf(String cpf) {
        int length = cpf.length();
        StringBuilder result = new StringBuilder();

        if (cpf.isEmpty() || length < 11)
            return "";

        result.append(cpf, 0, 3).append(".")
                .append(cpf, 3, 6).append(".")
                .append(cpf, 6, 9).append("-")
                .append(cpf, 9, 11);

        return result.toString();
    }

    /**
     * EditText extends TextView, so the second branch handles every other TextView. Only '.', '-'
     * and '/' are removed before trimming, and any other view type gives null.
     */
    public static String getDigits(View editText){
        if(editText instanceof EditText){
            return ((EditText) editText).getText().toString().replace(".","").replace("-","").replace("/","").trim();
        }else if(editText instanceof TextView){
            return ((TextView) editText).getText().toString().replace(".","").replace("-","").replace("/","").trim();
        }
        return null;
    }

    public static String stripMask(String str){
        return str.replace(".","").replace("-","").replace("/","").trim();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is 0 for pure deletions, so the user can backspace over inserted separators
        // without them being added again.
        if(count == 0)
            return;

        String cpf = editText.getText().toString();

        int cursorPosition = cpf.length();

        //Insert dot after first and second blocks of numbers
        if(cpf.length() == 3 || cpf.length() == 7){
            editText.setText(cpf + ".");
            editText.setSelection(cursorPosition+1);
        }
        //Insert hyphen after third block of numbers
        else if(cpf.length() == 11){
            editText.setText(cpf + "-");
            editText.setSelection(cursorPosition+1);
        }
        //Remove the CPF mask once the text grows past it
        else if(cpf.length() == 15){
            String cnpj = cpf.replace(".","").replace("-", "");

            editText.setText(cnpj);
            editText.setSelection(cnpj.length());
        }
        //Apply the CNPJ mask to unformatted digits
        else if(cpf.length() == 14 && !cpf.contains(".")){
            String cnpj = cpf.replace(".","").replace("-", "");
            cnpj = cnpj.substring(0, 2) + "." + cnpj.substring(2, 5) + "." + cnpj.substring(5, 8) + "/" + cnpj.substring(8, 12) + "-" + cnpj.substring(12, 14);

            editText.setText(cnpj);
            editText.setSelection(cnpj.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
