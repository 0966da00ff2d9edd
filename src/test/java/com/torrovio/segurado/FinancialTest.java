/*
 * Robolectric tests of the customer's payments section against StandIn.SERVER. paymentList opens
 * the section from the drawer and waits for its list, and autoPolicyPayments goes on into one auto
 * policy's installments through the PoliciesTest helpers; the tests build on these two. They cover
 * the list and its filter, the installments with the bar code copied to the clipboard, the
 * notification link, the billet saved to Downloads, and the empty view. The billet test changes
 * process-wide state itself (the default SSL socket factory, the external storage directory and
 * FileProvider's root cache) before it downloads.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.torrovio.segurado.ui.activities.financial.FinancialDetailsActivity;
import com.torrovio.segurado.ui.activities.financial.FinancialFilterActivity;
import com.torrovio.segurado.ui.activities.main.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.Financial;

/** The customer's payments: list, filters, a policy's installments, its bar code and billet. */
@RunWith(RobolectricTestRunner.class)
public class FinancialTest {

    /**
     * The screen, the clipboard and the saved PDF must all carry this code verbatim.
     */
    static final String BAR_CODE = "00190000090345603100300000030014800000000096642";

    static ListView paymentList(MainActivity main) {
        StartTest.select(main, R.id.menu_financial);
        ListView list = main.findViewById(R.id.financial_list);
        // The wait is for the adapter, not for rows, so a list whose adapter is set but empty also
        // passes.
        StandIn.until(() -> list.getAdapter() != null);
        return list;
    }

    /** The payments of the auto policy with one installment overdue and one open. */
    static FinancialDetailsActivity autoPolicyPayments() {
        MainActivity main = StartTest.loggedIn();
        // The policy's row is tapped by its number, and PoliciesTest.opened returns the details
        // activity it starts.
        PoliciesTest.tapRow(paymentList(main), "01.031.2026.0003456");
        return PoliciesTest.opened(main, FinancialDetailsActivity.class);
    }

    @Test
    public void drawerListsPaymentsOfValidPoliciesAndFilterKeepsAType() {
        MainActivity main = StartTest.loggedIn();
        ListView list = paymentList(main);
        List<String> shown = PoliciesTest.texts(list);
        assertTrue(shown.contains("01.031.2026.0003456"));
        assertTrue(shown.contains("01.018.2026.0004321"));
        // A blank policy (432) is left out, and so is one that expired.
        assertFalse(shown.contains("01.031.432.0009999"));
        assertFalse(shown.contains("01.031.2025.0002222"));

        // The filter screen's two type buttons are tapped; the same ListView is then read again,
        // so the filter must update it in place: 0004321 stays and 0003456 goes.
        PoliciesTest.filter(main, FinancialFilterActivity.class, R.id.btn_filters_auto, R.id.btn_filters_motorcycle);
        shown = PoliciesTest.texts(list);
        assertTrue(shown.contains("01.018.2026.0004321"));
        assertFalse(shown.contains("01.031.2026.0003456"));
    }

    @Test
    public void detailsShowInstallmentsAndPayCopiesTheBarCode() {
        FinancialDetailsActivity details = autoPolicyPayments();
        List<String> shown = PoliciesTest.texts(details.getWindow().getDecorView());
        // The first unpaid installment, split as the screen shows it, then every installment.
        for (String text : new String[] {"Parcela 3 - vencida", "R$", "966", ",42", "Forma de pagamento: Boleto",
                "R$ 3.600,00", "R$ 265,68", "R$ 3.865,68", "Número de parcelas: 4", "Parcela 1", "paga", "Parcela 4", "aberta"}) {
            // Passing the text as the message names the one missing when the assertion fails.
            assertTrue(text, shown.contains(text));
        }

        StandIn.click(details.findViewById(R.id.btn_financial_payment));
        // The latest dialog is the one the payment button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(PoliciesTest.texts(dialog.getWindow().getDecorView()).contains(BAR_CODE));
        StandIn.click(dialog.findViewById(R.id.btn_copy_code));
        // The application's clipboard is read, so the copy must go to the shared clipboard.
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals(BAR_CODE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(details.getString(R.string.title_copy_barCode), ShadowToast.getTextOfLatestToast());

        // A payment notification opens the same screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hdi://financial-notification"));
        // The link is resolved through the manifest, so this checks that the intent filter for
        // this scheme and host points at the details screen.
        assertEquals(FinancialDetailsActivity.class.getName(),
                details.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }

    @Test
    public void billetIsSavedToDownloadsWithANotification() throws Exception {
        // Connections made through HttpsURLConnection in this process use the context from
        // Financial.tls() from here on, the billet download among them.
        HttpsURLConnection.setDefaultSSLSocketFactory(Financial.tls().getSocketFactory());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The device's Downloads folder lies in its external storage, as the file provider's paths say.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // FileProvider keeps the roots it read first, in an earlier test's folders, for the whole run.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The storage permissions are granted before the tap so the download runs without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandIn.click(autoPolicyPayments().findViewById(R.id.btn_financial_payment));
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pdf_ticket));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // A posted notification is taken as the sign that the billet has been written.
        StandIn.until(() -> !shadowOf(notifications).getAllNotifications().isEmpty());

        File[] saved = downloads.listFiles();
        // Exactly one file is allowed, so Downloads must hold nothing else when the test starts.
        assertEquals(1, saved.length);
        // The name must be the fixed prefix, fourteen digits and .pdf.
        assertTrue(saved[0].getName().matches("boleto_apolice_\\d{14}\\.pdf"));
        // ISO-8859-1 maps every byte to one char, so the binary PDF can be searched as text
        // without decoding errors.
        String pdf = new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("Parcela 3") && pdf.contains(BAR_CODE));
        // The notification's text is the saved file's name.
        assertEquals(saved[0].getName(), shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText());
    }

    @Test
    public void customerWithoutPaymentsSeesTheEmptyView() {
        // This customer has no payments, so only the empty view can appear.
        MainActivity main = PoliciesTest.loggedInWithoutGlassCover();
        StartTest.select(main, R.id.menu_financial);
        View empty = main.findViewById(R.id.financial_view_empty_list);
        StandIn.until(() -> empty.getVisibility() == View.VISIBLE);
    }
}
