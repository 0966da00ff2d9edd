/*
 * Builds the request that marks notifications, carrying the given ids text together with the
 * CpfCnpj and token read from Auth. Building the nested data object fills both the inner CpfCnpj
 * and the outer token field.
 */
package com.torrovio.segurado.core.web.entities.notifications;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

public class MarkNotificationsRequest {

    @SerializedName("DsEntrada")
    public MarkNotificationsRequestData data;

    @SerializedName("token")
    private String token;

    /**
     * The parameter is the ids text exactly as it will be sent. Nothing here splits it or checks
     * its format.
     */
    public MarkNotificationsRequest(String toString) {
        data = new MarkNotificationsRequestData(toString);
    }

    public class MarkNotificationsRequestData {

        @SerializedName("cpfcnpj")
        private String cpfCnpj;

        @SerializedName("ids")
        private String ids;

        public MarkNotificationsRequestData(String ids) {
            this.ids = ids;

            Auth auth = new Auth(HDIApplication.getContext());
            this.cpfCnpj = auth.getCpfCnpj();
            token = auth.getToken();
        }
    }

}
