// Stand-in for Play Core 1.x in-app review (not served here): only the members this app calls.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
