/*
 * Maps the reply to a mark-notifications call: a success flag, an error text, and the DsSaida
 * array of entries that each hold an ids string.
 */
package com.torrovio.segurado.core.web.entities.notifications;

import com.google.gson.annotations.SerializedName;

public class MarkNotificationsResult {

    @SerializedName("sucesso")
    private boolean success;

    @SerializedName("erro")
    private String error;

    @SerializedName("DsSaida")
    public MarkNotificationsResultData[] response;

    public class MarkNotificationsResultData {

        @SerializedName("ids")
        private String ids;

    }
}
