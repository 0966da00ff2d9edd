/*
 * Tests open MainActivity drawer entries and check what each one does. The checks cover the URL
 * the WebView loads, the intent a button starts, and the toast or dialog shown. Started activities
 * are read from Robolectric's queue of started intents rather than launched, so each check takes
 * the next queued intent. Device state such as the network, installed packages and granted
 * permissions is set through shadows before the action under test. The update test restores the
 * factory's setting in finally.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.torrovio.segurado.ui.activities.main.MainActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 24-hour assistance, useful phones, the toll-tag benefit, the relationship centre and the app update. */
@RunWith(RobolectricTestRunner.class)
public class AssistanceTest {

    private static Intent started(MainActivity main) {
        // Takes the next queued intent off the queue, or null when nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    /** A tap on this button of the drawer item's screen starts an activity for this action and data. */
    private static void buttonStarts(MainActivity main, int drawerItem, int button, String action, String data) {
        // The drawer item must be selected first so that the button's screen is in the layout.
        StartTest.select(main, drawerItem);
        StandIn.click(main.findViewById(button));
        Intent intent = started(main);
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }

    @Test
    public void assistanceShowsTheChatPageOfTheStandIn() throws Exception {
        MainActivity main = StandIn.launch(MainActivity.class);
        StartTest.select(main, R.id.menu_assistance);
        WebView web = main.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is passed as the failure message so a mismatch shows what was loaded.
        assertTrue(url, url.startsWith(StandIn.SERVER.address() + "/?appKey="));
        // A loading dialog appears with the page load and must still be showing here.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // What the WebView fetches there, and the app's client once the page is in.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // Fetches the same URL directly, as the WebView would. The page must answer 200 and
        // contain the mensagem field.
        try (InputStream in = page.getInputStream()) {
            assertEquals(200, page.getResponseCode());
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("name=\"mensagem\""));
        }
        // Robolectric's WebView loads no page, so the app's client is told by hand that the page
        // finished. This should dismiss the dialog.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void assistanceOfflineLeadsBackToTheMainScreen() {
        MainActivity main = StandIn.launch(MainActivity.class);
        // With no active network the WebView loads nothing, and a missing-internet dialog is shown
        // instead.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StartTest.select(main, R.id.menu_assistance);
        assertNull(shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());

        StandIn.confirm(main.getString(R.string.missing_internet));
        Intent back = started(main);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP returns to the existing MainActivity instead of stacking a new
        // one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void phoneButtonsDialAndWhatsAppOpensOnlyWhenInstalled() {
        MainActivity main = StandIn.launch(MainActivity.class);
        buttonStarts(main, R.id.menu_phones, R.id.bt_complaint, Intent.ACTION_DIAL, "tel:08000000001");

        // Without the com.whatsapp package installed, the button starts nothing and only shows a
        // toast.
        StandIn.click(main.findViewById(R.id.bt_backup_car_assistance));
        assertNull(started(main));
        assertEquals("Whatsapp app not installed in your phone", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering the package with the shadow package manager makes the installed check pass
        // on the next tap.
        shadowOf(main.getPackageManager()).installPackage(whatsApp);
        StandIn.click(main.findViewById(R.id.bt_backup_car_assistance));
        assertEquals("https://api.whatsapp.com/send?phone=+5531900000000", started(main).getDataString());
    }

    @Test
    public void tollTagButtonOpensThePartnerPage() {
        buttonStarts(StandIn.launch(MainActivity.class), R.id.menu_sem_parar, R.id.semPararButton,
                Intent.ACTION_VIEW, "https://www.semparar.com.br/parceiros/example-insurer");
    }

    @Test
    public void relationCentreButtonCallsOnceCallsArePermitted() {
        MainActivity main = StandIn.launch(MainActivity.class);
        // With CALL_PHONE granted, the button places the call with ACTION_CALL instead of opening
        // the dialler.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        StartTest.select(main, R.id.menu_insurance_edit);
        StandIn.click(main.findViewById(R.id.btn_insurance_relation_center_audio));
        Intent call = started(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0800 555 0101", call.getDataString());
    }

    @Test
    public void updateInTheStoreIsOfferedAtStart() {
        // Set before launch, because the update check runs when the main screen starts.
        AppUpdateManagerFactory.setUpdateAvailability(2);
        try {
            MainActivity main = StandIn.launch(MainActivity.class);
            StandIn.confirm("Há uma nova versão do aplicativo.");
            assertEquals("market://details?id=com.torrovio.segurado", started(main).getDataString());
        } finally {
            // The factory's setting is reset in finally so it does not carry into other tests.
            AppUpdateManagerFactory.setUpdateAvailability(1);
        }
    }
}
