/*
 * Sends a pending-registration request in the background and passes the response to a
 * ResultListener. start builds the request from the stored fields and runs it through
 * PendingRegistrationRequest2 with the handler. When that loader posts a message, the handler
 * calls deliverResult, which reads the loader's result. Because the handler is created with the
 * object, construction needs a thread with a Looper, and callbacks arrive on that thread.
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.entities.pendingregistration.PendingRegistrationRequest;
import com.torrovio.segurado.core.web.entities.pendingregistration.PendingRegistrationResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;

import app.web.pendingregistration.PendingRegistrationRequest2;

public class PendingRegistrationLoader {

    private Context context;
    private ResultListener listener;
    private String registrationType;
    private String policyNumber;
    private String policyEndorsementNumber;
    private String documentNumber;
    private String phoneNumber;
    private PendingRegistrationRequest2 loader;
    private PendingRegistrationResult result;
    /**
     * Any message triggers delivery; its content is ignored and the result is read from the loader
     * instead.
     */
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            deliverResult();
        }
    });

    public PendingRegistrationLoader(Context context,
                                     ResultListener listener, String registrationType,
                                     String policyNumber, String policyEndorsementNumber,
                                     String documentNumber, String phoneNumber) {
        this.context = context;
        this.listener = listener;
        this.registrationType = registrationType;
        this.policyNumber = policyNumber;
        this.policyEndorsementNumber = policyEndorsementNumber;
        this.documentNumber = documentNumber;
        this.phoneNumber = phoneNumber;
    }

    private void deliverResult() {
        // Requires start to have run, or loader is null; a null result means the listener is never
        // called.
        result = loader.getResult();
        if (result != null) {
            listener.onResult(result.response);
        }
    }

    public void start() {
        PendingRegistrationRequest request = new PendingRegistrationRequest(registrationType,
                policyNumber, policyEndorsementNumber, documentNumber, phoneNumber);
        // Each start replaces the loader, so deliverResult always reads the most recent one.
        loader = new PendingRegistrationRequest2(context, request, handler);
        loader.execute(true);
    }

    public interface ResultListener {
        void onResult(PendingRegistrationResult.PendingRegistrationResponse result);
    }

}
