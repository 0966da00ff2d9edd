/*
 * Wraps the private "accept_terms" SharedPreferences file, which stores a per-user drive-terms
 * acceptance flag, a policy-message flag and a token. The user key is read once from
 * Auth.getCpfCnpj at construction. The editor is created together with the preferences, so the
 * setters and clearToken rely on the constructor having run.
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionPreferences {

    private Context context;
    private SharedPreferences termsPrefs = null;
    private SharedPreferences.Editor editor;
    private String userId;
    private String cachedToken;
    private Auth auth;

    public SessionPreferences(Context cont) {
        context = cont;
        auth = new Auth(cont);
        userId = auth.getCpfCnpj();
        cachedToken = "";

        if (termsPrefs == null) {
            termsPrefs = cont.getSharedPreferences("accept_terms", Context.MODE_PRIVATE);
            editor = termsPrefs.edit();
        }

    }

    private SharedPreferences getPrefs() {

        if (termsPrefs == null) {
            termsPrefs = context.getSharedPreferences("accept_terms", Context.MODE_PRIVATE);
            editor = termsPrefs.edit();
        }

        return termsPrefs;
    }

    public Boolean isTermsDriveAccepted() {

        try {

            // With no user id there is no key to read, so the flag reads as false; any exception
            // during the read also yields false.
            if (userId != null && userId.length() > 0) {
                return getPrefs().getBoolean(userId + "_IsTermsDriveAccept", false);
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public Boolean isPolicyMessageShown() {

        try {
            return getPrefs().getBoolean("policyMessage", false);
        } catch (Exception e) {
            return false;
        }
    }

    public String getToken() {

        return getPrefs().getString("token", "");
    }

    public void clearToken() {
        editor.remove("token");
        editor.apply();
    }

    public void setContext(Context cont) {
        this.context = cont;
    }

    /**
     * With no user id the call does nothing. commit writes synchronously, while setToken and
     * clearToken use apply, which writes in the background.
     */
    public void setTermsDriveAccepted(boolean accept) {

        if (userId != null && userId.length() > 0) {
            editor.putBoolean(userId + "_IsTermsDriveAccept", accept).commit();
        }
    }

    public void setPolicyMessageShown(boolean policyMessage) {

        editor.putBoolean("policyMessage", policyMessage).commit();
    }

    public void setToken(String token) {
        editor.putString("token", token);
        editor.apply();
    }

}
