/*
 * Builds and fills one row view for a trip, with a checkbox for selecting the trip and links to
 * its details screen. The constructor inflates the row, binds its views and attaches the checkbox
 * listener. bind then copies the trip's dates, times and places into the row and syncs the
 * checkbox with the trip's checked state. Every checked-state change is written back to the trip
 * and reported through the ActionCallback passed to bind.
 */
package com.torrovio.segurado.ui.fragments.hdidrive.trips;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.hdidrive.HDIDriveShowDetails;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.ActionCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardTravelToConfirmViewModel;

import com.androidquery.AQuery;

public class HDIDriveTripsAdapter {

    @BindView(R.id.checkbox_confirm_trip)
    CheckBox checkBox;

    private DashboardTravelToConfirmViewModel trip;
    private View itemView;
    private AQuery viewHolder;
    private ActionCallback callback;
    private Context context;

    public HDIDriveTripsAdapter(Context context) {
        // The row is inflated without a parent, so the root's layout_ attributes are not applied
        // until a caller attaches it.
        itemView =  LayoutInflater.from(context).inflate(R.layout.adapter_drive_all_trips, null);
        viewHolder = new AQuery(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        bindCheckBoxListener();
    }

    /**
     * A user tap fires the listener once, and setChecked then sees no change. When bind passes a
     * state that differs from the checkbox, setChecked fires the listener, which re-enters this
     * method, so onAction runs twice.
     */
    private void setTripChecked(boolean checked) {
        trip.setCheckedTrip(checked);
        checkBox.setChecked(checked);
        callback.onAction();
    }

    private void openTripDetails() {
        Intent intent = new Intent(context, HDIDriveShowDetails.class);
        intent.putExtra("journeyID", trip.getIdJourney());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void bindCheckBoxListener() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                setTripChecked(isChecked);
            }
        });
    }

    public View getView() {
        return itemView;
    }

    public View bind(DashboardTravelToConfirmViewModel viewModel, Boolean showDetails, ActionCallback callback) {
        this.trip = viewModel;
        this.viewHolder.id(R.id.hdidrive_trip_day).text(viewModel.getDayStart());
        this.viewHolder.id(R.id.hdidrive_trip_month).text(viewModel.getMounthStart());
        this.viewHolder.id(R.id.hdidrive_hour_start).text(viewModel.getHourStart() + ":" + viewModel.getMinuteStart());
        this.viewHolder.id(R.id.hdidrive_hour_end).text(viewModel.getHourEnd() + ":" + viewModel.getMinuteEnd());
        this.viewHolder.id(R.id.hdidrive_home_place).text(viewModel.getLocationStart());
        this.viewHolder.id(R.id.hdidrive_arrived_place).text(viewModel.getLocationEnd());

        // When this is false, visibility stays as the layout or an earlier bind left it.
        if( showDetails ) {
            this.viewHolder.id(R.id.check_trip_and_details).visibility(View.GONE);
            this.viewHolder.id(R.id.show_details).visibility(View.VISIBLE);
        }

        // This must be set before setTripChecked, which calls onAction on it.
        this.callback = callback;
        setTripChecked(viewModel.getCheckedTrip());
        return getView();
    }

    @OnClick(R.id.show_details) void showTripsDetails() {
        openTripDetails();
    }

    @OnClick(R.id.trips_details) void showTripsDetailsByCheckBox() {
        openTripDetails();
    }
}
