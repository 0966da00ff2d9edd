/*
 * Receives the outcome of an asynchronous API call: a failure with a code and message, or a typed
 * response.
 */
package app.net.api;

public interface ApiCallback<TResponse> {
    public void onFail(int errorCode, String message);

    public void onSuccess(TResponse response);
}
