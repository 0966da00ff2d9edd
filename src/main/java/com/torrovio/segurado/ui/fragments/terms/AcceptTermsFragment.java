/*
 * Shows a terms PDF from the app assets and enables the accept button once the reader scrolls to
 * page 6. When the user accepts, the fragment checks a set of runtime permissions before it starts
 * the drive sign-up through HdiDriveDashboardController. onFragmentReady must run before any click
 * or callback, because it creates the controller, the session preferences and the permission
 * manager that those handlers use. A permission result either starts sign-up or, on the first
 * denial, shows a dialog that leads to the app settings or back to the main screen. Sign-up
 * receives this fragment as its ErrorCallback, and onErrorChanged(false) records the acceptance
 * and opens the drive screen.
 */
package com.torrovio.segurado.ui.fragments.terms;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.fragments.hdidrive.HDIDriveFragment;
import com.torrovio.segurado.ui.fragments.hdidrive.HdiDriveDashboardController;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.ErrorCallback;
import com.torrovio.segurado.ui.permissions.PermissionManager;
import com.torrovio.segurado.ui.permissions.PermissionTypeEnum;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.SessionPreferences;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.core.ui.view.fragment.base.BaseFragment;
import br.mobile.app.ui.fragments.listeners.PermissionResultListener;

public class AcceptTermsFragment extends BaseFragment implements OnPageScrollListener, ErrorCallback, PermissionResultListener {

    /**
     * Permission set given to the PermissionManager when the device runs Android Q (API 29) or
     * higher.
     */
    private final PermissionTypeEnum[] requiredPermissions = {
            PermissionTypeEnum.READ_EXTERNAL_STORAGE,
            PermissionTypeEnum.WRITE_EXTERNAL_STORAGE,
            PermissionTypeEnum.CORSE_LOCATION,
            PermissionTypeEnum.FINE_LOCATION,
            PermissionTypeEnum.ACTIVITY_PERMISSION,
            PermissionTypeEnum.ACCESS_COARSE_LOCATION,
            PermissionTypeEnum.ACCESS_FINE_LOCATION,
            PermissionTypeEnum.READ_PHONE_STATE
    };
    //for API < 29
    private final PermissionTypeEnum[] fallbackPermissions = {
            PermissionTypeEnum.READ_EXTERNAL_STORAGE,
            PermissionTypeEnum.WRITE_EXTERNAL_STORAGE,
            PermissionTypeEnum.CORSE_LOCATION,
            PermissionTypeEnum.FINE_LOCATION,
            PermissionTypeEnum.READ_PHONE_STATE
    };
    /**
     * The listeners are kept as fields, so every confirm dialog reuses the same two instances.
     */
    private final SweetAlertDialog.OnSweetClickListener openSettingsListener =
            AcceptTermsFragment.this::openAppSettings;
    /**
     * Both listeners dismiss the dialog themselves before they navigate.
     */
    private final SweetAlertDialog.OnSweetClickListener goToMainListener =
            AcceptTermsFragment.this::goToMainScreen;
    @BindView(R.id.terms_btn_accept)
    Button accept_btn;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    private SessionPreferences sessionPrefs;
    private PermissionManager permissionsHelper;
    private HdiDriveDashboardController driveManager;

    public AcceptTermsFragment() {
        super(R.layout.fragment_accept_terms, R.string.title_accept_term);
    }

    /**
     * Método que configura o componente do PDF.
     */
    private void setupPdf() {

        // The PDF scrolls vertically, sends page scroll events to onPageScrolled, and starts at
        // the first page.
        pdfView.fromAsset("term_drive.pdf")
                .onPageScroll(this)
                .defaultPage(0)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .onLoad(page -> fitPdfToWidth(page))
                .load();
    }

    /**
     * Método que redimensiona o PDF de acordo com a largura do componente.
     *
     * @param page - valor recebido do PDFView (não utilizado)
     */
    private void fitPdfToWidth(int page) {
        // The zoom factor is the view width divided by the page's optimal width; for example, a
        // 1080 px view with a 540 px optimal width gives zoomTo(2.0), making one page fill the
        // width.
        float optimalPageWidth = pdfView.getOptimalPageWidth();
        float screenWidth = pdfView.getWidth();
        pdfView.zoomTo(screenWidth / optimalPageWidth);
        // Pages are reloaded after zooming so they render at the new scale.
        pdfView.loadPages();
    }

    /**
     * [Listener] Método que abre a tela de configurações do aplicativo.
     *
     * @param sweetAlertDialog - Dialog que está sendo exibido.
     */
    private void openAppSettings(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:<app package>" URI so the settings screen opens on this app's details,
        // where the user can grant the denied permissions.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * [Listener] Método que navega para a tela principal do aplicativo.
     *
     * @param sweetAlertDialog - Dialog que está sendo exibido.
     */
    private void goToMainScreen(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();

        Intent intent = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task instead of
        // stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Check and request permissions if needed and starts sign up
     */
    private void requestPermissions() {
        // When any permission is missing, one request is issued per permission type using that
        // type's request code, and the outcome arrives in onPermissionsResult. Otherwise the
        // acceptance is logged and sign-up starts at once.
        if (!permissionsHelper.arePermissionsGranted()) {
            permissionsHelper.requestPermissions(PermissionTypeEnum.READ_EXTERNAL_STORAGE.getRequestCode());
            permissionsHelper.requestPermissions(PermissionTypeEnum.WRITE_EXTERNAL_STORAGE.getRequestCode());
            permissionsHelper.requestPermissions(PermissionTypeEnum.CORSE_LOCATION.getRequestCode());
            permissionsHelper.requestPermissions(PermissionTypeEnum.FINE_LOCATION.getRequestCode());
            permissionsHelper.requestPermissions(PermissionTypeEnum.READ_PHONE_STATE.getRequestCode());
            permissionsHelper.requestPermissions(PermissionTypeEnum.ACCESS_COARSE_LOCATION.getRequestCode());
            permissionsHelper.requestPermissions(PermissionTypeEnum.ACCESS_FINE_LOCATION.getRequestCode());
            permissionsHelper.requestPermissions(PermissionTypeEnum.ACTIVITY_PERMISSION.getRequestCode());
            permissionsHelper.requestPermissions(PermissionTypeEnum.BLUETOOTH.getRequestCode());
        } else {
            AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_ACCEPT_DRIVE_TERMS);
            driveManager.startSignUp(AcceptTermsFragment.this);
        }
    }

    /**
     * Checks if the user already read the terms
     *
     * @return - Boolean determining if the user already read the terms.
     */
    private Boolean hasReadTerms() {
        // Defaults to false when there are no arguments or the "readTerms" key is absent.
        boolean userReadTerms = false;

        Bundle args = getArguments();
        if (args != null) {
            userReadTerms = args.getBoolean("readTerms", false);
        }
        return userReadTerms;
    }

    /**
     * Open Drive Fragment
     */
    private void openDriveFragment() {
        // Acceptance is stored before the fragment is replaced, so the check in onErrorChanged and
        // the terms menu list both see it.
        sessionPrefs.setTermsDriveAccepted(true);
        ((MainActivity) requireActivity()).replaceMainFragment(new HDIDriveFragment());
    }

    @Override
    public void onViewDestroyed() {
        ((MainActivity) requireActivity()).hideToolbar();
    }

    /**
     * Only an exact report of page 6 enables the button. Nothing here disables it again, so it
     * stays enabled after the reader scrolls back.
     */
    @Override
    public void onPageScrolled(int page, float positionOffset) {
        //enables the accept button once page 6 is reached
        if (page == 6) {
            accept_btn.setEnabled(true);
        }
    }

    @Override
    public void onFragmentReady() {
        driveManager = new HdiDriveDashboardController(getContext());
        sessionPrefs = new SessionPreferences(getContext());

        // Opened with readTerms = true, the screen is read-only: the accept button is removed, so
        // acceptTerm cannot be reached.
        if (hasReadTerms()) {
            accept_btn.setVisibility(View.GONE);
        }
        // The API level picks which permission array the manager checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionsHelper = new PermissionManager(getActivity(), requiredPermissions);
        } else {
            permissionsHelper = new PermissionManager(getActivity(), fallbackPermissions);
        }
        // The PDF is set up last, because its scroll callback uses accept_btn.
        setupPdf();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateToolbarBadge() {

        // A null or "0" notification count styles the toolbar white. Any other value is parsed as
        // an int for the badge, and a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        String notification = new Auth(requireActivity()).getNotification();

        if (notification == null || notification.equalsIgnoreCase("0")) {
            ((MainActivity) requireActivity()).styleToolbarWhite();
        } else
            BadgeHelper.updateBadge((MainActivity) getActivity(), Integer.parseInt(notification));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.terms_btn_accept)
    void acceptTerm() {
        requestPermissions();
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The whole set is checked again instead of trusting this callback's grantResults alone,
        // because several separate requests were issued.
        if (permissionsHelper.arePermissionsGranted()) {

            driveManager.startSignUp(this);

        } else {

            //shows the settings dialog as soon as one permission was denied
            if (grantResults.length > 0) {

                // The first denied result shows the dialog, and the break stops a second dialog
                // for the same callback. An empty grantResults shows nothing.
                for (int grantResult : grantResults) {

                    if (grantResult != PackageManager.PERMISSION_GRANTED) {

                        DialogHelper.showConfirmDialog(
                                getContext(),
                                "Para utilizar o HDI Drive, precisamos que mantenha a sua localização com a permissão \"Sempre\", ativada.",
                                "Configurações",
                                openSettingsListener,
                                "Cancelar",
                                goToMainListener,
                                true);

                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onErrorChanged(Boolean error) {
        // Only a false error with terms not yet recorded opens the drive screen. Once acceptance
        // is stored, later success callbacks do not replace the fragment again.
        if (!error) {
            if (!sessionPrefs.isTermsDriveAccepted()) {
                openDriveFragment();
            }
        }
    }
}
