/*
 * Receives the biometric flow's outcomes: success, failure, or decrypted credential lists.
 */
package com.torrovio.segurado.ui.security;

import java.util.List;

public interface BiometryCallback
{
    void onSuccess(String encryptedValues);
    void onFailure();
    void onListReceived(List<String> credentials);
}
