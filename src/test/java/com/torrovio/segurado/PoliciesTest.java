/*
 * Drives the policy screens end to end under Robolectric: a login through StartTest's helpers, the
 * drawer's policy list, the filter activity, the details activity and the glass assistance web
 * page. texts flattens a view tree, list rows included, into the strings on screen, and nearly
 * every assertion checks against that list. tapRow and the row checks rebuild rows from the
 * adapter with getView. filter and opened move between activities by reading the shadow's recorded
 * starts and following them with StandIn.follow, and filter hands the result back itself. Waits go
 * through StandIn.until, which polls until the app's asynchronous service calls have landed.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.torrovio.segurado.ui.activities.insurancepolicy.InsurancePolicyDetailsActivity;
import com.torrovio.segurado.ui.activities.insurancepolicy.InsurancePolicyFilterActivity;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.fragments.autoglass.AutoglassWebviewFragment;
import com.torrovio.segurado.ui.fragments.home.HomeFragment;
import com.torrovio.segurado.utils.general.AppConfig2;
import com.torrovio.segurado.utils.general.Auth;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The customer's policies: list, filters, details of a tapped policy, and glass assistance. */
@RunWith(RobolectricTestRunner.class)
public class PoliciesTest {

    /** The texts that the screen shows under this view, the rows of its lists included. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Checked first, so a hidden or gone view drops its whole subtree; INVISIBLE counts as
        // hidden too.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            // Rows come from the adapter rather than the list's children, so rows scrolled off
            // screen or never laid out are read as well. A list without an adapter yields nothing,
            // and each getView call with a null convertView builds a fresh row.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                out.addAll(texts(list.getAdapter().getView(i, null, list)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        return out;
    }

    /** The customer without glass cover logged in, once the start has checked each policy for it. */
    static MainActivity loggedInWithoutGlassCover() {
        MainActivity main = StandIn.launch(MainActivity.class);
        StartTest.typeLogin(main, "333.444.555-08", "Segura2024");
        // First waits for the session and the home screen, then for the server to have recorded
        // this customer's policies request and for the app to have logged under the policy
        // response tag, which marks that the start has handled the answer.
        StandIn.until(() -> new Auth(main).isLoggedIn() && StartTest.shown(main) instanceof HomeFragment);
        StandIn.until(() -> StandIn.SERVER.received.stream().anyMatch(call -> call.contains("policies/customer/33344455508"))
                && !ShadowLog.getLogsForTag("policy response main:").isEmpty());
        return main;
    }

    /** The policy list from the drawer, once the service has answered. */
    static ListView policyList(MainActivity main) {
        StartTest.select(main, R.id.menu_insurance_policy);
        ListView list = main.findViewById(R.id.insurance_policy_list);
        // The adapter is set only once the service answers, so its presence is the signal that the
        // list is filled.
        StandIn.until(() -> list.getAdapter() != null);
        return list;
    }

    /** Taps the row that shows this text. */
    static void tapRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                // Clicks with no view, position i and id i, which the item click listener receives
                // as if the row had been tapped. The first matching row wins; with no match the
                // test fails with the text in the message.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(text + " is not in the list");
    }

    /** Opens the filter screen from the action bar, toggles these filters and applies them. */
    static void filter(MainActivity main, Class<? extends Activity> screen, int... toggles) {
        shadowOf(main).clickMenuItem(R.id.filter);
        // The request is read before following the filter screen, so the same intent can be handed
        // back with the result at the end.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        Activity filter = StandIn.follow(main, screen);
        for (int toggle : toggles) {
            // Toggles are clicked in the order given, before apply.
            StandIn.click(filter.findViewById(toggle));
        }
        StandIn.click(filter.findViewById(R.id.lbl_filters_apply));
        // Delivers the filter activity's result code and intent to main directly; main sees the
        // applied filters only through this delivered result.
        shadowOf(main).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    /** The activity that the app started for this tap, once the services it calls have answered. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Waits until any start is recorded, since the app first calls the services and only then
        // starts the screen.
        StandIn.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return StandIn.follow(from, type);
    }

    @Test
    public void drawerListsValidPoliciesAndFilterShowsRecentlyExpiredOne() {
        MainActivity main = StartTest.loggedIn();
        ListView list = policyList(main);
        List<String> shown = texts(list);
        for (String policy : new String[] {"01.031.2026.0003456", "01.045.2026.0007890", "01.018.2026.0004321"}) {
            assertTrue(shown.contains(policy));
        }
        assertTrue(shown.contains("Toyota Passeio Corolla 2.0 2025"));
        // Expired policies are absent from the default list.
        assertFalse(shown.contains("01.031.2025.0002222"));
        assertFalse(shown.contains("01.031.2024.0001234"));
        // Scrolling hands the auto policy's row to the motorcycle, which has no description.
        int auto = 0, moto = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> row = texts(list.getAdapter().getView(i, null, list));
            auto = row.contains("01.031.2026.0003456") ? i : auto;
            moto = row.contains("01.045.2026.0007890") ? i : moto;
        }
        // The auto policy's row is passed as convertView for the motorcycle's position, so the
        // adapter must clear the description that row carried.
        View row = list.getAdapter().getView(auto, null, list);
        assertFalse(texts(list.getAdapter().getView(moto, row, list)).contains("Toyota Passeio Corolla 2.0 2025"));

        // Clicks the valid and then the invalid filter button before applying; afterwards the list
        // holds only the policy that expired within thirty days.
        filter(main, InsurancePolicyFilterActivity.class, R.id.btn_filters_valid_policy, R.id.btn_filters_invalid_policy);
        // Expired ten days ago: listed; expired more than thirty days ago: not.
        shown = texts(list);
        assertTrue(shown.contains("01.031.2025.0002222"));
        assertFalse(shown.contains("01.031.2026.0003456"));
        assertFalse(shown.contains("01.031.2024.0001234"));
    }

    @Test
    public void tappedAutoPolicyShowsItsDetailsDriversAndCoverages() {
        MainActivity main = StartTest.loggedIn();
        tapRow(policyList(main), "01.031.2026.0003456");
        InsurancePolicyDetailsActivity details = opened(main, InsurancePolicyDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        List<String> shown = texts(screen);
        // The insured's name, address and phone arrive encrypted.
        for (String text : new String[] {"01.031.2026.0003456", "Maria Aparecida Souza", "Rua das Flores, 100 - São Paulo/SP",
                "(11) 98888-7777", "Corolla 2.0", "DEF4G56", "2024/2025", "03-15%", "Carro reserva por 7 dias",
                "Condutor principal", "Casada", "Utiliza o veículo para trabalho?"}) {
            // The text is the assertion message, so a failure names the missing string.
            assertTrue(text, shown.contains(text));
        }
        // The coverage button reveals the coverages on the same screen, so texts is read again
        // from the same decor view.
        StandIn.click(details.findViewById(R.id.btn_policy_coverage));
        shown = texts(screen);
        for (String text : new String[] {"Colisão, incêndio e roubo", "R$ 4.250,00", "Danos corporais", "R$ 150.000,00", "Vidros"}) {
            assertTrue(text, shown.contains(text));
        }

        // A policy notification opens the same screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hdi://policy-notification"));
        // Resolving through the package manager checks the manifest's intent filter for the
        // notification link without launching anything.
        assertEquals(InsurancePolicyDetailsActivity.class.getName(),
                details.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }

    @Test
    public void tappedPropertyPolicyShowsTheProperty() {
        MainActivity main = StartTest.loggedIn();
        tapRow(policyList(main), "01.018.2026.0004321");
        InsurancePolicyDetailsActivity details = opened(main, InsurancePolicyDetailsActivity.class);
        List<String> shown = texts(details.getWindow().getDecorView());
        for (String text : new String[] {"Detalhes da Residência", "TIPO DE RESIDÊNCIA", "Apartamento habitual", "Alvenaria",
                "Av. Paulista, 1000 - São Paulo/SP"}) {
            assertTrue(text, shown.contains(text));
        }
    }

    @Test
    public void policyWithoutDetailsShowsTheServiceError() {
        MainActivity main = StartTest.loggedIn();
        tapRow(policyList(main), "01.045.2026.0007890");
        // Waits for a toast with the service error text; no activity has been started by then.
        StandIn.until(() -> main.getString(R.string.message_error_service).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void glassAssistanceOpensTheCustomerServicePage() {
        MainActivity main = StartTest.loggedIn();
        StartTest.select(main, R.id.menu_autoglass);
        assertTrue(StartTest.shown(main) instanceof AutoglassWebviewFragment);
        WebView page = main.findViewById(R.id.autoglass_webview);
        // The fragment loads the page at AppConfig2.customerServiceUrl.
        assertEquals(AppConfig2.customerServiceUrl, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void customerWithoutGlassCoverGetsNoGlassAssistance() {
        // The start has asked for the details of each policy, to find one that covers glass.
        MainActivity main = loggedInWithoutGlassCover();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The drawer keeps the glass item but hides it.
        assertFalse(nav.getMenu().findItem(R.id.menu_autoglass).isVisible());
    }
}
