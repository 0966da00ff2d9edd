/*
 * Holds the shared helpers for the map-and-list screens of MainActivity and the service-station
 * tests built on them. deviceAt and grantLocation set the device's position and permissions on
 * Robolectric shadows; open combines them with launching, selecting a drawer item and waiting for
 * the list, after which row, rowText, map and shown read what the screen displays. received
 * searches the requests recorded in StandIn.SERVER, so tests can check what the app asked for. The
 * tests drive the permission prompt, address search, marker taps, list clicks, the information
 * screen and the tow-truck map's timed movement.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.activities.servicestation.ServiceFollowMapActivity;
import com.torrovio.segurado.ui.activities.servicestation.ServiceStationInformationActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Service stations: map and list near the device or a searched address; the tow-truck map. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceStationTest {

    /**
     * Device position used by open and by RepairShopTest; the tow-truck test expects the truck
     * marker to end exactly on it.
     */
    static final LatLng PAULISTA = new LatLng(-23.5614, -46.6559);
    /**
     * Fine and coarse location are granted together.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The device's location services on, with this last known fix. */
    static void deviceAt(LatLng place) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Turns location services on in the shadow before handing it the position, so the app
        // finds them enabled.
        shadowOf(manager).setLocationEnabled(true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(place.latitude);
        fix.setLongitude(place.longitude);
        // Stamped with the current time so the position is recent rather than dated at time zero.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    static void grantLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the application's shadow, so the grant is in place for any activity launched
        // afterwards.
        shadowOf(app).grantPermissions(LOCATION);
    }

    /** The main screen, with location allowed, on the drawer item; once its first list is in. */
    static MainActivity open(int menuItem, int list) {
        // Position and permission are set before launch, so they are in place when the screen
        // first looks for them.
        deviceAt(PAULISTA);
        grantLocation();
        MainActivity main = StandIn.launch(MainActivity.class);
        StartTest.select(main, menuItem);
        // Returns only once the list has rows, so callers can read rows straight away.
        StandIn.until(() -> rows(main, list) > 0);
        return main;
    }

    static int rows(MainActivity main, int list) {
        ListView view = main.findViewById(list);
        // Zero while the view is absent or has no adapter yet, so the wait in open can start
        // before the list exists.
        return view == null || view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    /** What the list's row shows in the given view. */
    static View row(MainActivity main, int list, int position) {
        ListView view = main.findViewById(list);
        // Builds a fresh row from the adapter with no recycled view instead of reading an
        // on-screen child, so any position can be read.
        return view.getAdapter().getView(position, null, view);
    }

    static String rowText(MainActivity main, int list, int position, int field) {
        return ((TextView) row(main, list, position).findViewById(field)).getText().toString();
    }

    static GoogleMap map(MainActivity main) {
        // The map sits in a SupportMapFragment that is a child of the fragment in container_map,
        // so both fragment managers are searched in turn.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.container_map);
        SupportMapFragment fragment = (SupportMapFragment) host.getChildFragmentManager().findFragmentById(R.id.frag_map);
        GoogleMap[] map = new GoogleMap[1];
        // getMapAsync hands the map over by callback, so a one-element array captures it and it is
        // read after StandIn.idle(10); map[0] is still null if the callback has not run.
        fragment.getMapAsync(m -> map[0] = m);
        StandIn.idle(10);
        return map[0];
    }

    static String shown(MainActivity main, int id) {
        // Looks the id up only inside the map container, where the details panel of the selected
        // place sits.
        return ((TextView) main.findViewById(R.id.container_map).findViewById(id)).getText().toString();
    }

    static void search(MainActivity main, String text) {
        // Opens the search from the action-bar item, fills the field and sends the GO editor
        // action, as the keyboard's action key would.
        shadowOf(main).clickMenuItem(R.id.search);
        EditText field = main.findViewById(R.id.btn_edit_search);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    static String received(String part) {
        // Locked on the list itself while scanning it; returns the first recorded request
        // containing the text, or null.
        synchronized (StandIn.SERVER.received) {
            for (String request : StandIn.SERVER.received) {
                if (request.contains(part)) {
                    return request;
                }
            }
        }
        return null;
    }

    @Test
    public void locationGrantListsStationsNearestFirstWithMarkersAndRoute() {
        // Unlike open, permission is not granted before launch, so selecting the item leads the
        // activity to request it.
        deviceAt(PAULISTA);
        MainActivity main = StandIn.launch(MainActivity.class);
        StartTest.select(main, R.id.menu_service_station);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        grantLocation();
        // Answers the recorded request by hand with its own code and permissions, granting both
        // entries, since no dialog is shown.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        StandIn.until(() -> rows(main, R.id.service_station_list) > 0);

        // The branch office on the avenue itself is nearest, but it is no service station.
        String[] names = {"Centro de Serviços Pinheiros", "Centro de Serviços Vila Mariana",
                "Centro de Serviços Santana", "Centro de Serviços Curitiba"};
        // Exactly four rows: the branch office is left out of the list, not just placed lower.
        assertEquals(names.length, rows(main, R.id.service_station_list));
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], rowText(main, R.id.service_station_list, i, R.id.adapter_service_station_name));
        }
        assertEquals("3 KM", rowText(main, R.id.service_station_list, 0, R.id.adapter_service_station_km));
        // A station with no hours still shows the label, followed by a dash.
        assertEquals("Horário de Atendimento: - ", rowText(main, R.id.service_station_list, 2, R.id.adapter_service_station_business_hour));

        GoogleMap map = map(main);
        List<Marker> markers = map.getMarkers();
        assertEquals(names.length, markers.size());
        // Marker order follows list order: the first marker is Pinheiros' position and the fourth
        // Curitiba's.
        assertEquals(new LatLng(-23.5663, -46.6878), markers.get(0).getPosition());
        assertEquals(new LatLng(-25.417, -49.27), markers.get(3).getPosition());
        assertEquals(markers.get(0).getPosition(), map.getCameraPosition().target);
        // Zoom must be exactly 16; the delta is zero.
        assertEquals(16, map.getCameraPosition().zoom, 0);
        assertEquals(names[0], shown(main, R.id.name));
        assertEquals("3 KM", shown(main, R.id.km));

        // Closing hides the details panel; a marker tap brings it back with that station.
        StandIn.click(main.findViewById(R.id.close_info));
        assertEquals(View.GONE, main.findViewById(R.id.details).getVisibility());
        map.tap(markers.get(2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.details).getVisibility());
        assertEquals(names[2], shown(main, R.id.name));
        StandIn.click(main.findViewById(R.id.mark_route));
        // The route button starts a VIEW intent whose destination query parameter carries the
        // tapped station's address text.
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("Avenida Cruzeiro do Sul, 2600 - Santana, São Paulo - SP", route.getData().getQueryParameter("destination"));
    }

    /** The screen opened and left at once, opened again and then recreated, as after a rotation. */
    static void leaveAtOnceThenRecreate(int menuItem, int list) {
        deviceAt(PAULISTA);
        grantLocation();
        MainActivity main = StandIn.launch(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(menuItem, 0);
        StartTest.select(main, R.id.menu_phones);
        // The item is then opened again and its list awaited.
        StartTest.select(main, menuItem);
        StandIn.until(() -> rows(main, list) > 0);

        // recreate behaves as a configuration change; the new instance is taken from the shadow's
        // private controller field by reflection, since main still refers to the old one.
        main.recreate();
        StandIn.idle(1000);
        MainActivity again = (MainActivity) ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(main), "controller")).get();
        assertNotSame(main, again);
        // The app starts over at its first screen.
        assertNotNull(again.findViewById(R.id.login_edit_emailcpf));
    }

    @Test
    public void screenLeftAtOnceThenRecreatedStartsOver() {
        leaveAtOnceThenRecreate(R.id.menu_service_station, R.id.service_station_list);
    }

    @Test
    public void searchedAddressMovesStationsThere() {
        MainActivity main = open(R.id.menu_service_station, R.id.service_station_list);
        search(main, "Rua XV de Novembro, Curitiba");
        // The first row changes only after the Curitiba lookup answers, so it is awaited; the
        // camera then targets the same position as the fourth marker in the first test.
        StandIn.until(() -> rowText(main, R.id.service_station_list, 0, R.id.adapter_service_station_name)
                .equals("Centro de Serviços Curitiba"));
        assertEquals("1 KM", rowText(main, R.id.service_station_list, 0, R.id.adapter_service_station_km));
        assertEquals(new LatLng(-25.417, -49.27), map(main).getCameraPosition().target);
        assertEquals("Centro de Serviços Curitiba", shown(main, R.id.name));
    }

    @Test
    public void addressThatFindsNothingSaysSo() {
        MainActivity main = open(R.id.menu_service_station, R.id.service_station_list);
        search(main, "Rua Que Não Existe, 999");
        // The dialog title comes from the app's strings, and the list keeps the stations found
        // around the device's position.
        StandIn.until(() -> StandIn.dialogShows(main.getString(R.string.title_no_found_address)));
        assertEquals("Centro de Serviços Pinheiros", rowText(main, R.id.service_station_list, 0, R.id.adapter_service_station_name));
    }

    @Test
    public void stationTappedInListLeadsTheMap() {
        MainActivity main = open(R.id.menu_service_station, R.id.service_station_list);
        // Switches to the list first; the click passes 2 as both position and id.
        StandIn.click(main.findViewById(R.id.btn_list));
        ListView list = main.findViewById(R.id.service_station_list);
        list.performItemClick(row(main, R.id.service_station_list, 2), 2, 2);
        StandIn.idle(1000);
        // Clicking a station brings the map back and rebuilds the list with the chosen station
        // first: Santana, then Pinheiros, still four rows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_map).getVisibility());
        StandIn.until(() -> rows(main, R.id.service_station_list) > 0);
        assertEquals("Centro de Serviços Santana", shown(main, R.id.name));
        assertEquals("Centro de Serviços Santana", rowText(main, R.id.service_station_list, 0, R.id.adapter_service_station_name));
        assertEquals("Centro de Serviços Pinheiros", rowText(main, R.id.service_station_list, 1, R.id.adapter_service_station_name));
        assertEquals(4, rows(main, R.id.service_station_list));
    }

    @Test
    public void informationShowsTheRules() {
        // Launched without deviceAt or grantLocation; StandIn.follow returns the information
        // activity started from main.
        MainActivity main = StandIn.launch(MainActivity.class);
        StartTest.select(main, R.id.menu_service_station);
        shadowOf(main).clickMenuItem(R.id.information);
        ServiceStationInformationActivity info = StandIn.follow(main, ServiceStationInformationActivity.class);
        assertEquals(main.getString(R.string.service_station_rule2),
                ((TextView) info.findViewById(R.id.sevice_station_rule2)).getText().toString());
    }

    @Test
    public void towTruckMapMovesTheTruckToTheDevice() {
        deviceAt(PAULISTA);
        grantLocation();
        // Built directly rather than through the drawer, with position and permission set first.
        ServiceFollowMapActivity follow = Robolectric.buildActivity(ServiceFollowMapActivity.class).setup().get();
        StandIn.idle(100);
        SupportMapFragment fragment = (SupportMapFragment) follow.getSupportFragmentManager().findFragmentById(R.id.service_follow_map);
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        StandIn.idle(10);
        // At first there is one marker at the device position, the my-location layer is on, and
        // the assistance type reads Reboque.
        assertEquals(1, map[0].getMarkers().size());
        assertEquals(PAULISTA, map[0].getMarkers().get(0).getPosition());
        assertTrue(map[0].isMyLocationEnabled());
        assertTrue(((TextView) follow.findViewById(R.id.text_type_assistance)).getText().toString().startsWith("Reboque"));

        // Time advances in steps of 3500; after one step a second marker appears at the given
        // coordinates.
        StandIn.idle(3500);
        assertEquals(new LatLng(-18.904867, -48.2614), map[0].getMarkers().get(1).getPosition());
        // Eleven more steps bring that marker to the device position with the camera on it; one
        // more leaves it there, and the activity stays open.
        StandIn.idle(11 * 3500);
        assertEquals(PAULISTA, map[0].getMarkers().get(1).getPosition());
        assertEquals(PAULISTA, map[0].getCameraPosition().target);
        StandIn.idle(3500);
        assertEquals(PAULISTA, map[0].getMarkers().get(1).getPosition());
        assertFalse(follow.isFinishing());
    }
}
