package com.torrovio.segurado.utils.general;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Utilitário para ocultar ou exibir o teclado
 */
public class KeyboardUtils {

    /**
     * Esconder o teclado
     * @param context instância da tela
     */
    public static void hideKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The context must be an Activity, or this cast throws.
        Activity act = (Activity) context;
        View v = act.getCurrentFocus();

        // With no focused view there is no window token to hide the keyboard from.
        if (v == null)
            return;
        else if (v.getWindowToken() != null && inputManager != null)
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Alterna a exibição do teclado virtual na tela
     * @param context instância da tela
     */
    public static void toggleKeyboard(Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Activity act = (Activity) context;
        View v = act.getCurrentFocus();

        if (v == null)
            return;

        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is visible.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }

    /**
     * Visível/Invisível teclado
     * @param activity  instância da tela
     * @param showKeyboard Visível/Invisível
     */
    public static void setKeyboardVisible(Activity activity, boolean showKeyboard) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);


        if (inputMethodManager != null) {
            // Passing true toggles rather than forcing it shown, so calling this while the
            // keyboard is visible hides it.
            if(showKeyboard) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
            }else{
                // Hiding needs a focused view with a window token. Without one, nothing happens.
                if(activity.getCurrentFocus()!=null && activity.getCurrentFocus().getWindowToken()!=null)
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }
}
