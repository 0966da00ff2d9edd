/*
 * Covers the app's start and login through MainActivity, with helpers other tests reuse. select
 * runs a drawer item's action and waits, shown returns the fragment in the main content frame, and
 * typeLogin fills the login form and taps its button. loggedIn chains launch and login, then waits
 * until the start's requests have answered and the screen reflects them. The tests check the
 * splash hand-over, the logged-out drawer, the broker-call offer and its dial intent, how many
 * policy requests the glass check makes, home shortcuts, a failed login and the idle-session
 * expiry.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.torrovio.segurado.core.web.entities.insurancepolicy.InsurancePolicyListResult;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.activities.splash.SplashActivity;
import com.torrovio.segurado.ui.fragments.home.HomeFragment;
import com.torrovio.segurado.ui.fragments.login.LoginFragment;
import com.torrovio.segurado.utils.general.Auth;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The start: launcher, splash, main screen with its drawer, and what a login changes in it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    static Fragment shown(MainActivity main) {
        // Tests compare this fragment's type to tell which screen the drawer led to.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_contentframe);
    }

    static void select(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Runs the menu item's action as a tap would, without opening the drawer;
        // StandIn.idle(1000) follows so the change settles before callers look.
        nav.getMenu().performIdentifierAction(item, 0);
        StandIn.idle(1000);
    }

    static String greeting(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The greeting lives in the drawer's first header view.
        return ((TextView) nav.getHeaderView(0).findViewById(R.id.topmenu_lbl_msg)).getText().toString();
    }

    static void typeLogin(MainActivity main, String login, String password) {
        ((EditText) main.findViewById(R.id.login_edit_emailcpf)).setText(login);
        ((EditText) main.findViewById(R.id.login_edit_senha)).setText(password);
        // Both fields are filled before the click, which submits them.
        StandIn.click(main.findViewById(R.id.login_btn_acessar));
    }

    /**
     * The app's start, then a login on the screen it shows, once the start's calls have answered:
     * the pending plate's offer and, last, the glass assistance item.
     */
    static MainActivity loggedIn() {
        MainActivity main = StandIn.launch(MainActivity.class);
        typeLogin(main, "529.982.247-25", "Segura2024");
        NavigationView nav = main.findViewById(R.id.nav_view);
        // All four must hold at once: Auth reports a login, the home fragment shows, the glass
        // item is visible and the dialog naming the policy number is up.
        StandIn.until(() -> new Auth(main).isLoggedIn() && shown(main) instanceof HomeFragment
                && nav.getMenu().findItem(R.id.menu_autoglass).isVisible() && StandIn.dialogShows("01.031.2024.0005678"));
        return main;
    }

    @Test
    public void launcherOpensMainScreenWithLoginAndDrawer() throws Exception {
        StandIn.installFromStore();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.screenshot(splash, "1-splash");
        // Idle time lets the splash move on; follow returns the MainActivity it started, and the
        // splash must then be finishing.
        StandIn.idle(11000);
        MainActivity main = StandIn.follow(splash, MainActivity.class);
        StandIn.idle(1000);
        assertTrue(splash.isFinishing());
        assertTrue(shown(main) instanceof LoginFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_btn_acessar).getVisibility());
        StandIn.screenshot(main, "2-main-login");

        DrawerLayout drawer = main.findViewById(R.id.main_drawerlayout);
        drawer.openDrawer(GravityCompat.START);
        StandIn.idle(1000);
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Logged out, the drive item shows, the glass item stays hidden and the greeting is the
        // default welcome string.
        assertTrue(nav.getMenu().findItem(R.id.menu_drive).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.menu_autoglass).isVisible());
        assertEquals(main.getString(R.string.menu_welcome_message), greeting(main));
        StandIn.screenshot(main, "3-main-drawer");
    }

    @Test
    public void protectedDrawerItemSendsLoggedOutUserToLogin() {
        MainActivity main = StandIn.launch(MainActivity.class);
        select(main, R.id.menu_home);
        assertTrue(shown(main) instanceof HomeFragment);
        select(main, R.id.menu_insurance_policy);
        // Home opens without a login, while the policy item brings up the login fragment instead.
        assertTrue(shown(main) instanceof LoginFragment);
    }

    @Test
    public void loginShowsGreetingThenPendingPlateAndGlassMenu() throws Exception {
        MainActivity main = loggedIn();
        // The greeting appends the customer's first name and an exclamation mark to the welcome
        // string.
        assertEquals(main.getString(R.string.welcome_menu) + " Maria!", greeting(main));
        // The password is kept for the session, and never in the clear.
        assertEquals("Segura2024", new Auth(main).getPassword());
        // No value stored in the GCP preferences equals the plain password.
        assertFalse(main.getSharedPreferences("GCP", Context.MODE_PRIVATE).getAll().containsValue("Segura2024"));
        // The second policy has no plate, so the start offers to call the broker; and it covers
        // glass, so the glass assistance item appears.
        NavigationView nav = main.findViewById(R.id.nav_view);
        StandIn.until(() -> nav.getMenu().findItem(R.id.menu_autoglass).isVisible());
        StandIn.until(() -> StandIn.dialogShows("01.031.2024.0005678"));
        StandIn.screenshot(main, "4-main-logged-in");
        // "Sim" opens the dialler with the policy's broker's number.
        StandIn.confirm("01.031.2024.0005678");
        // Confirming starts ACTION_DIAL; its scheme-specific part is the number alone, without the
        // tel scheme.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+551140041234", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void startChecksEveryPolicyForGlassThoughItsDetailsHoldNoDriversOrInstallments() {
        MainActivity main = StandIn.launch(MainActivity.class);
        // Requests recorded before this login are skipped by counting from here, so only this
        // login's requests are counted.
        int before = StandIn.SERVER.received.size();
        typeLogin(main, "222.333.444-05", "Carteira2024");
        // The start's glass check drops each policy it has the details of, until none is left.
        StandIn.until(() -> {
            // Reads the activity's private policyListResult by reflection; the wait ends once its
            // data array is empty, every policy having been dropped.
            InsurancePolicyListResult policies = ReflectionHelpers.getField(main, "policyListResult");
            return policies != null && policies.response.data.length == 0;
        });
        synchronized (StandIn.SERVER.received) {
            // Exactly two GETs for this customer's policies; the trailing space in the prefix
            // keeps longer paths from matching.
            assertEquals(2, StandIn.SERVER.received.subList(before, StandIn.SERVER.received.size()).stream()
                    .filter(r -> r.startsWith("GET /insurance/policy/bff/v1/policies/customer/22233344405 ")).count());
        }
        NavigationView nav = main.findViewById(R.id.nav_view);
        // With no policy found to cover glass, the item stays hidden.
        assertFalse(nav.getMenu().findItem(R.id.menu_autoglass).isVisible());
    }

    @Test
    public void homeShortcutsFollowTheMostUsedItems() {
        MainActivity main = loggedIn();
        // Phones is chosen twice, more than any other item, before home is opened; its shortcuts
        // must then include the phones label.
        for (int item : new int[] {R.id.menu_phones, R.id.menu_phones, R.id.menu_manuals, R.id.menu_notifications,
                R.id.menu_financial, R.id.menu_sem_parar, R.id.menu_home}) {
            select(main, item);
        }
        assertTrue(shown(main) instanceof HomeFragment);
        ArrayList<View> found = new ArrayList<>();
        shown(main).requireView().findViewsWithText(found, "Telefones Úteis", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }

    @Test
    public void wrongPasswordKeepsUserLoggedOut() {
        MainActivity main = StandIn.launch(MainActivity.class);
        typeLogin(main, "52998224725", "errada");
        // The wrong password brings the invalid-login dialog, and the user stays logged out on the
        // login screen.
        StandIn.until(() -> StandIn.dialogShows(main.getString(R.string.invalid_login_pass)));
        assertFalse(new Auth(main).isLoggedIn());
        assertTrue(shown(main) instanceof LoginFragment);
    }

    @Test
    public void sixHoursIdleEndsTheSession() {
        MainActivity main = loggedIn();
        NavigationView nav = main.findViewById(R.id.nav_view);
        StandIn.until(() -> nav.getMenu().findItem(R.id.menu_autoglass).isVisible());
        // Sets the stored DownTime to seven hours ago, beyond the six of the test's name; commit
        // writes it synchronously, before the new activity is built.
        main.getSharedPreferences(main.getPackageName(), Context.MODE_PRIVATE).edit()
                .putLong("DownTime", System.currentTimeMillis() - 7 * 60 * 60 * 1000L).commit();
        // The fresh activity reads that time during setup, so right after it the user is logged
        // out and the expiry dialog shows.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(new Auth(again).isLoggedIn());
        assertTrue(StandIn.dialogShows("Sua sessão expirou"));
    }
}
