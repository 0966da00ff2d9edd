/*
 * Shows a screen of support phone numbers. On setup it fills four TextViews with HTML-styled
 * office hours, logs an analytics open event and picks the toolbar style from the stored
 * notification count. Each button handler opens the dialer with a fixed number filled in and logs
 * a matching analytics tag. The backup-car button opens a web chat link only after confirming that
 * the com.whatsapp package is installed. PhonesFragment_ViewBinding sets the TextView fields and
 * wires the click handlers, so the fields are only usable between binding and unbind.
 */
package com.torrovio.segurado.ui.fragments.phones;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

import app.core.ui.view.fragment.base.BaseFragment;

public class

PhonesFragment extends BaseFragment {

    /**
     * PhonesFragment_ViewBinding's constructor assigns these four fields and its unbind sets them
     * back to null, so nothing may read them outside that window.
     */
    @BindView(R.id.assistance_details)
    TextView assistance_details;

    @BindView(R.id.sinister_details)
    TextView sinister_details;

    @BindView(R.id.ombudsman_details)
    TextView ombudsman_details;

    @BindView(R.id.complaint_details)
    TextView complaint_details;

    /**
     * Passes the layout resource and the title string resource to BaseFragment.
     */
    public PhonesFragment() {
        super(R.layout.fragment_phones, R.string.title_phones);
    }


    @Override
    public void initViews() {

        // Each of the four calls writes a different TextView, so their order among themselves does
        // not matter.
        showAssistanceDetails();
        showSinisterDetails();
        showComplaintDetails();
        showOmbudsmanDetails();

        AnalyticsLogger.logUsefulPhones(ParametersEnum.TAG_OPEN_PHONES_USEFUL);
    }


    @Override
    public void setupToolbar() {
        // Shows the notification badge, or the plain toolbar when there is nothing to show
        String badgeValue = new Auth(getActivity()).getNotification();
        // A null or "0" value gives the white toolbar, while "3" reaches the else branch and shows
        // a badge of 3. Both branches cast the host activity to MainActivity, so this fragment
        // must be hosted by it.
        if (badgeValue == null || badgeValue.equalsIgnoreCase("0")) {
            ((MainActivity) getActivity()).styleToolbarWhite();
        } else {
            BadgeHelper.updateBadge(((MainActivity) getActivity()), Integer.parseInt(badgeValue));
        }
    }

    @Override
    public void initListeners() {

    }

    public void showAssistanceDetails() {
        // Html.fromHtml with a mode flag exists from API 24 (N), and older devices use the
        // one-argument form. Both branches render the same green bold label followed by plain
        // hours text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            assistance_details.setText(Html.fromHtml("<font color='#009C33'><b>Assistência Vidros:</b></font> Seg. a Sex. das " +
                    "08h às 20h (Exceto Feriado) – Sábado das 08h às 14h.", Html.FROM_HTML_MODE_LEGACY));
        } else {
            assistance_details.setText(Html.fromHtml("<font color='#009C33'><b>Assistência Vidros:</b></font> Seg. a Sex. das " +
                    "08h às 20h (Exceto Feriado) – Sábado das 08h às 14h."));
        }
    }

    public void showComplaintDetails() {
        // Same API split as showAssistanceDetails, and the text is identical to the one in
        // showOmbudsmanDetails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            complaint_details.setText(Html.fromHtml(
                    "<font color='#009C33'><b>Horário de atendimento:</b></font> Seg. a Sex. das 8h às 18h.", Html.FROM_HTML_MODE_LEGACY));
        } else {
            complaint_details.setText(Html.fromHtml(
                    "<font color='#009C33'><b>Horário de atendimento:</b></font> Seg. a Sex. das 8h às 18h."));
        }

    }

    public void showOmbudsmanDetails() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ombudsman_details.setText(Html.fromHtml(
                    "<font color='#009C33'><b>Horário de atendimento:</b></font> Seg. a Sex. das 8h às 18h.", Html.FROM_HTML_MODE_LEGACY));

        } else {
            ombudsman_details.setText(Html.fromHtml(
                    "<font color='#009C33'><b>Horário de atendimento:</b></font> Seg. a Sex. das 8h às 18h."));
        }
    }

    public void showSinisterDetails() {
        // Same API split, though the older branch keeps the text on one line instead of
        // concatenating two pieces.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sinister_details.setText(Html.fromHtml("<font color='#009C33'><b>Sinistro:</b></font> Informações " +
                    "de Seg. a Sex. das 8h às 22h.", Html.FROM_HTML_MODE_LEGACY));
        } else {
            sinister_details.setText(Html.fromHtml("<font color='#009C33'><b>Sinistro:</b></font> Informações de Seg. a Sex. das 8h às 22h."));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base onResume on every resume, so the title view id is passed to the base
        // class each time the fragment returns to the foreground.
        setupTitleView(R.id.phone_view_title);
    }

    @OnClick(R.id.bt_complaint)
    void callComplaintAssistance() {
        // ACTION_DIAL only opens the dialer with the number filled in and the user places the
        // call, so no call permission is needed. The analytics tag is logged after startActivity
        // returns.
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:08000000001"));
        startActivity(call);
        AnalyticsLogger.logUsefulPhones(ParametersEnum.TAG_CALL_COMPLAINT_ASSISTANCE);
    }

    @OnClick(R.id.bt_glass1)
    void callGlassAssistance() {

        // Both glass buttons log the same TAG_CALL_GLASS_ASSISTENCE tag, and the paired ombudsman,
        // SAC and sinister buttons likewise share one tag per pair.
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:30000001"));
        startActivity(call);
        AnalyticsLogger.logUsefulPhones(ParametersEnum.TAG_CALL_GLASS_ASSISTENCE);
    }


    @OnClick(R.id.bt_glass2)
    void callGlassAssistance2() {
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:08000000002"));
        startActivity(call);
        AnalyticsLogger.logUsefulPhones(ParametersEnum.TAG_CALL_GLASS_ASSISTENCE);
    }

    @OnClick(R.id.bt_ituran)
    void callIturanAssistance() {
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:08000000003"));
        startActivity(call);
        AnalyticsLogger.logUsefulPhones(ParametersEnum.TAG_CALL_ITURAN_ASSISTANCE);
    }

    @OnClick(R.id.bt_ombudsman1)
    void callOmbudsmanAssistance1() {
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:08000000004"));
        startActivity(call);
        AnalyticsLogger.logUsefulPhones(ParametersEnum.TAG_CALL_OMBUDSMAN_ASSISTANCE);
    }

    @OnClick(R.id.bt_ombudsman2)
    void callOmbudsmanAssistance2() {
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:08000000005"));
        startActivity(call);
        AnalyticsLogger.logUsefulPhones(ParametersEnum.TAG_CALL_OMBUDSMAN_ASSISTANCE);
    }

    @OnClick(R.id.bt_SAC1)
    void callSacAssistance() {

        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:08000000006"));
        startActivity(call);
        AnalyticsLogger.logUsefulPhones(ParametersEnum.TAG_CALL_SAC_ASSISTANCE);
    }

    @OnClick(R.id.bt_SAC2)
    void callSacAssistance2() {

        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:08000000007"));
        startActivity(call);
        AnalyticsLogger.logUsefulPhones(ParametersEnum.TAG_CALL_SAC_ASSISTANCE);
    }

    @OnClick(R.id.bt_sinister1)
    void callSinisterAssistance() {

        // Unlike the other numbers, the two sinister numbers carry an international prefix, which
        // goes to the dialer inside the tel: URI unchanged.
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+551100000001"));
        startActivity(call);
        AnalyticsLogger.logUsefulPhones(ParametersEnum.TAG_CALL_SINISTER_ASSISTANCE);
    }

    @OnClick(R.id.bt_sinister2)
    void callSinisterAssistance2() {

        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+551100000002"));
        startActivity(call);
        AnalyticsLogger.logUsefulPhones(ParametersEnum.TAG_CALL_SINISTER_ASSISTANCE);
    }

    @OnClick(R.id.bt_transportation)
    void callTransportationAssistance() {

        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:08000000008"));
        startActivity(call);
        AnalyticsLogger.logUsefulPhones(ParametersEnum.TAG_CAL_TRANSPORTATION_ASSISTANCE);
    }


    @OnClick(R.id.bt_backup_car_assistance)
    void openBackupCarAssistance() {
        // Builds a web link that carries the target number in its phone query parameter.
        String url = "https://api.whatsapp.com/send?phone=" + "+5531900000000";
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Throws NameNotFoundException when WhatsApp is not installed
            PackageManager pm = requireActivity().getPackageManager();
            // The call is made only for its exception, and the returned PackageInfo is ignored.
            // When the package is absent, control jumps to the catch and skips setData and
            // startActivity.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to a short toast. Neither this path nor the success path logs an
            // analytics event.
            Toast.makeText(getActivity(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
