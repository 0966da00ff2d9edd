/*
 * Robolectric tests that walk the app's Drive section against StandIn.SERVER and check what each
 * screen shows and what requests reach the server. signedUp takes a logged-in user from the drawer
 * through the tutorial, the PDF terms and the permission request to the dashboard, and every test
 * but the last starts from it. dashboardLoads counts the journey-history requests recorded in
 * StandIn.SERVER.received. loaded compares that count with one taken before an action, so a test
 * can wait for the reload the action sets off. The last test sets the accepted-terms flag and a
 * bearer in SessionPreferences itself, so it skips the sign-up.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.torrovio.segurado.ui.activities.hdidrive.HDIDriveShowDetails;
import com.torrovio.segurado.ui.activities.hdidrive.HDIDriveTutorialActivity;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.fragments.hdidrive.HDIDriveFragment;
import com.torrovio.segurado.ui.fragments.terms.AcceptTermsFragment;
import com.torrovio.segurado.ui.fragments.terms.TermsMenuFragment;
import com.torrovio.segurado.utils.general.SessionPreferences;

import java.util.Arrays;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The Drive programme: tutorial, terms, sign-up, dashboard, trips and their details; the accepted terms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriveTest {

    /** Where the first trip waiting for confirmation ends. */
    static final String GRONCHI = "Av. Giovanni Gronchi, 500 - São Paulo";

    static String text(View screen, int id) {
        // The view is looked up under screen, so the same helper reads whole windows and single
        // cards.
        TextView view = screen.findViewById(id);
        // A missing view gives null instead of an exception, which lets card skip children without
        // the field.
        return view == null ? null : view.getText().toString();
    }

    /** The card in this list whose text view with this id reads the text. */
    static View card(ViewGroup list, int id, String text) {
        // Only direct children are scanned, and the first match wins, so of two cards with the
        // same text the earlier one is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Calling equals on the wanted text keeps a null from text() a plain non-match; the
            // text argument itself must not be null.
            if (text.equals(text(list.getChildAt(i), id))) {
                return list.getChildAt(i);
            }
        }
        // Null when nothing matches; tests pass this to assertNull to show a trip has left a list.
        return null;
    }

    /** How many requests for the journey history, the last of each dashboard load, the stand-in had. */
    static int dashboardLoads() {
        // Streaming under the list's own lock keeps other code that synchronizes on the same list
        // from changing it mid-count.
        synchronized (StandIn.SERVER.received) {
            // Entries must equal this string exactly, trailing space included, so only bodiless
            // GET requests to this path are counted.
            return (int) StandIn.SERVER.received.stream().filter("GET /driver/users/me/journeys "::equals).count();
        }
    }

    /** Waits for the dashboard loads started since `before` (the screen loads once more as it resumes). */
    static void loaded(int before) {
        // For example, with before at 3 this waits for the fifth journeys request; the idle that
        // follows lets the views filled from the last response settle.
        StandIn.until(() -> dashboardLoads() >= before + 2);
        StandIn.idle(1000);
    }

    /** From the drawer through the tutorial and the terms to the sign-up; the user grants what the app asks. */
    static MainActivity signedUp() throws Exception {
        // StartTest.loggedIn starts from a user already past the login, with the home screen up.
        MainActivity main = StartTest.loggedIn();
        StartTest.select(main, R.id.menu_drive);
        HDIDriveTutorialActivity tutorial = StandIn.follow(main, HDIDriveTutorialActivity.class);
        StandIn.screenshot(tutorial, "drive-0-tutorial");
        // Two taps on next go through the tutorial's pages, after which it opens MainActivity
        // again on the terms.
        StandIn.click(tutorial.findViewById(R.id.btn_drive_next));
        StandIn.click(tutorial.findViewById(R.id.btn_drive_next));
        MainActivity terms = StandIn.follow(tutorial, MainActivity.class);
        StandIn.idle(1000);
        assertTrue(StartTest.shown(terms) instanceof AcceptTermsFragment);
        StandIn.screenshot(terms, "drive-1-terms");
        // The accept button waits until the reader has dragged the terms down to their seventh page.
        View accept = terms.findViewById(R.id.terms_btn_accept);
        assertFalse(accept.isEnabled());
        PDFView pdf = terms.findViewById(R.id.pdfView);
        // The page count is read by reflection, and the drags only start once all seven pages are
        // loaded; dragging an unloaded document would not reach the last page.
        StandIn.until(() -> (int) ReflectionHelpers.getField(pdf, "pageCount") == 7);
        // Six drags, each from the view's bottom edge to its top, turn from page one to page
        // seven, which is what enables accept.
        for (int page = 1; page <= 6; page++) {
            pdf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, pdf.getHeight(), 0));
            pdf.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 0, 0));
        }
        assertTrue(accept.isEnabled());
        // The count is taken before accepting, since accepting is what starts the first dashboard
        // loads.
        int before = dashboardLoads();
        StandIn.click(accept);
        // The shadow activity records the permission request that the accept click makes.
        ShadowActivity.PermissionsRequest asked = shadowOf(terms).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.READ_PHONE_STATE)));
        // Granting in the shadow application first means later permission checks agree with the
        // result delivered next.
        shadowOf(terms.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and zero is PERMISSION_GRANTED, so every permission asked
        // for is reported granted.
        terms.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The dashboard fragment only appears once the permission result has been handled.
        StandIn.until(() -> StartTest.shown(terms) instanceof HDIDriveFragment);
        loaded(before);
        return terms;
    }

    /** The card of a trip in one of the lists of the dashboard's trips tab. */
    static View tripCard(MainActivity main, int list, int field, String text) {
        // The trip lists live on the trips tab, so it is selected before searching; the idle lets
        // the tab's lists fill.
        StandIn.click(main.findViewById(R.id.btn_dash_trips));
        StandIn.idle(1000);
        return card(main.findViewById(list), field, text);
    }

    @Test
    public void drawerTutorialTermsAndSignUpLeadToTheDashboardFigures() throws Exception {
        MainActivity main = signedUp();
        View screen = main.getWindow().getDecorView();
        // Over the two trips confirmed as driver: 9.6 km + 8.7 km on two days, at most 22.2 m/s.
        assertEquals("2", text(screen, R.id.title_trips_total));
        assertEquals("2", text(screen, R.id.title_days_total));
        assertEquals("18", text(screen, R.id.title_distance_total));
        assertEquals("79 km/h", text(screen, R.id.title_max_speed_total));
        // The progress value is only read after a further three seconds, so it is checked once it
        // has settled.
        StandIn.idle(3000);
        assertEquals("74", text(screen, R.id.tv_progress_value));
        StandIn.screenshot(main, "drive-2-dashboard");
    }

    @Test
    public void tripConfirmedAsPassengerMovesToThePassengerTrips() throws Exception {
        MainActivity main = signedUp();
        // The trip waiting for confirmation is found by where it ends, in the list of trips to
        // confirm.
        View trip = tripCard(main, R.id.drive_cards_confirms, R.id.hdidrive_arrived_place, GRONCHI);
        // Ticking a trip's checkbox is what brings up the row of confirm buttons checked next.
        StandIn.click(trip.findViewById(R.id.checkbox_confirm_trip));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_buttons_confirm_trips).getVisibility());
        StandIn.screenshot(main, "drive-3-trips");
        int before = dashboardLoads();
        StandIn.click(main.findViewById(R.id.btn_drive_confirm_as_passenger));
        // The confirmation dialog is found by its title string and confirmed.
        StandIn.confirm(main.getString(R.string.title_confirm_trip_as_passenger));
        loaded(before);
        // The request is matched as one exact string, path and JSON body in this key order with
        // these empty values, so any change to the body's shape fails it.
        assertTrue(StandIn.SERVER.received.contains("POST /driver/journey/J1004/role/15 {\"tripToConfirmID\":\"\",\"confirmTripAs\":\"\",\"baseOrigem\":\"1\"}"));
        // The dashboard reloads on its trips tab: the trip waits no more, and rides with the passenger trips.
        assertNull(card(main.findViewById(R.id.drive_cards_confirms), R.id.hdidrive_arrived_place, GRONCHI));
        // The passenger tab switches drive_cards_confirmed to the trips confirmed as passenger.
        StandIn.click(main.findViewById(R.id.btn_trips_passenger));
        assertNotNull(card(main.findViewById(R.id.drive_cards_confirmed), R.id.hdidrive_arrived_place, GRONCHI));
        StandIn.screenshot(main, "drive-4-passenger-trips");
    }

    @Test
    public void tripDetailsDrawTheTripsRoute() throws Exception {
        MainActivity main = signedUp();
        // The trip is picked by its start hour in the confirmed list.
        View trip = tripCard(main, R.id.drive_cards_confirmed, R.id.hdidrive_hour_start, "08:10");
        StandIn.click(trip.findViewById(R.id.show_details));
        HDIDriveShowDetails details = StandIn.follow(main, HDIDriveShowDetails.class);
        // The details block stays hidden until the trip's data has loaded.
        StandIn.until(() -> details.findViewById(R.id.details_trip).getVisibility() == View.VISIBLE);
        View screen = details.getWindow().getDecorView();
        assertEquals("Rua das Flores, 100 - São Paulo", text(screen, R.id.drive_details_home_place));
        assertEquals("08:42", text(screen, R.id.drive_details_hour_end));
        // 9.6 km in 32 minutes: 18 km/h on average, 19.4 m/s at most.
        assertEquals("32 min", text(screen, R.id.drive_details_time));
        // 9.6 km in 32 minutes is 9.6 × 60 / 32 = 18 km/h; 19.4 m/s × 3.6 = 69.84 km/h, cut to 69.
        assertEquals("18 km/h", text(screen, R.id.drive_details_medium));
        assertEquals("69 km/h", text(screen, R.id.drive_details_speed));
        SupportMapFragment fragment = (SupportMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        // A one-element array lets the callback below hand the map out of its lambda.
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        // The map must exist and already carry a polyline before the route is read.
        StandIn.until(() -> map[0] != null && !map[0].getPolylines().isEmpty());
        List<LatLng> route = map[0].getPolylines().get(0).getPoints();
        // The route keeps all five points; the first and last are checked within 1e-5 degrees.
        assertEquals(5, route.size());
        assertEquals(-23.5869, route.get(0).latitude, 1e-5);
        assertEquals(-46.6559, route.get(4).longitude, 1e-5);
        StandIn.screenshot(details, "drive-5-details");
    }

    @Test
    public void acceptedTermsAreListedAndReadOnly() throws Exception {
        MainActivity main = signedUp();
        // The terms menu lists the terms the user has accepted.
        StartTest.select(main, R.id.menu_terms);
        assertTrue(StartTest.shown(main) instanceof TermsMenuFragment);
        ViewGroup terms = main.findViewById(R.id.terms_list_item);
        StandIn.idle(500);
        // The card is found by its title and must carry the matching subtitle.
        View drive = card(terms, R.id.terms_title, "HDI Drive");
        assertEquals("Termo de Aceite - HDI Drive", text(drive, R.id.terms_subtitles));
        StandIn.screenshot(main, "drive-6-terms-list");
        StandIn.click(drive.findViewById(R.id.cardview_terms));
        StandIn.idle(1000);
        assertTrue(StartTest.shown(main) instanceof AcceptTermsFragment);
        // Opened from the list, the accepted terms show with no accept button, so they are read
        // only.
        assertEquals(View.GONE, main.findViewById(R.id.terms_btn_accept).getVisibility());
    }

    @Test
    public void refusedBearerShowsTheConnectionError() {
        MainActivity main = StartTest.loggedIn();
        // A user who accepted the terms, whose Drive bearer the service no longer takes.
        SessionPreferences drive = new SessionPreferences(main);
        drive.setTermsDriveAccepted(true);
        drive.setToken("not-handed-out");
        // Every permission is granted up front so no permission request comes between the drawer
        // tap and the dashboard's loads.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.READ_PHONE_STATE);
        int before = dashboardLoads();
        StartTest.select(main, R.id.menu_drive);
        // loaded still waits for two journeys requests, even though the bearer is refused.
        loaded(before);
        assertTrue(StandIn.dialogShows(main.getString(R.string.invalid_connection)));
        // The dashboard's figures are never drawn when the loads fail.
        assertNull(main.findViewById(R.id.title_trips_total));
    }
}
