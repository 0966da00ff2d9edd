/*
 * Declares the Retrofit endpoints for token requests, refresh and revoke, plus raw JSON POST and
 * GET calls. Every method takes its full address through @Url, which is why the verb annotations
 * carry an empty path, and takes extra headers per call through @HeaderMap. Token endpoints return
 * typed results, while sendJson and fetchRaw return the raw ResponseBody for the caller to parse.
 */
package com.torrovio.segurado.core.web.generic;

import com.google.gson.JsonObject;
import com.torrovio.segurado.core.web.entities.OauthToken.OauthRefreshTokenRequest;
import com.torrovio.segurado.core.web.entities.OauthToken.OauthRefreshTokenResult;
import com.torrovio.segurado.core.web.entities.OauthToken.OauthRevokeTokenResult;
import com.torrovio.segurado.core.web.entities.OauthToken.OauthTokenResult;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OauthApi {

    /**
     * Sent form-encoded, with grant_type as the only form field.
     */
    @FormUrlEncoded
    @POST(
            ""
    )
    Call<OauthTokenResult> requestToken(@Url String url, @Field("grant_type") String grantType, @HeaderMap HashMap<String, String> headers);

    /**
     * Posts the JsonObject as the raw body and returns an unparsed ResponseBody, leaving the
     * conversion to the caller.
     */
    @POST("")
    Call<ResponseBody> sendJson(@Url String url, @Body JsonObject body, @HeaderMap HashMap<String, String> headers);

    @POST("")
    Call<OauthRefreshTokenResult> refreshToken(@Url String url, @Body OauthRefreshTokenRequest request, @HeaderMap HashMap<String, String> headers);

    /**
     * Form-encoded, with the token to revoke as the only field.
     */
    @FormUrlEncoded
    @POST("")
    Call<OauthRevokeTokenResult> revokeToken(@Url String url, @Field("token") String token, @HeaderMap HashMap<String, String> headers);

    /**
     * GET with no body; only the URL and headers vary between calls.
     */
    @GET("")
    Call<ResponseBody> fetchRaw(@Url String url, @HeaderMap HashMap<String, String> headers);
}
