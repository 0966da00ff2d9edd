// Stand-in for Play Services SafetyNet (not served here): only the members this app calls.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    abstract class RecaptchaTokenResponse {
        public abstract String getTokenResult();
    }
}
