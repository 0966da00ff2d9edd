/*
 * Robolectric tests of following a vehicle claim against StandIn.SERVER. openClaimMenu opens the
 * claim menu from the drawer, taps an entry by its position and follows the activity it starts;
 * entry 1 is the claims list and entry 2 the photo list. row, position and tapRow work on
 * RecyclerViews, whose rows only exist once laid out, so row scrolls to each position before
 * reading it. The tests follow a claim into its details and the analyst's chat, narrow the list by
 * search and filter, open a claim's timeline with its parts and rental subjects, follow a
 * notification link, and check a customer with no claims. The question sent is checked again in
 * the server's own record through Claims.claim.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicularAccident;
import com.torrovio.segurado.ui.activities.vehicularaccident.FilterInsuredVehicularAccidentsActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.LocalizaWebViewActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.SupportVehicularAccidentActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.TimelineWebViewActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.VehicularAccidentAccompanimentDetailsActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.VehicularAccidentAccompanimentListActivity;
import com.torrovio.segurado.ui.activities.vehicularaccident.VehicularAccidentListActivity;
import com.torrovio.segurado.ui.fragments.home.HomeFragment;
import com.torrovio.segurado.ui.fragments.vehicularaccident.VehicularAccidentMenuFragment;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.DeepLinkEnum;
import com.torrovio.segurado.utils.general.SupportChatActivity;

import java.util.ArrayList;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubs.server.Claims;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Following a claim: the list, its details, the analyst's support and the questions sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowClaimTest {

    /** Opens an entry of the claim menu ("Sinistro") and the screen it starts. */
    static <T extends Activity> T openClaimMenu(MainActivity main, int entry, Class<T> screen) {
        StartTest.select(main, R.id.menu_vehicular_accident);
        // The drawer entry must show the claim menu fragment before its list is used.
        assertTrue(StartTest.shown(main) instanceof VehicularAccidentMenuFragment);
        ListView menu = main.findViewById(R.id.vehicular_accident_list_item);
        // The row view comes straight from the adapter, so the click listener fires without the
        // list being laid out.
        menu.performItemClick(menu.getAdapter().getView(entry, null, menu), entry, entry);
        return StandIn.follow(main, screen);
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static int rows(RecyclerView list) {
        // -1 means no list or no adapter at all, apart from an adapter with zero rows; the test of
        // a customer without claims relies on this.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row whose text view shows this text (the list scrolled to it). */
    static View row(RecyclerView list, int field, String text) {
        // The count is read afresh on each pass, and each position is scrolled to and idled so its
        // holder is bound before it is read.
        for (int i = 0; i < rows(list); i++) {
            list.scrollToPosition(i);
            StandIn.idle(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // contains, not equals, so the first row whose field includes the text matches.
            if (((TextView) row.findViewById(field)).getText().toString().contains(text)) {
                return row;
            }
        }
        // A missing row fails the test at once instead of returning null.
        throw new AssertionError("no row " + text);
    }

    static int position(RecyclerView list, String claim) {
        // Gives the adapter position of the matching row; the tests compare these to check the
        // list's order.
        return list.getChildAdapterPosition(row(list, R.id.tv_sinister_number, claim));
    }

    static void tapRow(RecyclerView list, int position) {
        // No scrolling happens here, so the position must already be laid out or the holder lookup
        // returns null.
        StandIn.idle(100);
        StandIn.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any part of a view's text, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Views merely attached are ignored; only one actually shown counts, which leaves out
            // ViewPager pages that are not on screen.
            if (view.isShown()) {
                return true;
            }
        }
        return false;
    }

    /** Taps the confirm button of the SweetAlert dialog on screen. */
    static void confirmDialog() {
        // The latest dialog must be a SweetAlertDialog or the cast fails.
        StandIn.click(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM));
    }

    @Test
    public void claimDetailsThenAQuestionToTheAnalyst() throws Exception {
        MainActivity main = StartTest.loggedIn();
        VehicularAccidentAccompanimentListActivity claims = openClaimMenu(main, 1, VehicularAccidentAccompanimentListActivity.class);
        RecyclerView rows = list(claims, R.id.rv_insured_vehicular_accident);
        StandIn.until(() -> rows(rows) >= 3);
        // Open claims first, the latest first, then the closed one.
        assertTrue(position(rows, "5310002") < position(rows, "5310001"));
        assertTrue(position(rows, "5310001") < position(rows, "5290107"));
        StandIn.screenshot(claims, "claims-1-list");

        // This claim has no timeline: its details open.
        StandIn.click(row(rows, R.id.tv_sinister_number, "5310002"));
        // The row tap starts the next screen only after a request, so the test waits for a started
        // activity before following it.
        StandIn.until(() -> shadowOf(claims).peekNextStartedActivity() != null);
        VehicularAccidentAccompanimentDetailsActivity details = StandIn.follow(claims, VehicularAccidentAccompanimentDetailsActivity.class);
        TabLayout tabs = details.findViewById(R.id.tab_layout);
        // Three tabs appear once the claim's details have loaded.
        StandIn.until(() -> tabs.getTabCount() == 3);
        assertEquals("Vistorias", tabs.getTabAt(1).getText().toString());
        assertEquals("Indenizações", tabs.getTabAt(2).getText().toString());
        assertTrue(shows(details, "Batida lateral em estacionamento"));
        ((ViewPager) details.findViewById(R.id.vp_fragments)).setCurrentItem(1);
        StandIn.idle(500);
        assertTrue(shows(details, "Oficina Bom Reparo"));
        StandIn.screenshot(details, "claims-2-details");

        ((ViewPager) details.findViewById(R.id.vp_fragments)).setCurrentItem(0);
        StandIn.idle(500);
        StandIn.click(details.findViewById(R.id.btn_support));
        SupportVehicularAccidentActivity support = StandIn.follow(details, SupportVehicularAccidentActivity.class);
        TabLayout supportTabs = support.findViewById(R.id.tab_layout);
        StandIn.until(() -> supportTabs.getTabCount() == 2);
        RecyclerView subjects = list(support, R.id.rv_options);
        // Five subjects must be loaded before one is tapped by position.
        StandIn.until(() -> rows(subjects) == 5);
        StandIn.screenshot(support, "claims-3-support");
        // The fifth subject opens the chat that already holds an earlier message.
        tapRow(subjects, 4);
        SupportChatActivity chat = StandIn.follow(support, SupportChatActivity.class);
        assertTrue(shows(chat, "A oficina recebe o carro no dia 05/06."));
        ((EditText) chat.findViewById(R.id.et_message)).setText("A franquia pode ser parcelada?");
        StandIn.click(chat.findViewById(R.id.btn_send_message));
        // Sending first brings up a dialog about the limit of three messages; the message is only
        // shown once it is confirmed.
        assertTrue(StandIn.dialogShows("Você pode enviar até 3 mensagens"));
        confirmDialog();
        StandIn.until(() -> shows(chat, "A franquia pode ser parcelada?"));
        // After the question is sent the input row is hidden, so no second question can be typed.
        assertEquals(View.GONE, chat.findViewById(R.id.ll_input).getVisibility());
        StandIn.screenshot(chat, "claims-4-question");
        // The question becomes the second entry of the claim's agenda on the server, after the one
        // already there.
        assertEquals("A franquia pode ser parcelada?", Claims.claim(StandIn.SERVER, "5310002").getAsJsonArray("agenda").get(1).getAsJsonObject().get("des_comentario").getAsString());

        // While the analyst has not answered, the subject's chat only shows the question waiting.
        SupportVehicularAccidentActivity again = Robolectric.buildActivity(SupportVehicularAccidentActivity.class, support.getIntent()).setup().get();
        StandIn.until(() -> rows(list(again, R.id.rv_options)) == 5);
        tapRow(list(again, R.id.rv_options), 4);
        SupportChatActivity waiting = StandIn.follow(again, SupportChatActivity.class);
        assertTrue(shows(waiting, "A franquia pode ser parcelada?"));
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_input).getVisibility());
    }

    @Test
    public void searchAndStatusFilterNarrowTheList() {
        VehicularAccidentAccompanimentListActivity claims = openClaimMenu(StartTest.loggedIn(), 1, VehicularAccidentAccompanimentListActivity.class);
        RecyclerView rows = list(claims, R.id.rv_insured_vehicular_accident);
        StandIn.until(() -> rows(rows) >= 3);
        int all = rows(rows);
        // The search menu item brings up the search field.
        shadowOf(claims).clickMenuItem(R.id.search);
        ((EditText) claims.findViewById(R.id.et_search_insured_vehicular_accident)).setText("5290107");
        // One row right after setText, with no idle, so the list narrows as the text changes.
        assertEquals(1, rows(rows));
        // Closing the search puts every row back.
        StandIn.click(claims.findViewById(R.id.iv_close_search));
        assertEquals(all, rows(rows));

        shadowOf(claims).clickMenuItem(R.id.filter);
        // The filter screen is not started by Robolectric; its intent is taken from the request
        // and the activity is built by hand.
        ShadowActivity.IntentForResult asked = shadowOf(claims).getNextStartedActivityForResult();
        FilterInsuredVehicularAccidentsActivity filter = Robolectric.buildActivity(FilterInsuredVehicularAccidentsActivity.class, asked.intent).setup().get();
        StandIn.click(filter.findViewById(R.id.btn_done_filter));
        // The filter is applied with no choice made beyond the done button, which must finish the
        // screen.
        StandIn.click(filter.findViewById(R.id.tv_apply_filters));
        assertTrue(filter.isFinishing());
        // The result is handed back through the recorded intent, so the list screen's
        // onActivityResult sees it as the reply to its request.
        shadowOf(claims).receiveResult(asked.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertEquals(1, rows(rows));
        // Only the closed claim is left, at the top, and the no-claims text stays hidden.
        assertEquals(0, position(rows, "5290107"));
        assertEquals(View.GONE, claims.findViewById(R.id.tv_no_insured_vehicular_accident).getVisibility());
    }

    @Test
    public void timelineThenPartsDeliveryAndReserveCar() throws Exception {
        VehicularAccidentAccompanimentListActivity claims = openClaimMenu(StartTest.loggedIn(), 1, VehicularAccidentAccompanimentListActivity.class);
        RecyclerView rows = list(claims, R.id.rv_insured_vehicular_accident);
        StandIn.until(() -> rows(rows) >= 3);
        StandIn.click(row(rows, R.id.tv_sinister_number, "5310001"));
        StandIn.until(() -> shadowOf(claims).peekNextStartedActivity() != null);
        TimelineWebViewActivity timeline = StandIn.follow(claims, TimelineWebViewActivity.class);
        // The timeline's address is read from the last URL the WebView loaded.
        String page = shadowOf((WebView) timeline.findViewById(R.id.timeline_webview)).getLastLoadedUrl();
        // The address must start with the server's address and the timeline path and end with the
        // claim number; it must hold no line break anywhere.
        assertTrue(page, page.startsWith(StandIn.SERVER.address() + "/claim-timeline/?") && page.endsWith("&5310001"));
        assertFalse(page, page.contains("\n"));

        StandIn.click(timeline.findViewById(R.id.btFaleComOAnalista));
        SupportVehicularAccidentActivity support = StandIn.follow(timeline, SupportVehicularAccidentActivity.class);
        StandIn.until(() -> rows(list(support, R.id.rv_options)) == 5);
        RecyclerView subjects = list(support, R.id.rv_options);
        // Parts delivery: the parts by supplier, with the dates of the insurer's own supplier.
        tapRow(subjects, 1);
        // Other dialogs may be the latest for a moment, so the wait is for a showing one with the
        // parts view.
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_parts_info) != null);
        String parts = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_parts_info)).getText().toString();
        // Parts are grouped by supplier, each numbered, with its forecast on the next line.
        assertTrue(parts, parts.contains("1 - para-choque traseiro\nPrevisão: 28/05/2024"));
        assertTrue(parts, parts.contains("FORNECEDOR: OFICINA\n\n1 - lanterna traseira esquerda\n\n"));
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Closing the parts list leads to a prompt to ask the analyst, which is cancelled here.
        assertTrue(StandIn.dialogShows("Deseja enviar uma pergunta para o analista?"));
        StandIn.click(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CANCEL));
        // Asked again, each part is listed once.
        Dialog before = ShadowDialog.getLatestDialog();
        tapRow(subjects, 1);
        StandIn.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.tv_parts_info) != null);
        // The second parts text must equal the first, so asking again adds no repeated parts.
        assertEquals(parts, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_parts_info)).getText().toString());
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        StandIn.click(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CANCEL));

        // Reserve car: released for this claim, so the rental partner's page opens.
        tapRow(subjects, 0);
        StandIn.until(() -> shadowOf(support).peekNextStartedActivity() != null);
        LocalizaWebViewActivity rental = StandIn.follow(support, LocalizaWebViewActivity.class);
        // The page is loaded as data with a base URL, so its HTML is read from that call and must
        // name the claim's policy and item.
        String html = shadowOf((WebView) rental.findViewById(R.id.localiza_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Apólice 0103120240001234, item 00001"));
    }

    @Test
    public void notificationLinkOpensTheSupportHistory() {
        MainActivity main = StartTest.loggedIn();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hdi://support-vehicular-notification"));
        // The claim is passed as a parsed object with only its number, plate and product type set.
        link.putExtra("VEHICULAR_ACCIDENT_SUPPORT", new Gson().fromJson(
                "{\"seq_siniuss\":\"5310002\",\"placaVeiculo\":\"XYZ9A87\",\"tipoProduto\":\"Auto\"}", InsuredVehicularAccident.class));
        link.putExtra("HISTORY_SUPPORT", DeepLinkEnum.HISTORY_SUPPORT);
        // The link is resolved through the manifest, so this checks the intent filter for this
        // host points at the support screen.
        assertEquals(SupportVehicularAccidentActivity.class.getName(), main.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        SupportVehicularAccidentActivity support = Robolectric.buildActivity(SupportVehicularAccidentActivity.class, link).setup().get();
        TabLayout tabs = support.findViewById(R.id.tab_layout);
        StandIn.until(() -> tabs.getTabCount() == 2);
        StandIn.idle(500);
        // The HISTORY_SUPPORT extra opens the support screen on its second tab.
        assertEquals(1, ((ViewPager) support.findViewById(R.id.vp_fragments)).getCurrentItem());
        assertTrue(shows(support, "Outros assuntos"));
    }

    @Test
    public void customerWithoutClaimsSeesEmptyLists() {
        MainActivity main = StandIn.launch(MainActivity.class);
        // This customer has no claims, so both lists stay empty.
        StartTest.typeLogin(main, "333.444.555-08", "Segura2024");
        StandIn.until(() -> new Auth(main).isLoggedIn() && StartTest.shown(main) instanceof HomeFragment);
        VehicularAccidentAccompanimentListActivity claims = openClaimMenu(main, 1, VehicularAccidentAccompanimentListActivity.class);
        StandIn.until(() -> claims.findViewById(R.id.tv_no_insured_vehicular_accident).getVisibility() == View.VISIBLE);
        // -1: the claims list never gets an adapter, while the no-claims text shows.
        assertEquals(-1, rows(list(claims, R.id.rv_insured_vehicular_accident)));
        VehicularAccidentListActivity photos = openClaimMenu(main, 2, VehicularAccidentListActivity.class);
        StandIn.until(() -> photos.findViewById(R.id.tv_no_sinisters).getVisibility() == View.VISIBLE);
        // The photo list behaves the same way, showing its own empty text.
        assertEquals(-1, rows(list(photos, R.id.rv_vehicular_accident)));
    }
}
