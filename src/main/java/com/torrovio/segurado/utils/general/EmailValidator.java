/*
 * Checks an email against Android's address pattern and checks a password against a
 * minimum-strength rule; isValid is a second name for isValidEmail.
 */
package com.torrovio.segurado.utils.general;

import android.util.Patterns;

public class EmailValidator {

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValid(String email) {
        return isValidEmail(email);
    }

    /**
     * At least 8 characters, with at least one letter and one digit.
     */
    public static boolean isValidPassword(String password) {
        // The two lookaheads each need a match somewhere in the string: abc12345 passes, but
        // abcdefgh and 12345678 fail.
        return password.matches("(?=.*[A-Za-z])(?=.*\\d).{8,}");
    }
}
