/*
 * Single-method hook that PasswordComponent consults before showing its error text.
 */
package com.torrovio.segurado.ui.components.password;

public interface PasswordValidator {
    boolean isValid();
}
