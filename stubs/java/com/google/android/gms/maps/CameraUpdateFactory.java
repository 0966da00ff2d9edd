// Stand-in for the Maps SDK's CameraUpdateFactory (play-services-maps; see SupportMapFragment).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(from -> new CameraPosition(target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(from -> position);
    }

    /** The bounds' centre, at the largest zoom (256-pixel tiles) that shows them inside the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        double east = bounds.northeast.longitude;
        double lngSpan = (east < bounds.southwest.longitude ? east + 360 : east) - bounds.southwest.longitude;
        double latSpan = (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)) / (2 * Math.PI);
        double zoom = Math.min(log2((width - 2 * padding) * 360 / (256 * Math.max(lngSpan, 1e-9))),
                log2((height - 2 * padding) / (256 * Math.max(latSpan, 1e-9))));
        // Zoom is clamped to a fixed range of 2 to 21 here; the SDK keeps it within the map's own
        // minimum and maximum zoom.
        float fit = (float) Math.max(2, Math.min(21, zoom));
        return new CameraUpdate(from -> new CameraPosition(bounds.getCenter(), fit, 0, 0));
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
