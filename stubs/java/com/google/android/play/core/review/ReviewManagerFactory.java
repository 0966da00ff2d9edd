// Stand-in for Play Core 1.x in-app review (not served here): only the members this app calls.
// There is no Play Store here, so the review flow is never available.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>(null, new Exception("Play Store not available"));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                // Fails here; the library's launch task succeeds whether or not a review was
                // shown.
                return new Task<>(null, new Exception("Play Store not available"));
            }
        };
    }
}
