/*
 * Builds a dashboard with two tabs: a main panel and a trips panel. Each tab has a button and a
 * container. onFragmentReady creates both child fragments and the controller, then
 * checkReloadArguments picks a path. A reload argument loads the dashboard data directly.
 * Otherwise the fragment checks runtime permissions and, once they are granted, calls initialize
 * on the controller with this fragment as its LoadingCallback; onLoadingChanged(false) then loads
 * the data. When the data arrives, showSection marks one tab and swaps its child fragment in after
 * a short timer, passing the view model as an argument. Denied permissions show a dialog that
 * leads to the app settings or back to MainActivity.
 */
package com.torrovio.segurado.ui.fragments.hdidrive;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.DashboardCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.LoadingCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardViewModel;
import com.torrovio.segurado.ui.permissions.PermissionManager;
import com.torrovio.segurado.ui.permissions.PermissionTypeEnum;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.AppConfig2;
import cn.pedant.SweetAlert.SweetAlertDialog;

import ui.base.BaseActivity;
import br.mobile.app.ui.fragments.listeners.PermissionResultListener;
import app.core.ui.view.fragment.base.BaseFragment;

public class HDIDriveFragment extends BaseFragment implements LoadingCallback, PermissionResultListener {
    @BindView(R.id.container_dash_drive) View containerDashDrive;
    @BindView(R.id.container_dash_trips) View containerDashTrips;
    @BindView(R.id.btn_dash_drive) Button btnDashDrive;
    @BindView(R.id.btn_dash_trips) Button btnDashTrips;

    private HDIDrivePanelDashboardFragment drivePanelFragment;
    private HDIDriveTripsDashboardFragment tripsDashboardFragment;
    private HdiDriveDashboardController dashboardPresenter;

    private DashboardViewModel dashboardViewModel;
    /**
     * When true, the loaded dashboard opens on the trips tab instead of the main one; it is reset
     * to false at the start of each checkReloadArguments call.
     */
    private boolean reloadTripsPending;
    /**
     * Holds the last permission dialog, so onResume and onPermissionsResult can skip stacking a
     * second one while it is still showing.
     */
    private SweetAlertDialog alertDialog;

    private PermissionManager permissionsHelper;
    /**
     * The set used from API 29 (Q) adds ACTIVITY_PERMISSION and the ACCESS_* location entries to
     * the legacy set; requestPermissions picks one by SDK level.
     */
    private PermissionTypeEnum[] permissionsAndroidQ;
    private PermissionTypeEnum[] permissionsLegacy;

    public HDIDriveFragment() {
        super(R.layout.fragment_drive_dashboard, R.string.title_drive);

        this.permissionsAndroidQ = new PermissionTypeEnum[]{
                PermissionTypeEnum.READ_EXTERNAL_STORAGE, PermissionTypeEnum.WRITE_EXTERNAL_STORAGE,
                PermissionTypeEnum.CORSE_LOCATION, PermissionTypeEnum.FINE_LOCATION, PermissionTypeEnum.ACTIVITY_PERMISSION,
                PermissionTypeEnum.ACCESS_COARSE_LOCATION, PermissionTypeEnum.ACCESS_FINE_LOCATION, PermissionTypeEnum.READ_PHONE_STATE
        };

        this.permissionsLegacy = new PermissionTypeEnum[]{
                PermissionTypeEnum.READ_EXTERNAL_STORAGE, PermissionTypeEnum.WRITE_EXTERNAL_STORAGE,
                PermissionTypeEnum.CORSE_LOCATION, PermissionTypeEnum.FINE_LOCATION, PermissionTypeEnum.READ_PHONE_STATE
        };
    }

    public enum Sections {
        MAIN_DASHBOARD,
        TRIPS_DASHBOARD
    }

    /**
     * Puts both buttons back to the green background and hides both containers, so showSection can
     * then highlight exactly one tab.
     */
    private void resetSectionButtons() {
        btnDashDrive.setBackgroundColor(getResources().getColor(R.color.colorNewGreen));
        btnDashTrips.setBackgroundColor(getResources().getColor(R.color.colorNewGreen));
        containerDashDrive.setVisibility(View.GONE);
        containerDashTrips.setVisibility(View.GONE);
    }

    private void loadDashboardData() {
        // The callback stores the model for the tab buttons, hides the progress indicator and
        // opens a section.
        dashboardPresenter.loadDashboard(this.getContext(), new DashboardCallback() {
            @Override
            public void onDashboardLoaded(DashboardViewModel dashboard, Boolean isCached) {
                System.out.println("getValuesFromLexis");
                dashboardViewModel = dashboard;
                dashboardPresenter.hideProgress();

                // isCached is not used; the section depends only on reloadTripsPending.
                if(reloadTripsPending) {
                    showSection(Sections.TRIPS_DASHBOARD, dashboardViewModel);
                } else {
                    showSection(Sections.MAIN_DASHBOARD, dashboardViewModel);
                }
            }
        });
    }

    private SweetAlertDialog.OnSweetClickListener settingsClickListener = sweetAlertDialog -> openAppSettings(sweetAlertDialog);
    private SweetAlertDialog.OnSweetClickListener cancelClickListener = sweetAlertDialog -> openMainActivity(sweetAlertDialog);

    private void openAppSettings(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the settings screen open this app's own details page, where the
        // user can change its permissions.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void openMainActivity(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // finished and it comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void checkReloadArguments() {
        reloadTripsPending = false;

        // "reloadTrips" is checked first, so it wins when both keys are present. A true value
        // loads the data but leaves reloadTripsPending false, so the main tab shows. A false value
        // loads nothing.
        if (this.getArguments() != null && this.getArguments().containsKey("reloadTrips")) {
            Bundle arguments = getArguments();
            Boolean reloadTripsFlag = arguments.getBoolean("reloadTrips");

            if (reloadTripsFlag) {
                loadDashboardData();
            }
        } else if (this.getArguments() != null && this.getArguments().containsKey("reloadTripsConfirmed")) {
            // The flag is copied into reloadTripsPending. For example, true loads the data and
            // then opens the trips tab; false leaves the screen empty.
            Bundle arguments = getArguments();
            Boolean reloadTripsConfirmedFlag = arguments.getBoolean("reloadTripsConfirmed");
            reloadTripsPending = reloadTripsConfirmedFlag;

            if (reloadTripsPending) {
                loadDashboardData();
            }
        } else {
            // Reached when there are no arguments or neither key is set, as on a normal first
            // open.
            requestPermissions();
        }
    }

    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
           this.permissionsHelper = new PermissionManager(getActivity(), permissionsAndroidQ);
        } else {
           this.permissionsHelper = new PermissionManager(getActivity(), permissionsLegacy);
        }

       // All permissions in the chosen set are granted, so the controller starts straight away.
       if (this.permissionsHelper.arePermissionsGranted()){
           dashboardPresenter.initialize(this);
       } else {
           // Each permission is requested with its own request code; the answers come back through
           // onPermissionsResult.
           this.permissionsHelper.requestPermissions(PermissionTypeEnum.READ_EXTERNAL_STORAGE.getRequestCode());
           this.permissionsHelper.requestPermissions(PermissionTypeEnum.WRITE_EXTERNAL_STORAGE.getRequestCode());
           this.permissionsHelper.requestPermissions(PermissionTypeEnum.CORSE_LOCATION.getRequestCode());
           this.permissionsHelper.requestPermissions(PermissionTypeEnum.FINE_LOCATION.getRequestCode());
           this.permissionsHelper.requestPermissions(PermissionTypeEnum.READ_PHONE_STATE.getRequestCode());
           this.permissionsHelper.requestPermissions(PermissionTypeEnum.ACCESS_COARSE_LOCATION.getRequestCode());
           this.permissionsHelper.requestPermissions(PermissionTypeEnum.ACCESS_FINE_LOCATION.getRequestCode());
           this.permissionsHelper.requestPermissions(PermissionTypeEnum.ACTIVITY_PERMISSION.getRequestCode());
           this.permissionsHelper.requestPermissions(PermissionTypeEnum.BLUETOOTH.getRequestCode());
       }
    }

    private void showSectionDelayed(final Fragment fragment, final int containerId, final DashboardViewModel viewModel) {
        // The timer runs once, firing onFinish about 100 ms later; onTick is empty.
        new CountDownTimer(100, 100) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {
                BaseActivity baseActivity = (MainActivity)getActivity();
                // The fragment may have been detached during the delay; in that case there is no
                // activity to swap fragments into.
                if (baseActivity == null) {
                    return;
                }
                Bundle arguments = new Bundle();
                // The child fragment reads this key in its onFragmentReady. New arguments are set
                // on each call, so the reused fragment always gets the latest model.
                arguments.putSerializable("dashboardViewModel", viewModel);
                fragment.setArguments(arguments);
                baseActivity.replaceFragmentFade(fragment, containerId);
            }
        }.start();
    }

    @Override
    public void onViewDestroyed() {}

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The bug tracker menu is inflated only in the homolog environment.
        if (AppConfig2.getEnvironment() == AppConfig2.homologEnvironment) {
            inflateMenu(R.menu.bug_tracker, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onLoadingChanged(Boolean isLoading) {
        // Only the switch to not-loading triggers a load; true is ignored.
        if (!isLoading) {
            loadDashboardData();
        }
    }

    @Override
    public void onFragmentReady() {
        // Without setHasOptionsMenu, onCreateOptionsMenu is not called. The two child fragments
        // are created once here and reused by every showSection call.
        setHasOptionsMenu(true);
        drivePanelFragment = new HDIDrivePanelDashboardFragment();
        tripsDashboardFragment = new HDIDriveTripsDashboardFragment();
        dashboardPresenter = new HdiDriveDashboardController(getContext());
        checkReloadArguments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True is returned for every item, so all selections are consumed here, even those that
        // open nothing.
        if (item.getItemId() == R.id.bug_tracker) {
            if (AppConfig2.getEnvironment() == AppConfig2.homologEnvironment) {
                dashboardPresenter.openBugTracker();
            }
        }
        return true;
    }

    @Override
    public void openDriverScreen() {
        Auth auth = new Auth(requireActivity());
        String notifications = auth.getNotification();

        // Any non-null count other than "0" sets the badge, which means the string must parse as
        // an int. A null or "0" count instead styles the toolbar white.
        if (notifications != null && !notifications.equalsIgnoreCase("0")) {
            BadgeHelper.updateBadge((MainActivity) getActivity(), Integer.parseInt(notifications));
        } else {
            ((MainActivity) getActivity()).styleToolbarWhite();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the check on each resume catches permissions granted in the settings screen,
        // except while the dialog is still up.
        if (alertDialog == null || !alertDialog.isShowing()) {
            requestPermissions();
        }
    }

    // Toggle dashboard
    public void showSection(Sections section, DashboardViewModel viewModel) {
        // Clearing both tabs first makes sure exactly one tab is visible and highlighted
        // afterwards.
        resetSectionButtons();

        switch (section) {
            case MAIN_DASHBOARD:
                containerDashDrive.setVisibility(View.VISIBLE);
                btnDashDrive.setBackgroundResource(R.drawable.button_red_line_bottom);
                showSectionDelayed(drivePanelFragment, R.id.container_dash_drive, viewModel);
                break;
            case TRIPS_DASHBOARD:
                containerDashTrips.setVisibility(View.VISIBLE);
                btnDashTrips.setBackgroundResource(R.drawable.button_red_line_bottom);
                showSectionDelayed(tripsDashboardFragment, R.id.container_dash_trips, viewModel);
                break;
        }
    }

    /**
     * The click is wired in HDIDriveFragment_ViewBinding; it reuses the last loaded model, which
     * is null until the first load finishes.
     */
    @OnClick(R.id.btn_dash_drive) void openMainDashboard() {
        showSection(Sections.MAIN_DASHBOARD, dashboardViewModel);
    }

    @OnClick(R.id.btn_dash_trips) void openTripsDashboad() {
        showSection(Sections.TRIPS_DASHBOARD, dashboardViewModel);
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0) {
            // A result other than 0 (PERMISSION_GRANTED) shows the dialog at most once, and break
            // stops the scan after the first denial.
            for (int result : grantResults) {
                if (result != 0) {
                    if (alertDialog == null || !alertDialog.isShowing()) {
                        alertDialog = DialogHelper.showConfirmDialog(
                                this.getContext(),
                                "Para utilizar o HDI Drive, precisamos que mantenha a sua localização com a permissão \"Sempre\", ativada.",
                                "Configurações",
                                settingsClickListener,
                                "Cancelar",
                                cancelClickListener,
                                true);
                    }
                    break;
                }
            }
        }

        // The whole set is checked again whether or not a dialog was shown, so a final grant still
        // starts the controller.
        if(permissionsHelper.arePermissionsGranted()){
            dashboardPresenter.initialize(this);
        }
    }
}
