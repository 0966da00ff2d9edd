/*
 * Wraps the authorization code posted to the token endpoint.
 */
package com.torrovio.segurado.core.api.service.gcp.tokengcp

data class TokenRequest(
    val code: String
)
