/*
 * Drives the repair-shop screen of MainActivity through helpers shared from ServiceStationTest.
 * open places the device, grants location, selects the drawer item and returns once the shop list
 * has rows; the tests then read list rows, the map's markers and camera, and the details panel
 * inside the map container. What the app asked for is checked through received, which scans the
 * recorded request texts for a substring. The last test reuses the shared leave-and-recreate
 * scenario with this screen's menu item and list.
 */
package com.torrovio.segurado;

import static com.torrovio.segurado.ServiceStationTest.leaveAtOnceThenRecreate;
import static com.torrovio.segurado.ServiceStationTest.map;
import static com.torrovio.segurado.ServiceStationTest.open;
import static com.torrovio.segurado.ServiceStationTest.received;
import static com.torrovio.segurado.ServiceStationTest.row;
import static com.torrovio.segurado.ServiceStationTest.rowText;
import static com.torrovio.segurado.ServiceStationTest.search;
import static com.torrovio.segurado.ServiceStationTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.torrovio.segurado.ui.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Partner repair shops: map and list near the device or a searched address, with their details. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepairShopTest {

    /**
     * Id of the shop ListView; every row helper takes it, and open waits until its adapter reports
     * at least one row.
     */
    private static final int LIST = R.id.mechanical_offices_list;

    /**
     * Reads the top-left pixel of the image's drawable, so a loaded photo and a placeholder can be
     * told apart by colour. Anything but a BitmapDrawable, including no drawable, yields 0, which
     * no Color.rgb value equals because rgb always sets full alpha.
     */
    static int pixel(ImageView image) {
        Drawable drawable = image.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) : 0;
    }

    @Test
    public void shopsNearestFirstWithTheirDetailsAndMarkers() {
        MainActivity main = open(R.id.menu_mechanical_offices, LIST);
        // The detail request carries every shop code comma-joined in one field, in the same order
        // as the rows checked below.
        assertTrue(received("workshops/nearest/detail").contains("\"codOficina\":\"10,22,35,41\""));
        String[] names = {"Auto Center Augusta", "Oficina Teodoro", "Funilaria Voluntários", "Reparos Centro Cívico"};
        // Names are checked position by position, so the list must arrive sorted nearest first.
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], rowText(main, LIST, i, R.id.adapter_mechanical_offices_name));
        }
        assertEquals("1 KM", rowText(main, LIST, 0, R.id.adapter_mechanical_offices_km));
        assertEquals("3 KM", rowText(main, LIST, 1, R.id.adapter_mechanical_offices_km));

        // The details give the first shop a photo, which the row loads; the second has none.
        ImageView photo = row(main, LIST, 0).findViewById(R.id.image_office);
        // The photo arrives later than the row, so the test waits on the pixel instead of
        // asserting it at once.
        StandIn.until(() -> pixel(photo) == Color.rgb(0x5B, 0x7A, 0x99));
        ImageView none = row(main, LIST, 1).findViewById(R.id.image_office);
        assertEquals(Color.rgb(0x9E, 0x9E, 0x9E), pixel(none));

        GoogleMap map = map(main);
        // One marker per listed shop.
        assertEquals(names.length, map.getMarkers().size());
        assertEquals(new LatLng(-23.5604, -46.6633), map.getMarkers().get(0).getPosition());
        // The camera centres on the first marker's position, and the details panel starts on that
        // nearest shop.
        assertEquals(new LatLng(-23.5604, -46.6633), map.getCameraPosition().target);
        assertEquals(names[0], shown(main, R.id.name));
        // Tapping a marker switches the details panel to that shop: index 2 gives the third name.
        map.tap(map.getMarkers().get(2));
        assertEquals(names[2], shown(main, R.id.name));
    }

    @Test
    public void searchedAddressMovesShopsThere() {
        MainActivity main = open(R.id.menu_mechanical_offices, LIST);
        search(main, "Rua XV de Novembro, Curitiba");
        // The first row changes only once the searched address has been looked up, so it is
        // awaited rather than read.
        StandIn.until(() -> rowText(main, LIST, 0, R.id.adapter_mechanical_offices_name).equals("Reparos Centro Cívico"));
        // received returns null when no recorded request contains the text; here a detail request
        // must start with code 41, the shop now nearest.
        assertTrue(received("\"codOficina\":\"41,") != null);
        assertEquals("Reparos Centro Cívico", shown(main, R.id.name));
    }

    @Test
    public void screenLeftAtOnceThenRecreatedStartsOver() {
        leaveAtOnceThenRecreate(R.id.menu_mechanical_offices, LIST);
    }
}
