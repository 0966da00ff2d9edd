/*
 * Declares the single Retrofit endpoint that fetches a customer's policy details. The document
 * number goes in the path, code, item and key go in the query, and six values go in request
 * headers.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy

import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface PolicyService {
    /**
     * The leading slash makes Retrofit resolve the path from the host root and drop any path in
     * the base URL. The parameter order must match the positional arguments PolicyApi passes.
     */
    @GET("/insurance/policy/bff/v1/policies/customer/{cpfCnpj}")
    fun getInsurancePolicyDetails(@Path("cpfCnpj") cpfCnpj: String,
                                  @Query("code") code:String,
                                  @Query("item") item:String,
                                  @Query("key") key:String,
                                  @Header("X-Company-Id") companyId: String,
                                  @Header("X-Application-Id") aplicationId: String,
                                  @Header("X-User-Id") userId: String,
                                  @Header("X-Trace-Id") traceId: String,
                                  @Header("authorization") authorization: String,
                                  @Header("X-Soa-Id") soaId: String): Call<SeguradoApoliceDTOResp>


}
