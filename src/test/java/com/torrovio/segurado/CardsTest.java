/*
 * Tests log in and drive the cards list, its search box and its filter screen, then open one card
 * and flip it. A second test opens a manual's PDF and refreshes the manuals list after emptying
 * it. Lists fill asynchronously, so each check waits for the adapter before counting rows. The
 * filter screen's result is passed back to MainActivity by hand, since Robolectric does not run
 * that round trip. The server record edited for the manuals test is restored in finally.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonElement;
import com.torrovio.segurado.ui.activities.cards.CardsActivity;
import com.torrovio.segurado.ui.activities.cards.CardsFilterActivity;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.activities.manuals.ManualsPDFActivity;
import com.torrovio.segurado.ui.fragments.home.HomeFragment;
import com.torrovio.segurado.ui.fragments.manuals.ManualsFragment;
import com.torrovio.segurado.utils.general.Auth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The insurance cards (list, search, filter, the card's two sides) and the manuals they lead to. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    private static String text(View parent, int id) {
        // Reads the text of a TextView found under the given parent, such as one side of a card or
        // a list row.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsSearchedFilteredAndBonusCardFlipped() {
        // This customer has a car policy whose product code (432) has the bonus card, and a home one.
        MainActivity main = StandIn.launch(MainActivity.class);
        // Logs in directly instead of using a shared helper, because the wait that follows counts
        // log lines rather than backup calls.
        StartTest.typeLogin(main, "222.333.444-05", "Carteira2024");
        // Once the start has checked both policies for glass cover, so that no answer lands in the next test.
        StandIn.until(() -> new Auth(main).isLoggedIn() && StartTest.shown(main) instanceof HomeFragment
                && ShadowLog.getLogsForTag("policy response main:").size() == 2);
        StartTest.select(main, R.id.menu_cards);
        ListView list = main.findViewById(R.id.cards_list);
        // The adapter is set only once the cards have loaded.
        StandIn.until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());

        EditText search = main.findViewById(R.id.cards_edit_search);
        // The search narrows the adapter at once, from 2 cards to 1.
        search.setText("RIO");
        assertEquals(1, list.getAdapter().getCount());
        // Idling lets the list lay out its row before that row is clicked.
        StandIn.idle(100);
        list.performItemClick(list.getChildAt(0), 0, 0);
        CardsActivity card = StandIn.follow(main, CardsActivity.class);
        View front = card.findViewById(R.id.front_card);
        View back = card.findViewById(R.id.back_card);
        assertEquals("João Pedro Lima", text(front, R.id.card_front_insured_name));
        assertEquals("RIO2A19", text(front, R.id.card_front_itemID));
        assertEquals(View.GONE, back.getVisibility());
        // Tapping the overlay view flips the card: the back becomes visible and the front hides.
        StandIn.click(card.findViewById(R.id.aux_view));
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.GONE, front.getVisibility());
        assertEquals(View.GONE, back.findViewById(R.id.rl_mercosul_info).getVisibility());
        // For this product code, the back hides the mercosul block and shows the ituran title.
        assertEquals(View.VISIBLE, back.findViewById(R.id.title_ituran).getVisibility());

        // The filter screen: home policies, valid or expired.
        search.setText("");
        // The filter menu item starts CardsFilterActivity for a result. That activity is built
        // from the same intent so it gets the extras the list sent.
        shadowOf(main).clickMenuItem(R.id.filter);
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        CardsFilterActivity filter = Robolectric.buildActivity(CardsFilterActivity.class, asked).setup().get();
        // Chooses property, valid and expired policies, then applies. The filter sets its result
        // when apply is tapped.
        for (int button : new int[] {R.id.btn_filters_property, R.id.btn_filters_valid_policy, R.id.btn_filters_invalid_policy,
                R.id.lbl_filters_apply}) {
            StandIn.click(filter.findViewById(button));
        }
        shadowOf(main).receiveResult(asked, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        StandIn.idle(100);
        assertEquals(1, list.getAdapter().getCount());
        // A home card's row shows the CEP label, which marks it as the remaining home policy.
        assertEquals("CEP: ", text(list.getChildAt(0), R.id.cards_title_placaCep));
    }

    @Test
    public void manualOpensWithItsPageCount() {
        MainActivity main = StartTest.loggedIn();
        StartTest.select(main, R.id.menu_manuals);
        ListView list = main.findViewById(R.id.manuals_list);
        StandIn.until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        StandIn.idle(100);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ManualsPDFActivity pdf = StandIn.follow(main, ManualsPDFActivity.class);
        assertEquals("Manual - Condições Gerais Auto - 10/03/2024", pdf.getTitle().toString());
        PDFView view = pdf.findViewById(R.id.pdf_webview);
        // pageCount is a private field of PDFView read by reflection. The wait ends once the
        // document has loaded with 3 pages.
        StandIn.until(() -> (int) ReflectionHelpers.getField(view, "pageCount") == 3);

        // Refreshed once the customer has no manuals left, the list empties.
        JsonElement manuals = StandIn.SERVER.customer("52998224725").remove("manuals");
        try {
            ((ManualsFragment) StartTest.shown(main)).onRefresh();
            StandIn.until(() -> main.findViewById(R.id.manual_view_empty_list).getVisibility() == View.VISIBLE);
            assertEquals(0, list.getAdapter().getCount());
        } finally {
            StandIn.SERVER.customer("52998224725").add("manuals", manuals);
        }
    }
}
