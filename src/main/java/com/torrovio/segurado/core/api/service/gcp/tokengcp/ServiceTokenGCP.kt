/*
 * Chains two asynchronous Retrofit calls on one TokenGCPApi instance to get an authorization
 * header value, then hands the outcome to a TokenCallback. The authorize call must succeed with
 * HTTP 200 and a body before the token call is enqueued, because the token request needs the
 * returned code. Each failure path shows the same error toast, logs the message and calls
 * onTokenError. As a result, one callback method fires for each getToken call.
 */
package com.torrovio.segurado.core.api.service.gcp.tokengcp

import android.util.Log
import android.widget.Toast
import com.torrovio.segurado.R
import com.torrovio.segurado.app.HDIApplication
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceTokenGCP {

    // Requests an authorization code first, then exchanges it for the token.
    fun getToken(callback: TokenCallback) {
        // A new client is built on every call, so its configuration is read again each time.
        val tokenApi = TokenGCPApi()

        val codeCallback = tokenApi.getCode()

        codeCallback.enqueue(object : Callback<CodeResponse> {

            override fun onResponse(call: Call<CodeResponse>, response: Response<CodeResponse>) {

                // Only status 200 with a non-null body counts as success; any other code, such as
                // 201 or 204, takes the error branch.
                if (response.code() == 200 && response.body() != null) {

                    val tokenCallback = tokenApi.getToken(response.body()!!.code)

                    tokenCallback.enqueue(object : Callback<TokenResponse> {

                        override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {

                            if (response.code() == 200 && response.body() != null) {
                                val tokenResponse = response.body()!!
                                // Joins type and token with a space, so tokenType Bearer and token
                                // abc give "Bearer abc".
                                callback.onTokenResponse("${tokenResponse.tokenType} ${tokenResponse.token}")

                            } else {
                                Toast.makeText(HDIApplication.getContext(), R.string.message_error_service, Toast.LENGTH_LONG).show()
                                Log.d("Token response error: ", response.message())
                                callback.onTokenError(response)
                            }

                        }

                        override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                            Toast.makeText(HDIApplication.getContext(), R.string.message_error_service, Toast.LENGTH_LONG).show()
                            Log.d("Token response error: ", t.toString())
                            callback.onTokenError(response)
                        }
                    })

                } else {
                    Toast.makeText(HDIApplication.getContext(), R.string.message_error_service, Toast.LENGTH_LONG).show()
                    Log.d("Code response error: ", response.message())
                    callback.onTokenError(response)
                }
            }

            override fun onFailure(call: Call<CodeResponse>, t: Throwable) {
                Toast.makeText(HDIApplication.getContext(), R.string.message_error_service, Toast.LENGTH_LONG).show()
                Log.d("Code response error: ", t.toString())
                callback.onTokenError(codeCallback)
            }
        })

    }

}
