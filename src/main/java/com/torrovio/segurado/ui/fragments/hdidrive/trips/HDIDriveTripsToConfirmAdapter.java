/*
 * Builds one row for a trip awaiting confirmation, with buttons to confirm it as driver or as
 * passenger. A button click marks the trip checked, records the role code and opens a confirm
 * dialog. Confirming logs an analytics event and passes the one-trip list, the role code and the
 * ToggleCallback to HdiDriveDashboardController.confirmTrips. Cancelling logs a decline, unchecks
 * the trip and empties the list. bind must run before any click, because the click handlers and
 * the details link read trip.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.trips;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.hdidrive.HDIDriveShowDetails;
import com.torrovio.segurado.ui.fragments.hdidrive.HdiDriveDashboardController;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.ToggleCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardTravelToConfirmViewModel;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class HDIDriveTripsToConfirmAdapter {


    @BindView(R.id.btn_confirmAsDriver)
    Button btnConfirmAsDriver;

    @BindView(R.id.btn_confirmAsPassenger)
    Button btnConfirmAsPassenger;

    private View itemView;
    private AQuery viewHolder;
    private Context context;
    private HdiDriveDashboardController dialogPresenter;
    private DashboardTravelToConfirmViewModel trip;
    private ArrayList<DashboardTravelToConfirmViewModel> pendingTrips;
    /**
     * Starts empty, so the role checks log nothing until a button sets "5" or "15".
     */
    private String tripType;

    private ToggleCallback callback;

    public HDIDriveTripsToConfirmAdapter(Context context) {
        itemView =  LayoutInflater.from(context).inflate(R.layout.adapter_drive_confirm_trips, null);
        viewHolder = new AQuery(itemView);
        this.context = context;
        this.tripType = "";
        ButterKnife.bind(this, itemView);
        dialogPresenter = new HdiDriveDashboardController(context);
        bindClickListeners();
    }


    /**
     * Field initializers run before the constructor body, so both listeners exist by the time
     * bindClickListeners installs the button handlers.
     */
    private SweetAlertDialog.OnSweetClickListener driverConfirmListener = sDialog -> onDriverConfirmed(sDialog);

    private void onDriverConfirmed(SweetAlertDialog sDialog) {

        if (tripType.equals("5")) {
            AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_CONFIRM_TRIP_AS_DRIVER);
        } else if (tripType.equals("15")) {
            AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_CONFIRM_TRIP_AS_PASSENGER);
        }

        dialogPresenter.confirmTrips(pendingTrips, tripType, callback);
        sDialog.dismissWithAnimation();
    }

    /**
     * Used as the cancel listener in both dialogs, for driver and passenger alike.
     */
    private SweetAlertDialog.OnSweetClickListener passengerConfirmListener = sDialog -> onPassengerDeclined(sDialog);

    private void onPassengerDeclined(SweetAlertDialog sDialog) {

        if (tripType.equals("5")) {
            AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_DECLINE_TRIP_AS_DRIVER);
        } else if (tripType.equals("15")) {
            AnalyticsLogger.logHdiDriver(ParametersEnum.TAG_DECLINE_TRIP_AS_PASSENGER);
        }

        // setTripChecked refills pendingTrips with the trip, and the next line then discards that
        // list.
        setTripChecked(false);
        pendingTrips = new ArrayList<>();
        sDialog.dismissWithAnimation();
    }

    private void onConfirmAsDriverClicked(View v) {

        // The click continues only while the button reports itself clickable.
        if (v.isClickable()) {
            setTripChecked(true);
            // Set after setTripChecked but before the dialog opens, so onDriverConfirmed reads
            // this role.
            tripType = "5";
            DialogHelper.showConfirmDialog(context, context.getString(R.string.title_confirm_trip_as_driver), "Confirmar", driverConfirmListener,"Cancelar", passengerConfirmListener, false);
        }

    }

    private void onConfirmAsPassengerClicked(View v) {

        if (v.isClickable()) {
            setTripChecked(true);
            tripType = "15";
            DialogHelper.showConfirmDialog(context, context.getString(R.string.title_confirm_trip_as_passenger), "Confirmar", driverConfirmListener, "Cancelar", passengerConfirmListener, false);
        }

    }


    /**
     * Replaces the list rather than adding to it, so it holds exactly this trip; for example, a
     * repeated click still yields one entry.
     */
    private void setTripChecked(boolean checked) {

        trip.setCheckedTrip(checked);
        pendingTrips = new ArrayList<>();
        pendingTrips.add(trip);

    }

    private void bindClickListeners() {

            btnConfirmAsDriver.setOnClickListener(v -> onConfirmAsDriverClicked(v));

            btnConfirmAsPassenger.setOnClickListener(v -> onConfirmAsPassengerClicked(v));
    }

    public View getView() {
        return itemView;
    }

    /**
     * Stores the trip and callback that later clicks use; unlike HDIDriveTripsAdapter, it does not
     * touch the checked state or call the callback.
     */
    public View bind(DashboardTravelToConfirmViewModel viewModel, ToggleCallback callback) {
        this.trip = viewModel;
        this.callback = callback;
        this.viewHolder.id(R.id.hdidrive_trip_day).text(viewModel.getDayStart());
        this.viewHolder.id(R.id.hdidrive_trip_month).text(viewModel.getMounthStart());
        this.viewHolder.id(R.id.hdidrive_hour_start).text(viewModel.getHourStart() + ":" + viewModel.getMinuteStart());
        this.viewHolder.id(R.id.hdidrive_hour_end).text(viewModel.getHourEnd() + ":" + viewModel.getMinuteEnd());
        this.viewHolder.id(R.id.hdidrive_home_place).text(viewModel.getLocationStart());
        this.viewHolder.id(R.id.hdidrive_arrived_place).text(viewModel.getLocationEnd());

        return getView();
    }

    /**
     * Opens the details screen for the bound trip; FLAG_ACTIVITY_CLEAR_TOP closes any activities
     * above an existing instance in the task.
     */
    @OnClick(R.id.show_details)
    void showTripsDetails() {
        Intent intent = new Intent(context, HDIDriveShowDetails.class);
        intent.putExtra("journeyID", trip.getIdJourney());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
