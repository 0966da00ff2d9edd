/*
 * Builds the JSON request for the state (UF) list, nesting the token under "DsUfRequest" then
 * "UfRequest". The constructor runs the builder immediately.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.uflist;

import com.google.gson.annotations.SerializedName;

public class UfListRequest {
    @SerializedName("DsUfRequest")
    public UfListBuilder ufListBuilder;

    public UfListRequest(String token) {
        this.ufListBuilder = new UfListBuilder();
        this.ufListBuilder.build(token);
    }

    public class UfListBuilder {
        @SerializedName("UfRequest")
        public UfListData requestData;

        /**
         * Sets only the token; user and password are never assigned here.
         */
        public void build(String token) {
            this.requestData = new UfListData();
            this.requestData.token = token;
        }

        /**
         * senha and usuario stay null, so a default Gson leaves them out of the request body.
         */
        public class UfListData {
            @SerializedName("senha")
            private String password;
            @SerializedName("usuario")
            private String user;
            @SerializedName("token")
            private String token;
        }
    }
}
