/*
 * Carries the client credentials and grant type posted to the authorize endpoint.
 */
package com.torrovio.segurado.core.api.service.gcp.tokengcp

data class CodeRequest(
    val clientId: String,
    val clientSecret: String,
    val grantType: String
)
