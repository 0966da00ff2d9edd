/*
 * Covers the notifications screen. Each test starts from the customer's notifications as data.json
 * has them, then logs in and opens the list. Setup waits until the server shows all three
 * notifications as read. The tests then check order, deletion through the context menu and the
 * server's stored array, and the deep-link intents and extras that opening a notification starts.
 * unread and stored read the same JSON on StandIn.SERVER that the app changes.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Parcelas;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Retorno;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp;
import com.torrovio.segurado.ui.activities.main.MainActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notifications screen: list, read and deleted state at the stand-in, each type's target. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * The key under which StandIn.SERVER keeps the customer.
     */
    static final String CPF = "52998224725";

    /** The customer's notifications as the data file has them, undoing earlier tests' reads and deletes. */
    static void freshNotifications() throws IOException {
        // The path is relative to the working directory, and the file is read again on every call.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        for (JsonElement c : data.getAsJsonArray("customers")) {
            if (CPF.equals(c.getAsJsonObject().get("cpf").getAsString())) {
                // Gson's add replaces an existing "notifications" member, so any reads or deletes
                // made by earlier tests are undone.
                StandIn.SERVER.customer(CPF).add("notifications", c.getAsJsonObject().get("notifications"));
            }
        }
    }

    private static JsonArray stored() {
        return StandIn.SERVER.customer(CPF).getAsJsonArray("notifications");
    }

    private static int unread() {
        int unread = 0;
        for (JsonElement n : stored()) {
            // Counts the entries whose lido is false.
            unread += n.getAsJsonObject().get("lido").getAsBoolean() ? 0 : 1;
        }
        return unread;
    }

    private static String title(ListView list, int row) {
        // getChildAt indexes the laid-out child views, so row is a position among the visible
        // rows.
        return ((TextView) list.getChildAt(row).findViewById(R.id.notification_title)).getText().toString();
    }

    private MainActivity main;
    private ListView list;

    @Before
    public void openNotifications() throws IOException {
        freshNotifications();
        main = StartTest.loggedIn();
        StartTest.select(main, R.id.menu_notifications);
        list = main.findViewById(R.id.notifications_list);
        // The screen lists three notifications, and opening it marks them read at the server. The
        // second wait holds until unread reaches 0.
        StandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        StandIn.until(() -> unread() == 0);
    }

    @Test
    public void listedNewestFirstMarkedReadAndOneDeleted() {
        // Newest first: row 0 is the claim update and row 2 the policy notice.
        assertEquals("O seu sinistro 5310001 teve andamento.", title(list, 0));
        assertEquals("Sua apólice 01.031.2024.0001234 foi emitida.", title(list, 2));

        // The long click opens the context menu for row 2, and the delete item then removes it
        // both on screen and at the server.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(2), 2, 2);
        shadowOf(main).clickMenuItem(R.id.delete);
        StandIn.until(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, stored().size());
        // Notification 41 is the one deleted, so it must be gone from the stored array.
        assertFalse(stored().toString().contains("\"id\":41"));
    }

    @Test
    public void policyAndFinancialNotificationsOpenTheirDeepLinks() {
        // Row 2 is the policy notification. Its intent must carry the whole policy object as the
        // "policyItem" extra.
        list.performItemClick(list.getChildAt(2), 2, 2);
        StandIn.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("hdi://policy-notification", policy.getDataString());
        SeguradoApoliceDTOResp details = policy.getParcelableExtra("policyItem");
        assertEquals("01.031.2024.0001234", details.getDadosSaida().getRetorno().get(0).getNumeroApolice());

        // Row 1 is the financial notification, which sends two installments plus the policy they
        // belong to.
        list.performItemClick(list.getChildAt(1), 1, 1);
        StandIn.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent financial = shadowOf(main).getNextStartedActivity();
        assertEquals("hdi://financial-notification", financial.getDataString());
        assertEquals(2, financial.<Parcelas>getParcelableArrayListExtra("itemInstallments").size());
        assertEquals("01.031.2024.0001234", financial.<Retorno>getParcelableExtra("policyItem").getNumeroApolice());
    }
}
