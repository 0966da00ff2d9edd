/*
 * Binds AuthenticatedApiClient to CodeRequest and CodeResponse, passing its arguments straight
 * through, and calls autoAuthenticate(false) once at construction.
 */
package com.torrovio.segurado.core.api.service.gcp.code

import android.content.Context
import app.net.api.AuthenticatedApiClient

class CodeService(context: Context?, request: CodeRequest?, response: CodeResponse?, token: String?) :
    AuthenticatedApiClient<CodeRequest, CodeResponse, CodeResponse>(
        context,
        request,
        response,
        token
    ) {

    init {
        autoAuthenticate(false)
    }
}
