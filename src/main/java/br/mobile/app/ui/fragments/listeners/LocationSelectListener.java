/*
 * One callback that receives the coordinates as a Maps LatLng.
 */
package br.mobile.app.ui.fragments.listeners;

import com.google.android.gms.maps.model.LatLng;

/**
 * Receives the device position that a map child fragment reads once location is available.
 */
public interface LocationSelectListener {
    void onLocationSelected(LatLng latLng);
}
