/*
 * Starts a StatsRequest; when its handler fires, it passes the request's result to the
 * StatsCallback with hasError false.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.presenters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveStatsResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.StatsCallback;

import app.web.hdidrive.StatsRequest;

public class StatsPresenter {

    private StatsRequest request;

    public void loadStats(Context context, final StatsCallback callback) {

        Handler handler = new Handler(new MessageCallback() {

            @Override
            public void onMessageResult(Message msg) {
                // This reads the field, so a later loadStats call made before this reply replaces
                // the request that is read here.
                HDIDriveStatsResult result = request.getResult();
                callback.onStatsLoaded(result, false);
            }

        });

        request = new StatsRequest(context, handler);
        request.execute(false);
    }
}
