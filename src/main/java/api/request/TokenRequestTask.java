/*
 * Joins a CpfTokenRequest to an authenticated client that yields RequestData. Both constructors
 * turn on automatic authentication, and the second constructor supplies an empty RequestData.
 */
package api.request;

import android.content.Context;

import app.net.api.AuthenticatedApiClient;

import com.torrovio.segurado.core.api.service.gcp.token.TokenResponse;

public class TokenRequestTask extends AuthenticatedApiClient<CpfTokenRequest, RequestData, TokenResponse> {

    public TokenRequestTask(Context context, CpfTokenRequest oRequest, RequestData oResponse, String sToken) {
        super(context, oRequest, oResponse, sToken);
        super.autoAuthenticate(true);
    }

    public TokenRequestTask(Context context, CpfTokenRequest oRequest, String sToken) {
        super(context, oRequest, new RequestData(), sToken);
        super.autoAuthenticate(true);
    }
}
