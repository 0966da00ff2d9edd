/*
 * Builds a Retrofit client over an OkHttp client that has a custom SSL socket factory, a trust
 * manager and a pinned certificate hash. It then exposes the two requests of the authorization
 * flow. Both requests reuse the same Retrofit instance, GCP key and fixed header values; only the
 * body differs.
 */
package com.torrovio.segurado.core.api.service.gcp.tokengcp

import com.torrovio.segurado.app.HDIApplication
import com.torrovio.segurado.utils.general.AppConfig2
import com.torrovio.segurado.utils.general.Auth
import com.torrovio.segurado.utils.general.configSSL
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TokenGCPApi {

    /**
     * For the listed host, a connection fails unless a certificate in its chain matches the pinned
     * SHA-256 key hash.
     */
    val certificatePinner = CertificatePinner.Builder()
        .add("insurer.example", "sha256/RfOblKeR0YkWQvQGEieURSzqI4C2Nlwvef7sDwotrbM=")
        .build()

    val httpBuilder = OkHttpClient().newBuilder().sslSocketFactory(
        configSSL(HDIApplication.getContext()).getSocketFactory("insurer.example"),
        configSSL(HDIApplication.getContext()).getTrustManager("insurer.example"))
        .certificatePinner(certificatePinner)
        .build()

    val auth = Auth(HDIApplication.getContext())

    val retrofit =
        Retrofit.Builder()
            .baseUrl(AppConfig2.getOpenApiHost())
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpBuilder)
            .build()

    fun getCode(): Call<CodeResponse> {
        val service = retrofit.create(TokenGCPService::class.java)
        // Sends the stored Auth values as the client id and secret.
        return service.getCode(
            AppConfig2.getGcpKey(), "0036", "003600001", "01",
            "api-ins-app-segurado", "01", CodeRequest(auth.cpfCnpj, auth.password, "resource_owner-customer"))
    }

    fun getToken(code: String): Call<TokenResponse> {
        val service = retrofit.create(TokenGCPService::class.java)
        return service.getToken(
            AppConfig2.getGcpKey(), "0036", "003600001", "01",
            "api-ins-app-segurado", "01", TokenRequest(code))
    }

}
