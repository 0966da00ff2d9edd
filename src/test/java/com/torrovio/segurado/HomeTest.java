/*
 * Covers the home screen after a login. Notifications are reset first, then the welcome title is
 * checked. The test waits for Auth to store the unread count and reads the badge's count from the
 * toolbar icon's layer by reflection. Last, it opens the "Carteirinha" shortcut and waits for one
 * card row per policy the server holds for the customer.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.LayerDrawable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.adapters.general.ButtonHomeItem;
import com.torrovio.segurado.ui.fragments.cards.CardsFragment;
import com.torrovio.segurado.utils.general.Auth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The home screen after a login: greeting, the unread-notification badge, a shortcut. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsUnreadBadgeAndShortcutOpensItsSection() throws Exception {
        // Resets the notifications, so the unread count starts at two however earlier tests left
        // them.
        NotificationsTest.freshNotifications();
        MainActivity main = StartTest.loggedIn();
        assertEquals(main.getString(R.string.welcome_home_logged) + " Maria!",
                ((TextView) main.findViewById(R.id.home_lbl_title_welcome)).getText().toString());

        // Two of the stand-in's three notifications are unread.
        StandIn.until(() -> "2".equals(new Auth(main).getNotification()));
        Toolbar bar = main.findViewById(androidx.appcompat.R.id.action_bar);
        // The navigation icon is a LayerDrawable, and the badge is the layer with id ic_badge.
        Object badge = ((LayerDrawable) bar.getNavigationIcon()).findDrawableByLayerId(R.id.ic_badge);
        // countText is a field of the badge object, read with ReflectionHelpers. It holds the text
        // the badge draws.
        assertEquals("2", ReflectionHelpers.getField(badge, "countText"));

        ButtonHomeItem shortcut = main.findViewById(R.id.home_btn3);
        assertEquals("Carteirinha", shortcut.getTitle());
        StandIn.click(shortcut);
        assertTrue(StartTest.shown(main) instanceof CardsFragment);
        ListView cards = main.findViewById(R.id.cards_list);
        // The expected row count is taken from the server's data for this customer rather than
        // written as a number.
        int policies = StandIn.SERVER.customer("52998224725").getAsJsonArray("policies").size();
        StandIn.until(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == policies);
    }
}
