/*
 * Adapts Handler.Callback so subclasses only implement onMessageResult; every message is reported
 * as handled.
 */
package com.torrovio.segurado.core.web.generic;

import android.os.Handler;
import android.os.Message;

public abstract class MessageCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        onMessageResult(msg);
        // Returning true stops the Handler from also passing the message to its own handleMessage.
        return true;
    }

    public abstract void onMessageResult(Message msg);
}
