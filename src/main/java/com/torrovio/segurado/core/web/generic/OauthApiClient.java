/*
 * Builds one Retrofit client for OAuth-style calls and hands out Call objects that use it. The
 * constructor assembles an OkHttp client whose interceptors run in the order they are added:
 * TokenAuthInterceptor first, which may add the bearer header, then a retry interceptor around the
 * network call. When both debug flags are on, the socket factory and trust manager are replaced
 * with ones from the app's tracker for the request host. Each public method creates an OauthApi
 * proxy from the shared Retrofit, passes it the stored baseUrl and the caller's headers, and
 * returns an unexecuted Call that the caller must execute or enqueue.
 */
package com.torrovio.segurado.core.web.generic;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.torrovio.segurado.core.web.entities.OauthToken.OauthRefreshTokenRequest;
import com.torrovio.segurado.core.web.entities.OauthToken.OauthRefreshTokenResult;
import com.torrovio.segurado.core.web.entities.OauthToken.OauthRevokeTokenResult;
import com.torrovio.segurado.core.web.entities.OauthToken.OauthTokenResult;
import com.torrovio.segurado.utils.general.AppConfig;
import com.torrovio.segurado.utils.general.AppInitializer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OauthApiClient {
    private final Retrofit retrofit;
    /**
     * The url given to the constructor, kept so every OauthApi method receives it as its first
     * argument.
     */
    private final String baseUrl;

    public OauthApiClient(Context context, String url, boolean requiresAuth, boolean enableDebug, int timeout, boolean canRetry) {
        baseUrl = url;

        // Host taken from url, used only to pick the debug socket factory and trust manager; a
        // malformed url falls back to the host named in the pinner.
        String callHost;
        try {
            URL apiUrl = new URL(url);
            callHost = apiUrl.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            callHost = "insurer.example";
        }

        // Captured once per client, so the retry timings logged below measure time since the
        // client was built, not since the current request started.
        Date start = new Date();

        String pinCertificate = "RfOblKeR0YkWQvQGEieURSzqI4C2Nlwvef7sDwotrbM=";
        // OkHttp rejects a connection to the pinned host unless its certificate chain holds a key
        // matching this SHA-256 hash.
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("insurer.example", "sha256/" + pinCertificate)
                .build();

        // The same timeout value, in seconds, applies to connect, write and read.
        OkHttpClient authorizedClient = new OkHttpClient.Builder()
                .addInterceptor(new TokenAuthInterceptor(context, requiresAuth, enableDebug))
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .certificatePinner(certificatePinner)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Response response = null;
                    Request request = chain.request();
                    // Allows at most maxRetryCount attempts, with retryIntervalMillis between
                    // them. Example with canRetry true: attempts 1 and 2 throw and attempt 3
                    // succeeds, giving three proceed calls and about two seconds of waiting. If
                    // attempt 3 also throws, tryCount is 3 and the exception is rethrown, so a
                    // null response is never returned.
                    int tryCount = 1;
                    int maxRetryCount = 3;
                    int retryIntervalMillis = 1000;

                    while (tryCount <= maxRetryCount) {
                        try {
                            response = chain.proceed(request);
                            break; //Caso não ocorra exceção, significa que tudo foi bem sucedido.
                        } catch (Exception ex) {
                            Log.d("Teste",ex.getMessage());
                            // Without canRetry the first failure is rethrown; a failure whose
                            // message is "Canceled" (case-insensitive) is also rethrown at once
                            // instead of being retried.
                            if(!canRetry){
                                throw ex;
                            }
                            //Caso excedeu a quantidade de tentativas retorna o erro novamente
                            else if("Canceled".equalsIgnoreCase(ex.getMessage()) || tryCount >= maxRetryCount) {
                                throw ex;
                            }

                            try {
                                Thread.sleep(retryIntervalMillis);
                            } catch (InterruptedException e) {
                                // An interruption during the wait is rethrown unchecked rather
                                // than as an IOException.
                                throw new RuntimeException(e);
                            }

                            tryCount++;

                            if(canRetry) {
                                long difference = new Date().getTime() - start.getTime();
                                Log.d("Has Retry", String.valueOf(difference));
                            }
                        }
                    }

                    long difference = new Date().getTime() - start.getTime();

                    if(canRetry) {
                        Log.d("Tempo Retry", String.valueOf(difference));
                    }
                    return response;
                }).cache(null)
                .build();

        // The client is rebuilt only when enableDebug and the global AppConfig.debugMode are both
        // true; newBuilder keeps the interceptors, timeouts and pinner already configured.
        if (enableDebug && AppConfig.debugMode) {
            OkHttpClient.Builder oauthBuilder = authorizedClient
                    .newBuilder()
                    .sslSocketFactory(AppInitializer.getTrackerInstance(context).getSSLSocketFactory(callHost),
                            AppInitializer.getTrackerInstance(context).getTrustManager(callHost));

            authorizedClient = oauthBuilder.build();
        }

        // create retrofit
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api-sandbox.insurer.example/apps/app-do-segurado/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(authorizedClient)
                .build();
    }

    /**
     * Returns a call for the raw body, leaving parsing to the caller; nothing is sent until the
     * Call is executed.
     */
    public Call<ResponseBody> callWithHeaders(HashMap<String, String> headers) {
        OauthApi client = retrofit.create(OauthApi.class);
        return client.fetchRaw(baseUrl, headers);
    }

    /**
     * Sends requestBody with the caller's headers; refreshAccessToken supplies the Bearer header
     * here.
     */
    public Call<OauthRefreshTokenResult> refreshTokenCall(OauthRefreshTokenRequest requestBody, HashMap<String, String> headers) {
        OauthApi apiService = retrofit.create(OauthApi.class);
        return apiService.refreshToken(baseUrl, requestBody, headers);
    }

    public Call<OauthTokenResult> clientCredentialsCall(String grantType, HashMap<String, String> headers) {
        OauthApi apiService = retrofit.create(OauthApi.class);
        return apiService.requestToken(baseUrl, grantType, headers);
    }

    public Call<ResponseBody> postJsonCall(JsonObject requestBody, HashMap<String, String> headers) {
        OauthApi apiService = retrofit.create(OauthApi.class);
        return apiService.sendJson(baseUrl, requestBody, headers);
    }

    public Call<OauthRevokeTokenResult> revokeTokenCall(String token, HashMap<String, String> headers) {
        OauthApi apiService = retrofit.create(OauthApi.class);
        return apiService.revokeToken(baseUrl, token, headers);
    }
}
