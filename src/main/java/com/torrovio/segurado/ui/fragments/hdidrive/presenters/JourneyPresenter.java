/*
 * Loads journey data through three requests: details for one journey, the historic list, and the
 * journeys awaiting confirmation. Each load method builds a Handler around a MessageCallback,
 * stores the new request in a field and starts it. The callback later reads that field's result
 * and sets the error flag when the request's error message is non-null. The three loads use
 * separate fields, so they can run at the same time without affecting each other.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.presenters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveHistoricJourneyResult;
import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveJourneyDetailsResult;
import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveJourneysToConfirmResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.HistoricJourneyCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.JourneyDetailsCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.JourneysToConfirmCallback;

import app.web.hdidrive.HistoricJourneysRequest;
import app.web.hdidrive.JourneyDetailsRequest;
import app.web.hdidrive.JourneysToConfirmRequest;

public class JourneyPresenter {

    /**
     * Each handler reads its request from the field rather than from a captured local. If a second
     * load of the same kind starts before the first reply, the field is replaced and the earlier
     * reply reads the newer request.
     */
    private JourneysToConfirmRequest journeysToConfirmRequest;
    private HistoricJourneysRequest historicRequest;
    private JourneyDetailsRequest detailsRequest;

    public void loadJourneyDetails(Context context, String journeyID, final JourneyDetailsCallback callback) {

        Handler handler = new Handler(new MessageCallback() {

            @Override
            public void onMessageResult(Message msg) {
                HDIDriveJourneyDetailsResult result = detailsRequest.getResult();

                // The list argument is null here; only the details result is passed.
                callback.onJourneyDetailsLoaded(result, null, detailsRequest.getErrorMessage() != null);
            }

        });

        // The field is assigned before execute, so the handler finds this request in it.
        detailsRequest = new JourneyDetailsRequest(context, journeyID, handler);
        detailsRequest.execute(false);

    }

    public void loadHistoricJourneys(Context context, final HistoricJourneyCallback callback) {

        Handler handler = new Handler(new MessageCallback() {

            @Override
            public void onMessageResult(Message msg) {
                HDIDriveHistoricJourneyResult result = historicRequest.getResult();

                callback.onHistoricJourneyLoaded(result, historicRequest.getErrorMessage() != null);
            }

        });

        historicRequest = new HistoricJourneysRequest(context, handler);
        historicRequest.execute(false);
    }

    public void loadJourneysToConfirm(Context context, final JourneysToConfirmCallback callback) {

        Handler handler = new Handler(new MessageCallback() {

            @Override
            public void onMessageResult(Message msg) {
                HDIDriveJourneysToConfirmResult result = journeysToConfirmRequest.getResult();
                callback.onJourneysToConfirmLoaded(result, journeysToConfirmRequest.getErrorMessage() != null);
            }

        });

        journeysToConfirmRequest = new JourneysToConfirmRequest(context, handler);
        journeysToConfirmRequest.execute(false);
    }
}
