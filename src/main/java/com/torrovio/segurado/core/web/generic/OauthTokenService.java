/*
 * Static helpers that run synchronous OAuth requests through short-lived OauthApiClient instances:
 * getting a client-credentials token, refreshing a user's access token, and revoking the stored
 * token. Each client is built with requiresAuth false, so TokenAuthInterceptor passes the request
 * through unchanged and its 401 handling, which calls back into this class, is not entered again.
 * Retry is off and the timeout is 120 seconds. Every request blocks the calling thread through
 * execute(), so these must not run on the Android main thread. Failures come back as an empty
 * string, false or null.
 */
package com.torrovio.segurado.core.web.generic;

import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.core.web.entities.OauthToken.OauthRefreshTokenRequest;
import com.torrovio.segurado.core.web.entities.OauthToken.OauthRefreshTokenResult;
import com.torrovio.segurado.core.web.entities.OauthToken.OauthRevokeTokenResult;
import com.torrovio.segurado.core.web.entities.OauthToken.OauthTokenResult;
import com.torrovio.segurado.utils.general.AppConfig2;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.CryptoHelper;

import app.web.auth.AuthHeaders;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OauthTokenService {
    /**
     * Returns the access token from the client-credentials grant, or an empty string on any
     * Throwable, including a failed response whose null body throws when read.
     */
    public static String fetchClientToken() {
        try {
            OauthApiClient client = new OauthApiClient(
                    HDIApplication.getInstance(),
                    AppConfig2.oauthTokenUrl,
                    false,
                    true,
                    120,
                    false);

            Call<OauthTokenResult> tokenCall = client.clientCredentialsCall("client_credentials", AuthHeaders.buildAuthHeaders());
            Response<OauthTokenResult> response = tokenCall.execute();
            OauthTokenResult result = response.body();

            CryptoHelper crypto = new CryptoHelper();
            crypto.decrypt(result.getRefresh_token());

            return result.getAccess_token();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return "";
    }

    /**
     * Returns true when the refresh endpoint answers 2xx and the body, if present, has the message
     * flag false and an error below 1. A non-2xx status or an IOException gives false. Only
     * IOException is caught, so other runtime failures reach the caller.
     */
    public static boolean refreshAccessToken(String refreshToken, String accessToken) {
        Auth auth = new Auth(HDIApplication.getInstance());

        // creating the request body with the old token and the actual user
        OauthRefreshTokenRequest request = new OauthRefreshTokenRequest(auth.getCpfCnpj(), refreshToken);

        try {
            // add authorization header
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + accessToken);

            // execute retrofit call to refresh token endpoint
            OauthApiClient client = new OauthApiClient(
                    HDIApplication.getInstance(),
                    AppConfig2.tokenUrl,
                    false,
                    true,
                    120,
                    false);

            // make the call to refresh token endpoint
            Call<OauthRefreshTokenResult> refreshTokenCall = client.refreshTokenCall(request, headers);
            Response<OauthRefreshTokenResult> response = refreshTokenCall.execute();

            // check if success
            if (response.isSuccessful()) {
                // get refresh token data
                OauthRefreshTokenResult result = response.body();
                // Example: message false with error 0 gives true, while error 1 or message true
                // gives false; a 2xx response with no body falls through to true.
                if (result != null)
                    return !result.getMessage() && result.getError() < 1;

                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Sends the stored token to the revoke endpoint and returns the parsed body, which is null
     * when the response has none or when any Throwable occurs.
     */
    public static OauthRevokeTokenResult revokeToken() {
        try {
            Auth auth = new Auth(HDIApplication.getInstance());
            String token = auth.getToken();

            OauthApiClient client = new OauthApiClient(
                    HDIApplication.getInstance(),
                    AppConfig2.oauthRevokeUrl,
                    false,
                    true,
                    120,
                    false);

            Call<OauthRevokeTokenResult> call = client.revokeTokenCall(token, AuthHeaders.buildAuthHeaders());
            Response<OauthRevokeTokenResult> response = call.execute();
            return response.body();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }
}
