/*
 * Receives the request client's error message when a loader gets no result.
 */
package app.vehicle.accident;

public interface ErrorListener {
    void onError(String message);
}
