// Stand-in for the Maps SDK's BitmapDescriptor (play-services-maps; see SupportMapFragment): a
// marker's image, or null for the map's default pin.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Not in the SDK: the image, for reading back. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
