// Stand-in for Play Services SafetyNet (not served here): only the members this app calls.
// reCAPTCHA is an anti-bot service that can't be reached here: every check passes with a fresh
// token, which the stand-in server takes as given.
package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class SafetyNetClient {
    SafetyNetClient() {
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        String token = UUID.randomUUID().toString();
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse() {
            @Override
            public String getTokenResult() {
                return token;
            }
        });
    }
}
