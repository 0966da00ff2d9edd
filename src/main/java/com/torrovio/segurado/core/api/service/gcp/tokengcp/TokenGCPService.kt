/*
 * Declares the two POST endpoints of the authorization flow for Retrofit. Each takes the key as a
 * query parameter, five header values and a JSON body. TokenGCPApi passes the header values by
 * position, so reordering parameters here silently changes which header gets which value.
 */
package com.torrovio.segurado.core.api.service.gcp.tokengcp

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TokenGCPService {

    @POST("/corporate/security/v1/authorize")
    fun getCode(@Query("key") key: String,
                @Header("X-Company-Id") xCompanyId: String,
                @Header("X-Application-Id") xApplicationId: String,
                @Header("X-User-Id") xUserId: String,
                @Header("X-Trace-Id") xTraceId: String,
                @Header("companyId") companyId: String,
                @Body codeRequest: CodeRequest) : Call<CodeResponse>

    @POST("/corporate/security/v1/token")
    fun getToken(@Query("key") key: String,
                 @Header("X-Company-Id") xCompanyId: String,
                 @Header("X-Application-Id") xApplicationId: String,
                 @Header("X-User-Id") xUserId: String,
                 @Header("X-Trace-Id") xTraceId: String,
                 @Header("companyId") companyId: String,
                 @Body tokenRequest: TokenRequest) : Call<TokenResponse>

}
