/*
 * Builds the request that lists notifications. Constructing it creates the nested DsEntrada data,
 * whose constructor reads the CpfCnpj from Auth and also writes the enclosing request's token.
 */
package com.torrovio.segurado.core.web.entities.notifications;

import com.google.gson.annotations.SerializedName;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.utils.general.Auth;

public class NotificationsRequest {

    @SerializedName("DsEntrada")
    public NotificationsRequestData data;

    @SerializedName("token")
    private String token;

    public NotificationsRequest() {
        data = new NotificationsRequestData();
    }

    public class NotificationsRequestData {

        @SerializedName("cpfcnpj")
        private String cpfCnpj;

        @SerializedName("ultimoid")
        private String lastId;

        public NotificationsRequestData() {
            Auth auth = new Auth(HDIApplication.getContext());
            this.cpfCnpj = auth.getCpfCnpj();
            // Writes the outer request's field. This works because the class is a non-static inner
            // class bound to the request being built.
            token = auth.getToken();
        }
    }

}
