/*
 * Gets a token in two steps. First, a CodeService call with the stored Auth credentials fetches a
 * code. That code goes into the TokenRequest, and the parent client then sends it. The
 * CodeResponse is cached in gcpCodeResponse, so later execute calls skip the code step. Failures
 * from the code step go to callbackListener.
 */
package com.torrovio.segurado.core.api.service.gcp.token

import android.content.Context

import com.torrovio.segurado.core.api.service.gcp.code.CodeRequest
import com.torrovio.segurado.core.api.service.gcp.code.CodeResponse
import com.torrovio.segurado.core.api.service.gcp.code.CodeService
import com.torrovio.segurado.utils.general.Auth

import app.net.api.ApiCallback
import app.net.api.AuthenticatedApiClient

class TokenService: AuthenticatedApiClient<TokenRequest, TokenResponse, CodeResponse>, ApiCallback<CodeResponse> {

    lateinit var gcpCodeService: CodeService

    var gcpCodeResponse: CodeResponse? = null

    var request: TokenRequest? = null


    constructor(context: Context, request: TokenRequest, response: TokenResponse, sUrl: String): super(context, request, response, sUrl) {

        val auth = Auth(context)

        val gcpCodeRequest = CodeRequest(auth.cpfCnpj, auth.password)
        val gcpCodeResponse = CodeResponse()

        // The code service registers this object as a listener, so its onSuccess and onFail below
        // also receive the code result.
        gcpCodeService = CodeService(context, gcpCodeRequest, gcpCodeResponse, "")

        gcpCodeService.addListener(this)

        super.autoAuthenticate(false)

        this.request = request

    }

    override fun execute() {

        // Verifica se o código GCP já foi obtido na requisição anterior
        if(gcpCodeResponse == null) {
            gcpCodeResponse = CodeResponse()
        }

        // A null or empty code starts a fetch. On success the code is cached and copied into the
        // request, and execute runs again. Now it takes the else branch and sends the token
        // request.
        if(gcpCodeResponse!!.code == null || gcpCodeResponse!!.code == "") {
            // Busca o código GCP
            gcpCodeService.addListener(object : ApiCallback<CodeResponse> {

                override fun onFail(errorCode: Int, error: String) {
                    callbackListener.onFail(errorCode, error)
                }

                override fun onSuccess(response: CodeResponse?) {
                    gcpCodeResponse = response
                    request!!.setCode(gcpCodeResponse!!.code)
                    this@TokenService.execute()
                }

            })
            gcpCodeService.execute()
        } else {
            // Utiliza o código GCP da requisição anterior
            super.execute()
        }
    }

    override fun onFail(errorCode: Int, error: String) {
        callbackListener.onFail(errorCode, error)
    }

    /**
     * Makes a TokenRequest if none is stored, sets its code from the cached response and sends it
     * with a fresh TokenResponse.
     */
    override fun onSuccess(response: CodeResponse?) {
        if(this.request == null) {
            this.request = TokenRequest()
        }
        this.request!!.sCode = gcpCodeResponse!!.code
        super.execute(this.request!!, TokenResponse())
    }

}
