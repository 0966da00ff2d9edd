/*
 * Receives either the finished authorization header value or an error object whose type varies by
 * failure path.
 */
package com.torrovio.segurado.core.api.service.gcp.tokengcp

interface TokenCallback {
    fun onTokenResponse(authorization: String)
    fun onTokenError(error: Any)
}
