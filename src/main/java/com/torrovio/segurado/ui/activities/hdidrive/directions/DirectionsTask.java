/*
 * Fetches a Directions reply off the UI thread, turns its first route's encoded overview polyline
 * into map points and hands the resulting PolylineOptions to an HDIDriveDetailsView on the UI
 * thread. doInBackground does the download and parsing, decodePolyline does the point decoding,
 * and onPostExecute delivers the result. Every failure is caught and logged, so the view always
 * receives an options object, possibly without points.
 */
package com.torrovio.segurado.ui.activities.hdidrive.directions;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.torrovio.segurado.utils.general.AppConfig2;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads a Google Directions reply (params[0] is the full URL, params[1] the travel mode already
 * in it) and hands the decoded route to the view on the UI thread. A failed download or an empty
 * reply gives a PolylineOptions without points.
 */
public class DirectionsTask extends AsyncTask<String, Void, PolylineOptions> {

    private HDIDriveDetailsView view;

    public DirectionsTask(HDIDriveDetailsView view) {
        this.view = view;
    }

    @Override
    protected PolylineOptions doInBackground(String... params) {
        // Created before the try block, so the same empty object is returned when any step below
        // throws.
        PolylineOptions lineOptions = new PolylineOptions();
        try {
            // Only params[0] is used here; params[1] is not read in this class.
            HttpURLConnection conn = (HttpURLConnection) new URL(AppConfig2.base(params[0])).openConnection();
            String body = IOUtils.toString(conn.getInputStream(), "UTF-8");
            conn.disconnect();

            JSONArray routes = new JSONObject(body).getJSONArray("routes");
            // With no routes, the reply still parses and the line stays empty.
            if (routes.length() > 0) {
                String points = routes.getJSONObject(0).getJSONObject("overview_polyline").getString("points");
                // decodePolyline finishes before addAll runs, so a string that fails to decode
                // half way adds no points at all.
                lineOptions.addAll(decodePolyline(points));
            }
        } catch (Exception e) {
            // String.valueOf keeps the log call from receiving null when the exception has no
            // message.
            Log.v("Exception", String.valueOf(e.getLocalizedMessage()));
        }
        return lineOptions;
    }

    @Override
    protected void onPostExecute(PolylineOptions lineOptions) {
        // Runs on the UI thread, so the view can draw the line directly.
        view.onRouteReady(lineOptions);
    }

    // Encoded polyline algorithm: 5-bit chunks, zig-zag signed deltas of lat/lng in 1e-5 degrees
    private static List<LatLng> decodePolyline(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

            poly.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return poly;
    }
}
