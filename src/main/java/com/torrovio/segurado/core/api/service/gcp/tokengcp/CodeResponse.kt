/*
 * Holds the authorization code returned by the authorize call, made parcelable through Parcelize.
 */
package com.torrovio.segurado.core.api.service.gcp.tokengcp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CodeResponse(
    val code: String
): Parcelable
