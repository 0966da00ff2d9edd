/*
 * Sends an ApiRequest through Volley and delivers a response parsed into the caller's response
 * type. Every outcome goes through the listener set by addListener, so that listener must be set
 * before execution. execute() applies any token from a completed authentication, then the
 * two-argument execute builds a fresh queue and JSON request. On an error status, the first
 * failure runs a TokenService call whose success stores the token and calls execute() again.
 * doAutoAuthenticate is cleared beforehand, so a second error status is reported instead of
 * looping.
 */
package app.net.api;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.torrovio.segurado.core.api.service.gcp.token.TokenRequest;
import com.torrovio.segurado.core.api.service.gcp.token.TokenResponse;
import com.torrovio.segurado.core.api.service.gcp.token.TokenService;
import com.torrovio.segurado.utils.general.AppInitializer;
import com.torrovio.segurado.utils.general.NetworkSettings;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticatedApiClient<TRequest extends ApiRequest, TResponse extends ApiResponse, TAuthResponse extends ApiResponse>
implements ApiCallback<TAuthResponse> {
    protected ApiCallback<TResponse> callbackListener;
    private boolean doAutoAuthenticate = true;
    private ApiResponse authResponse;
    private Context _ctx = null;
    private TokenService auth = null;
    private TRequest request;
    private TResponse response;
    private TAuthResponse token;

    /**
     * Only the request's sToken is set here. The Authorization header is added later, by setToken
     * inside execute(), once an authentication response exists.
     */
    public AuthenticatedApiClient(Context ctx, TRequest request, TResponse response, String token) {
        this._ctx = ctx;
        this.request = request;
        this.response = response;
        request.sToken = token;
    }

    public void addListener(ApiCallback<TResponse> listener) {
        this.callbackListener = listener;
    }

    public void autoAuthenticate(boolean doautoAuth) {
        this.doAutoAuthenticate = doautoAuth;
    }

    public void execute() {
        String _token = "";
        // authResponse is set only by a successful automatic authentication, so the first call
        // sends the request with its existing headers.
        if (this.authResponse != null && (_token = this.authResponse.token) != null && _token != "") {
            this.request.setToken(_token);
        }
        this.execute(this.request, this.response);
    }

    @Override
    public void onFail(int errorCode, String message) {
        this.callbackListener.onFail(errorCode, message);
    }

    public void setContext(Context ctx) {
        this._ctx = ctx;
    }

    @Override
    public void onSuccess(TAuthResponse authResponse) {
        this.token = authResponse;
        this.request.hHeaders.put("Authentication", "Bearer " + ((ApiResponse)authResponse).token);
        this.execute(this.request, this.response);
    }

    public void execute(final TRequest request, final TResponse apiResponse) {
        String url;
        try {
            // Only the host is passed to the tracker's socket factory lookup. An unparseable URL
            // falls back to a fixed host name, so the queue can still be built.
            url = new URL(request.getUrl()).getHost();
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
            url = "acme.example";
        }
        // A new queue is created on every call and stopped once the request delivers its result;
        // with the custom socket factory enabled, it uses that factory.
        final RequestQueue requestQueue = NetworkSettings.useCustomSocketFactory
                ? Volley.newRequestQueue(this._ctx, new HurlStack(null, AppInitializer.getTrackerInstance(this._ctx).getSSLSocketFactory(url)))
                : Volley.newRequestQueue(this._ctx);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(request.iMethod, request.getUrl(), new JSONObject(request.hBody), new Response.Listener<JSONObject>(){

            @Override
            public void onResponse(JSONObject response) {
                requestQueue.stop();
                try {
                    String jsonOutput = response.toString();
                    Gson mGson = new Gson();
                    // The apiResponse argument only supplies its runtime class, and Gson builds a
                    // fresh object from the JSON. Any parse or listener exception is reported as a
                    // failure with code 0.
                    ApiResponse objRes = (ApiResponse)mGson.fromJson(jsonOutput, apiResponse.getClass());
                    String token = objRes.token;
                    // A response without a token inherits the one the request was sent with, so
                    // callers can carry it into later requests.
                    if (token == null || token.isEmpty()) {
                        objRes.token = request.sToken;
                    }
                    ((ApiCallback)AuthenticatedApiClient.this.callbackListener).onSuccess(objRes);
                }
                catch (Exception ex) {
                    AuthenticatedApiClient.this.callbackListener.onFail(0, ex.getLocalizedMessage());
                }
            }
        }, new Response.ErrorListener(){

            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                // Any status from 400 through 600 inclusive takes this path. An error without a
                // network response falls through to the connectivity message below, with code 0.
                if (error.networkResponse != null && 400 <= error.networkResponse.statusCode && error.networkResponse.statusCode <= 600) {
                    if (AuthenticatedApiClient.this.doAutoAuthenticate) {
                        // authenticate once, then retry the request
                        AuthenticatedApiClient.this.doAutoAuthenticate = false;
                        AuthenticatedApiClient.this.auth = new TokenService(AuthenticatedApiClient.this._ctx, new TokenRequest(""), new TokenResponse(), "");
                        AuthenticatedApiClient.this.auth.addListener(new ApiCallback<TokenResponse>(){

                            @Override
                            public void onFail(int errorCode, String message) {
                                AuthenticatedApiClient.this.callbackListener.onFail(errorCode, message);
                            }

                            @Override
                            public void onSuccess(TokenResponse response) {
                                AuthenticatedApiClient.this.authResponse = response;
                                AuthenticatedApiClient.this.execute();
                            }
                        });
                        AuthenticatedApiClient.this.auth.execute();
                    } else {
                        // networkResponse is known to be non-null here from the check above, so
                        // this branch handles a missing body and reports the error's message with
                        // the status.
                        if (error.networkResponse == null || error.networkResponse.data == null) {
                            AuthenticatedApiClient.this.callbackListener.onFail(error.networkResponse.statusCode, error.getMessage());
                            return;
                        }
                        // The raw error body is decoded with the platform default charset and
                        // handed to the listener as the message.
                        String body = new String(error.networkResponse.data);
                        AuthenticatedApiClient.this.callbackListener.onFail(error.networkResponse.statusCode, body);
                    }
                    return;
                }
                AuthenticatedApiClient.this.callbackListener.onFail(0, "Internet indispon\u00edvel!");
            }

        }){

            @Override
            public byte[] getBody() {
                try {
                    // Sends request.getBody(), which is rebuilt from hBody when Volley asks for
                    // the body, so it reflects the map's contents at send time. A JSON error
                    // yields no body.
                    byte[] body = request.getBody();
                    String params = new String(body);
                    return body;
                }
                catch (JSONException e) {
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                try {
                    // Returns the request's own header map, so headers added to the request before
                    // dispatch are sent.
                    headers = request.getHeaders();
                }
                catch (Exception e) {
                }
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // The same parameters already appear in the URL's query string produced by getUrl.
                return request.getParameters();
            }
        };
        // Each attempt may wait 120 seconds, with up to 2 retries. The backoff multiplier of 1.0
        // keeps the timeout the same across attempts.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 2, 1.0f));
        requestQueue.add(jsonObjectRequest);
    }

}
