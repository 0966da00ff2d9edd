// Stand-in for the Maps SDK's SupportMapFragment (play-services-maps): the served one draws its map
// through Google Play services' own module, which this host has not, so its getMapAsync never
// answers. This one shows a plain map-coloured area and hands its GoogleMap to the callbacks on the
// main thread. The SDK's model classes (LatLng, MarkerOptions, CameraPosition, ...) are the served ones;
// android-res.sh leaves out the served classes that stubs/java stands in for.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xE3, 0xE8, 0xD8));
        return view;
    }

    /**
     * Callable from any thread here; the SDK's fragment requires the main thread and throws
     * otherwise.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
