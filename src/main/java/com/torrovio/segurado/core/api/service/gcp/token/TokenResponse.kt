/*
 * Adds refresh token, lifetime, scope and token type fields to ApiResponse; all are null until
 * set.
 */
package com.torrovio.segurado.core.api.service.gcp.token

import app.net.api.ApiResponse

class TokenResponse : ApiResponse() {

    var refreshToken: String? = null

    var expiresIn: Int? = null

    var scope: String? = null

    var tokenType: String? = null

}
