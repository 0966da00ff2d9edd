// Stand-in for the Maps SDK's Polyline (play-services-maps; see SupportMapFragment): the options it
// was drawn with, on the map that holds it.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {

    private final PolylineOptions options;
    private final List<Polyline> map;

    /** Made by GoogleMap.addPolyline. */
    public Polyline(PolylineOptions options, List<Polyline> map) {
        this.options = options;
        this.map = map;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public void remove() {
        map.remove(this);
    }
}
