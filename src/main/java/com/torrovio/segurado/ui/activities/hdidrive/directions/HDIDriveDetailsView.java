/*
 * Callback through which DirectionsTask hands its finished route to a screen on the UI thread.
 */
package com.torrovio.segurado.ui.activities.hdidrive.directions;

/**
 * Receives the route DirectionsTask built: objects[0] is a PolylineOptions.
 */
public interface HDIDriveDetailsView {
    void onRouteReady(Object... objects);
}
