/*
 * Holds the token endpoint's reply; ServiceTokenGCP uses only tokenType and token to build the
 * header value.
 */
package com.torrovio.segurado.core.api.service.gcp.tokengcp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TokenResponse(
    val token: String,
    val tokenType: String,
    val expiresIn: Int,
    val refreshToken: String,
    val scope: String
): Parcelable
