/*
 * Callback that receives a single boolean value whenever it changes.
 */
package com.torrovio.segurado.ui.activities.signup.callbacks;

public interface BooleanListener {
    void onValueChanged(boolean value);
}
