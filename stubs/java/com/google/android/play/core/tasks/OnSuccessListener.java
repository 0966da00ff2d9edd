// Stand-in for Play Core 1.x (not served here): only the members this app calls.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
