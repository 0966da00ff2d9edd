/*
 * Request body for deleting notifications, carrying the given id string and the stored cpfCnpj.
 */
package com.torrovio.segurado.core.web.entities.deletenotification;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

public class DeleteNotificationRequest {
    @SerializedName("id")
    private String ids;

    @SerializedName("cpfcnpj")
    private String cpfCnpj;

    public DeleteNotificationRequest(String ids) {
        this.ids = ids;
        // Looks up cpfCnpj from Auth through the application's static context at construction, so
        // callers pass no Context.
        this.cpfCnpj = new Auth(HDIApplication.getContext()).getCpfCnpj();
    }
}
