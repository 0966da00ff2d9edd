package com.torrovio.segurado.ui.chatbot.utils;

/**
 * Receives a service result as a numeric status, a label with a detail, or an error label.
 */
public interface ServiceCallback {
    void onStatusReceived(int status);
    void onDataReceived(String label, String detail);
    void onError(String label);
}
