/*
 * Shows a dashboard of trips waiting for confirmation, plus a driver/passenger history tab, all
 * read from a DashboardViewModel passed in the fragment arguments. onFragmentReady builds the
 * pending-trip cards, sets up the select-all switch and opens the driver tab. The switch sets
 * every travel's checked flag. onAction and updateSelectedCount turn the count of checked flags
 * into the label text and the visibility of the confirm buttons. A confirm button stores a code in
 * tripCode before its dialog opens. The dialog handlers read that code for analytics and, on
 * confirm, pass the checked travels and the code to HdiDriveDashboardController.
 */
package com.torrovio.segurado.ui.fragments.hdidrive;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.ActionCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.ToggleCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.trips.HDIDriveTripsAdapter;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardTravelToConfirmViewModel;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardViewModel;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.core.ui.view.fragment.base.BaseFragment;

import java.util.ArrayList;

/**
 * Acts as both ActionCallback and ToggleCallback: it passes itself to every trip card it builds
 * and to the controller's confirmTrips call, then reacts through onAction and onToggled.
 */
public class HDIDriveTripsDashboardFragment extends BaseFragment implements ActionCallback, ToggleCallback {
    /**
     * Chooses which history list showSection draws into tripsConfirmed and which tab button it
     * highlights.
     */
    public enum Sections {DRIVER, PASSENGER}
    /**
     * Null until onFragmentReady reads it from the arguments; every list method except setupSwitch
     * checks it for null first.
     */
    private DashboardViewModel viewModel;
    private HdiDriveDashboardController confirmHelper;

    /**
     * Holds "5" after the driver confirm button and "15" after the passenger one; both dialog
     * handlers compare against exactly these two values, and confirmSelectedTrips forwards it
     * unchanged.
     */
    private String tripCode;

    /**
     * Holds one card per travel awaiting confirmation, built by showPendingTrips and rebuilt by
     * setAllTripsChecked.
     */
    @BindView(com.torrovio.segurado.R.id.drive_cards_confirms) LinearLayout cardsConfirmTrips;
    /**
     * Holds the history cards for the tab opened last; the tab click handlers clear it before
     * refilling.
     */
    @BindView(com.torrovio.segurado.R.id.drive_cards_confirmed) LinearLayout tripsConfirmed;
    /**
     * Container for the confirm buttons, shown only while at least one travel is checked.
     */
    @BindView(com.torrovio.segurado.R.id.layout_buttons_confirm_trips) LinearLayout showButtonsToConfirmTrips;
    @BindView(R.id.btn_trips_driver) Button btnDriver;
    @BindView(R.id.btn_trips_passenger) Button btnPassenger;
    /**
     * Select-all switch; setupSwitch attaches its listener only when there are travels.
     */
    @BindView(R.id.switch1) Switch aSwitch;
    @BindView(R.id.tv_count_trips_selected) TextView tvCountTrips;
    /**
     * The code must be set before the dialog opens, because both listeners read tripCode when the
     * user answers.
     */
    @OnClick(R.id.btn_drive_confirm_as_driver) void confirmAsDriver() {
        tripCode = "5";
        final SweetAlertDialog.OnSweetClickListener onConfirmClick = (dialog) -> handleConfirmTrips(dialog);
        final SweetAlertDialog.OnSweetClickListener onDeclineClick = (dialog) -> handleDeclineTrips(dialog);

        DialogHelper.showConfirmDialog(getContext(), getString(R.string.title_confirm_trip_as_driver), "Confirmar", onConfirmClick, "Cancelar", onDeclineClick, false);
    }
    /**
     * Same flow as confirmAsDriver, but with code "15" and the passenger title.
     */
    @OnClick(R.id.btn_drive_confirm_as_passenger) void confirmAsPassenger() {
        tripCode = "15";
        final SweetAlertDialog.OnSweetClickListener onConfirmClick = (dialog) -> handleConfirmTrips(dialog);
        final SweetAlertDialog.OnSweetClickListener onDeclineClick = (dialog) -> handleDeclineTrips(dialog);

        DialogHelper.showConfirmDialog(getContext(), getString(R.string.title_confirm_trip_as_passenger), "Confirmar", onConfirmClick, "Cancelar", onDeclineClick, false);
    }
    @BindView(com.torrovio.segurado.R.id.scrollView) ScrollView scrollView;

    /**
     * List passed to confirmTrips; confirmSelectedTrips appends the checked travels to it, and
     * onFragmentReady and handleDeclineTrips replace it with an empty list.
     */
    private ArrayList<DashboardTravelToConfirmViewModel> travelsToConfirm;

    public HDIDriveTripsDashboardFragment() {
        super(com.torrovio.segurado.R.layout.fragment_drive_trips_dashboard, com.torrovio.segurado.R.string.title_drive);
    }

    /**
     * Greys out both tabs so that showSection can then mark only the chosen one green.
     */
    private void resetTabStyles(){
        btnDriver.setBackgroundResource(com.torrovio.segurado.R.drawable.button_grey_line_button);
        btnPassenger.setBackgroundResource(com.torrovio.segurado.R.drawable.button_grey_line_button);
        btnDriver.setTextColor(getResources().getColor(R.color.colorGreyDarkHDI));
        btnPassenger.setTextColor(getResources().getColor(R.color.colorGreyDarkHDI));
    }

    /**
     * Counts travels whose checked flag is set. With three travels and two checked, the label
     * shows 2 and the buttons appear; with none checked, the buttons hide. A null or empty list
     * leaves both label and buttons untouched.
     */
    private void updateSelectedCount(){
        int count = 0;
        if (viewModel != null && viewModel.getAllTravels() != null && viewModel.getAllTravels().size() > 0) {
            for (DashboardTravelToConfirmViewModel historicJourneyViewModel :
                    viewModel.getAllTravels()) {

                if(historicJourneyViewModel.getCheckedTrip()){
                    count++;
                }
            }
            showConfirmButtons(count != 0);
            tvCountTrips.setText(String.format("Total de viagens selecionadas(%d)", count));
        }
    }

    /**
     * Logs the driver or passenger confirm tag according to tripCode (any other code logs
     * nothing), then sends the checked trips before closing the dialog.
     */
    private void handleConfirmTrips(SweetAlertDialog dialog){
        if(tripCode.equals("5")) {
            AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_CONFIRM_TRIP_AS_DRIVER);
        }else if(tripCode.equals("15")){
            AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_CONFIRM_TRIP_AS_PASSENGER);
        }

        confirmSelectedTrips();
        dialog.dismissWithAnimation();
    }

    /**
     * After logging the decline, it unchecks every travel, which rebuilds the cards and, through
     * updateSelectedCount, hides the buttons; it then starts travelsToConfirm afresh.
     */
    private void handleDeclineTrips(SweetAlertDialog dialog){
        if(tripCode.equals("5")) {
            AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_DECLINE_TRIP_AS_DRIVER);
        }else if(tripCode.equals("15")){
            AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_DECLINE_TRIP_AS_PASSENGER);
        }

        setAllTripsChecked(false);
        travelsToConfirm = new ArrayList<>();
        dialog.dismissWithAnimation();
    }

    /**
     * Writes the flag to every travel, redraws the pending cards so they reflect it, and recounts
     * the selection; with no travels it does nothing.
     */
    private void setAllTripsChecked(boolean checked){
        if(viewModel!= null && viewModel.getAllTravels() != null && viewModel.getAllTravels().size() > 0){
            for (DashboardTravelToConfirmViewModel historicJourneyViewModel :
                    viewModel.getAllTravels()) {
                historicJourneyViewModel.setCheckedTrip(checked);
            }

            //Remove Views
            cardsConfirmTrips.removeAllViews();
            // showPendingTrips only appends, so without the removeAllViews above, each call would
            // duplicate every card.
            showPendingTrips();
            updateSelectedCount();
        }
    }

    /**
     * Expects viewModel to be set, since it is read here without a null check. When travels exist,
     * the switch is enabled and passes its new state straight to setAllTripsChecked; otherwise it
     * is disabled and gets no listener.
     */
    private void setupSwitch(){
        if(viewModel.getAllTravels() != null && viewModel.getAllTravels().size() > 0){
            aSwitch.setEnabled(true);
            aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    if(checked){
                        HDIDriveTripsDashboardFragment.this.setAllTripsChecked(true);
                    }else{
                        HDIDriveTripsDashboardFragment.this.setAllTripsChecked(false);
                    }
                }
            });
        }else{
            aSwitch.setEnabled(false);
        }
    }

    /**
     * Appends the checked travels, then always calls confirmTrips with the list, tripCode and this
     * fragment, even when there are no travels.
     */
    private void confirmSelectedTrips(){
        if(viewModel!= null && viewModel.getAllTravels() != null && viewModel.getAllTravels().size() > 0){
            for (DashboardTravelToConfirmViewModel historicJourneyViewModel :
                    viewModel.getAllTravels()) {
                if(historicJourneyViewModel.getCheckedTrip()){
                    travelsToConfirm.add(historicJourneyViewModel);
                }
            }

        }
        confirmHelper.confirmTrips(travelsToConfirm, tripCode, this);
    }

    /**
     * Appends one card per driver journey, bound with true, and fades the container in; a null or
     * empty list draws and animates nothing.
     */
    private void showDriverHistory(){
        if(viewModel != null && viewModel.getDriverHistoricJourneys() != null && viewModel.getDriverHistoricJourneys().size() > 0) {


            for (DashboardTravelToConfirmViewModel historicJourneyViewModel :
                    viewModel.getDriverHistoricJourneys()) {

                tripsConfirmed.addView(new HDIDriveTripsAdapter(getContext()).bind(historicJourneyViewModel, true, this));

            }
            tripsConfirmed.startAnimation(AnimationUtils.loadAnimation(getContext(), com.torrovio.segurado.R.anim.fadein));
        }
    }

    /**
     * Passenger counterpart of showDriverHistory, using the same container.
     */
    private void showPassengerHistory(){
        if(viewModel != null && viewModel.getPassengerHistoricJourneys() != null && viewModel.getPassengerHistoricJourneys().size() > 0) {


            for (DashboardTravelToConfirmViewModel historicJourneyViewModel :
                    viewModel.getPassengerHistoricJourneys()) {

                tripsConfirmed.addView(new HDIDriveTripsAdapter(getContext()).bind(historicJourneyViewModel, true, this));

            }
            tripsConfirmed.startAnimation(AnimationUtils.loadAnimation(getContext(), com.torrovio.segurado.R.anim.fadein));
        }
    }

    /**
     * Appends one card per pending travel, bound with false; callers must clear cardsConfirmTrips
     * first to avoid duplicates.
     */
    private void showPendingTrips(){
        if(viewModel != null && viewModel.getAllTravels() != null && viewModel.getAllTravels().size() > 0) {

            for (DashboardTravelToConfirmViewModel historicJourneyViewModel :
                    viewModel.getAllTravels()) {

                cardsConfirmTrips.addView(new HDIDriveTripsAdapter(getContext()).bind(historicJourneyViewModel, false, this));

            }
        }
    }

    /**
     * Every call replays an animation, top-in when showing and bottom-in when hiding, even when
     * visibility did not change.
     */
    private void showConfirmButtons(boolean show){
        showButtonsToConfirmTrips.setVisibility(show ? View.VISIBLE : View.GONE);
        showButtonsToConfirmTrips.startAnimation(
                AnimationUtils.loadAnimation(getContext(), show ? com.torrovio.segurado.R.anim.top_in_animation : com.torrovio.segurado.R.anim.bottom_in_animation)
        );
        // A fresh MATCH_PARENT by WRAP_CONTENT params object; only the shown state adds a
        // 130-pixel bottom margin, so hiding resets the margin to zero.
        final LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if(show){
            layoutParam.setMargins(0, 0, 0, 130);
            scrollView.setLayoutParams(layoutParam);
        }else {
            scrollView.setLayoutParams(layoutParam);
        }
    }

    /**
     * Recounts through updateSelectedCount, so with no travels the label and buttons stay as they
     * were.
     */
    @Override
    public void onAction(){
        //Update Label Selected Trips

        //Display the buttons to confirm the trips (Confirm & Cancel)
        updateSelectedCount();
    }

    /**
     * The arguments must exist and hold a DashboardViewModel under "dashboardViewModel", or the
     * first line throws. The later steps rely on viewModel and the empty list being set first.
     */
    @Override
    public void onFragmentReady() {
        viewModel = (DashboardViewModel) getArguments().getSerializable("dashboardViewModel");
        confirmHelper = new HdiDriveDashboardController(getContext());

        // On first setup no listener is attached yet, so this reset does not trigger
        // setAllTripsChecked.
        aSwitch.setChecked(false);

        travelsToConfirm = new ArrayList<>();

        showPendingTrips();

        // Switch Logic
        setupSwitch();

        // On click driver button action
        showSection(Sections.DRIVER);
    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void releaseResources() {

    }

    /**
     * Does not clear tripsConfirmed, so calling it without the tab handlers' removeAllViews stacks
     * cards from both lists.
     */
    public void showSection(Sections section) {
        resetTabStyles();
        switch (section) {
            case DRIVER:
                btnDriver.setBackgroundResource(R.drawable.button_green_line_bottom);
                btnDriver.setTextColor(getResources().getColor(R.color.colorGreenHDI));
                showDriverHistory();
                break;
            case PASSENGER:
                btnPassenger.setBackgroundResource(R.drawable.button_green_line_bottom);
                btnPassenger.setTextColor(getResources().getColor(R.color.colorGreenHDI));
                showPassengerHistory();
                break;
        }
    }

    /**
     * Clears the history before showSection appends the driver cards, so switching tabs replaces
     * the cards instead of adding to them.
     */
    @OnClick(R.id.btn_trips_driver) void showDriverTrips() {
        tripsConfirmed.removeAllViews();
        showSection(HDIDriveTripsDashboardFragment.Sections.DRIVER);
    }

    @OnClick(R.id.btn_trips_passenger) void showPassengerTrips() {
        tripsConfirmed.removeAllViews();
        showSection(HDIDriveTripsDashboardFragment.Sections.PASSENGER);
    }

    /**
     * Only true replaces the main screen, with a new HDIDriveFragment flagged
     * "reloadTripsConfirmed"; false leaves the dashboard as it is. A null Boolean throws when
     * unboxed, and the result of getActivity() must be a MainActivity or the cast throws.
     */
    @Override
    public void onToggled(Boolean reloadTrips) {
        if(reloadTrips) {
            MainActivity activity = (MainActivity) getActivity();
            Fragment fragment = new HDIDriveFragment();

            Bundle bundle = new Bundle();
            bundle.putBoolean("reloadTripsConfirmed", true);
            fragment.setArguments(bundle);

            activity.replaceMainFragment(fragment);
        }
    }
}
