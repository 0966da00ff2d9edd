/*
 * Maps the delete-notification reply. dsSaida wraps a ttStatus array, and each entry carries a
 * status description and a boolean flag, read through getDescStatus and getFlagStatus.
 */
package com.torrovio.segurado.core.web.entities.deletenotification;

import com.google.gson.annotations.SerializedName;

public class DeleteNotificationResult {
    @SerializedName("dsSaida")
    public DeleteNotificationRespose response;

    public class DeleteNotificationRespose {
        @SerializedName("ttStatus")
        public DeleteNotificationData[] data;

        public class DeleteNotificationData {
            @SerializedName("desc_status")
            public String descStatus;
            @SerializedName("flg_status")
            public boolean flagStatus;

            public String getDescStatus() {
                return descStatus;
            }

            public boolean getFlagStatus() {
                return flagStatus;
            }
        }
    }
}
