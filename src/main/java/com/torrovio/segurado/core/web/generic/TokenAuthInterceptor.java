/*
 * OkHttp interceptor that adds the stored bearer token to requests when requiresAuth is set and
 * recovers once from a 401. On a 401 it fetches a client-credentials token and stores it, and if
 * the user is logged in it asks OauthTokenService to refresh using the old token. The request is
 * then resent once with the new token. If that refresh fails, a session-expiry routine is posted
 * to the main thread; it logs the user out, clears the local stores and shows a dialog that leads
 * back to MainActivity. Requests without requiresAuth pass through unchanged.
 */
package com.torrovio.segurado.core.web.generic;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.NavigationHistory;
import cn.pedant.SweetAlert.SweetAlertDialog;

import db.dao.HomeInspectionDao;
import db.dao.NavigationDao;
import db.dao.VehicularAccidentDao;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenAuthInterceptor implements Interceptor {
    private final Context context;
    private Boolean requiresAuth;
    private Boolean debugEnabled;

    public TokenAuthInterceptor(Context context, Boolean requiresAuth, Boolean enableDebug) {
        this.context = context;
        this.requiresAuth = requiresAuth;
        this.debugEnabled = enableDebug;
    }

    /**
     * Clears the session and local stores, then shows a dialog whose action calls goToLogin;
     * intercept posts this to the main looper so that the dialog is shown on the UI thread.
     */
    private void onSessionExpired() {
        Auth auth = new Auth(context);
        auth.logout();

        VehicularAccidentDao vehicularAccidentDao = new VehicularAccidentDao(context);
        vehicularAccidentDao.deleteAll();

        HomeInspectionDao homeInspectionDao = new HomeInspectionDao(context);
        homeInspectionDao.clearTable();

        NavigationDao navigationDao = new NavigationDao(context);
        navigationDao.clearTable();

        NavigationHistory navigationHistory = new NavigationHistory(context);
        navigationHistory.clearHistory();

        DialogHelper.showActionDialog(context, "Sua sessão expirou, por favor faça o login novamente!", true, sweetAlertDialog -> goToLogin(sweetAlertDialog));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * object, which is not an Activity; CLEAR_TOP removes activities above an existing
     * MainActivity.
     */
    private void goToLogin(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        Intent i = new Intent(context, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        HDIApplication.getInstance().startActivity(i);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Locking on the shared context serialises every intercepted request that uses the same
        // context object, so concurrent 401s run token recovery one after another; the lock is
        // held for the whole network exchange.
        synchronized (context) {
            Request originalRequest = chain.request();

            Auth auth = new Auth(context);

            // add authorization header when requires
            if (requiresAuth) {
                Request authorisedRequest = originalRequest.newBuilder()
                        .addHeader("Authorization", "Bearer " + auth.getToken())
                        .build();

                // A 401 triggers one recovery attempt; an empty token, which fetchClientToken
                // returns on failure, skips it, and this 401 response is returned to the caller.
                Response response = chain.proceed(authorisedRequest);

                // check if token is expired
                if (response.code() == 401) {
                    // fetch a new token from oauth server
                    String newClientToken = OauthTokenService.fetchClientToken();

                    // keep the old token to be sent on refresh method
                    String oldToken = auth.getToken();

                    // update authorization header with new token
                    if (newClientToken != null && !newClientToken.isEmpty()) {
                        // oldToken was read above, before this store, so the refresh call receives
                        // the token that got the 401.
                        auth.withToken(newClientToken);

                        Request newAuthorisedRequest = authorisedRequest.newBuilder()
                                .removeHeader("Authorization")
                                .addHeader("Authorization", "Bearer " + newClientToken)
                                .build();

                        // check if it's logged to send refresh access token request
                        if (auth.isLoggedIn()) {
                            // make call to refresh token
                            boolean success = OauthTokenService.refreshAccessToken(oldToken, newClientToken);

                            // if session has expired, logout user
                            if (!success) {
                                // Posted with a one-second delay to the main looper, because
                                // intercept runs on OkHttp's thread; the retried request below is
                                // still sent.
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(() -> onSessionExpired(), 1000);
                            }
                        }

                        // retry request with new access token authorization header
                        response.close();
                        // The 401 response was closed just above so its body and connection are
                        // released before the request is sent again; the retried response is
                        // returned whatever the refresh outcome.
                        return chain.proceed(newAuthorisedRequest);
                    }
                }

                return response;
            }

            // when request does not require auth header, just continue with original one
            return chain.proceed(originalRequest);
        }
    }
}
