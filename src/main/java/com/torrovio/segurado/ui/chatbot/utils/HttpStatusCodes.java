/*
 * Holds a few HTTP status codes as String constants, to be compared with equals against status
 * codes held as text.
 */
package com.torrovio.segurado.ui.chatbot.utils;

public class HttpStatusCodes {
    public static final String BAD_REQUEST = "400";
    public static final String UNAUTHORIZED = "401";
    public static final String PAYMENT_REQUIRED = "402";
    public static final String FORBIDDEN = "403";
    public static final String NOT_FOUND = "404";
    public static final String NOT_ACCEPTABLE = "406";
    public static final String BANDWIDTH_LIMIT_EXCEEDED = "509";
}
