/*
 * Builds a Google Maps search URL or directions URL for an address and starts a view intent for it
 * with the stored context.
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands an address to the maps app (or the browser) through a Google Maps URL.
 */
public class MapNavigator {

    private Context context;

    public MapNavigator(Context context) {
        this.context = context;
    }

    public void openMap(String address) {
        // Uri.encode escapes spaces and commas, so Rua A, 10 becomes Rua%20A%2C%2010 and stays a
        // single query value.
        open("https://www.google.com/maps/search/?api=1&query=" + Uri.encode(address));
    }

    public void openRoute(String address) {
        open("https://www.google.com/maps/dir/?api=1&destination=" + Uri.encode(address));
    }

    private void open(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
