/*
 * Reads the last cached fixes from the network and passive providers without requesting a new one.
 * It prefers the network fix and wraps the result in a Coordinates object, which stays at 0,0 when
 * neither provider has a fix.
 */
package com.torrovio.segurado.utils.general;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Classe utilizada para obter as últimas coordenadas conhecidas
 */
public class LocationHelper {
    /**
     * Coordinates is an inner, non-static class, so it can only be created through a
     * LocationHelper instance; both fields default to 0.
     */
    public class Coordinates {
        double latitude = 0;
        double longitude = 0;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * Recupera as coordenadas conhecidas
     * @param activity instância da tela
     * @return dados com propriedades latitude e longitude
     */
    public Coordinates getLocation(Activity activity) {
        // These zeros are returned unchanged when both providers give null, so callers can't tell
        // a missing fix from a real 0,0.
        double longitude = 0;
        double latitude = 0;

        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // getLastKnownLocation throws SecurityException if the app lacks location permission.
        Location locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location locationPassive = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

        // The network fix wins even if the passive one is newer; timestamps are not compared.
        if (locationNetwork != null) {
            latitude = locationNetwork.getLatitude();
            longitude = locationNetwork.getLongitude();
        } else if (locationPassive != null) {
            latitude = locationPassive.getLatitude();
            longitude = locationPassive.getLongitude();
        }

        Coordinates coordinates = new Coordinates();
        coordinates.setLatitude(latitude);
        coordinates.setLongitude(longitude);

        return coordinates;
    }
}
