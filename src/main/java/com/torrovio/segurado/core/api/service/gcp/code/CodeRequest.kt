/*
 * Builds the request for the authorize URL taken from AppConfig2. setup fixes the URL and turns a
 * null token into an empty string, then setupAuthentication fills the body.
 */
package com.torrovio.segurado.core.api.service.gcp.code

import app.net.api.ApiRequest
import com.torrovio.segurado.utils.general.AppConfig2

class CodeRequest(userName: String, clientSecret: String?) : ApiRequest() {

    init {
        this.setup()
        this.setupAuthentication(userName, clientSecret)
    }

    private fun setup() {
        this.sUrl = AppConfig2.authorizeUrl

        if (sToken == null) {
            sToken = ""
        }
    }

    private fun setupAuthentication(clientId: String, clientSecret: String?) {
        if (clientSecret != null) {
            hBody["clientId"] = clientId
            hBody["clientSecret"] = clientSecret
        }
        // grantType is always sent, even when no client credentials are.
        hBody["grantType"] = "resource_owner-customer"
    }
}
