/*
 * Fills the main dashboard panel from a DashboardViewModel passed under "dashboardViewModel", the
 * key HDIDriveFragment.showSectionDelayed sets. onFragmentReady reads the model and fills three
 * blocks: the general score with animated progress, one card per trip to confirm, and trip
 * statistics. Each block becomes visible only when the model is present. The cards call back
 * through ToggleCallback; onToggled(true) replaces the main fragment with a new HDIDriveFragment
 * whose "reloadTrips" argument makes it reload the dashboard data.
 */
package com.torrovio.segurado.ui.fragments.hdidrive;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.ToggleCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.trips.HDIDriveTripsToConfirmAdapter;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardTravelToConfirmViewModel;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardViewModel;

import ui.base.BaseActivity;
import app.core.ui.view.fragment.base.BaseFragment;

public class HDIDrivePanelDashboardFragment extends BaseFragment implements ToggleCallback {
    @BindView(R.id.title_trips_total) TextView tv_totalOfTrips;
    @BindView(R.id.title_days_total) TextView tv_totalOfDays;
    @BindView(R.id.title_distance_total) TextView tv_totalOfDistance;

    @BindView(R.id.tv_progress_value) TextView tv_progressBarValue;
    @BindView(R.id.title_max_speed_total) TextView tv_speed;
    @BindView(R.id.title_excess_speed_total) TextView tv_excess_speed;
    @BindView(R.id.title_sudden_braking_total) TextView tv_sudden_braking;
    @BindView(R.id.title_wheel_distraction_total) TextView tv_wheel_distraction;
    @BindView(R.id.title_night_direction_total) TextView tv_night_direction;

    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.layout_general_scores) LinearLayout layout_general_scores;
    @BindView(R.id.layout_cards_confirm_trips) LinearLayout layout_cards_confirm_trips;
    @BindView(R.id.layout_trips) LinearLayout layout_trips;

    @BindView(R.id.drive_cards_confirms_table) LinearLayout cardsConfirmTrips;

    private DashboardViewModel dashboard;

    public HDIDrivePanelDashboardFragment() {
        super(R.layout.fragment_drive_panel_dashboard, R.string.title_drive);
    }

    private void animateScore(ProgressBar progressBar, TextView textView, int score) {
        // For example, with score 80 the text counts 0 to 80 over 2000 ms starting at once. The
        // bar moves from its current progress to 80 over 2000 ms after a 1000 ms delay, so the
        // text finishes about a second before the bar.
        int animationDuration = 2000;
        // PropertyAnimation
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", score);

        // Animação da progress bar
        animation.setDuration(animationDuration);
        animation.setStartDelay(1000);
        animation.start();

        // Animação do texto
        ValueAnimator va = ValueAnimator.ofInt(0, score);
        va.setDuration(animationDuration);
        va.addUpdateListener(animation1 -> textView.setText(animation1.getAnimatedValue().toString()));
        va.start();
    }

    @Override
    public void onFragmentReady() {
        // getArguments must be non-null here; the parent always sets them before swapping this
        // fragment in.
        dashboard = (DashboardViewModel) getArguments().getSerializable("dashboardViewModel");
        bindGeneralScores();
        bindTripsToConfirm();
        bindTripStats();
    }

    private void bindGeneralScores() {
        if (dashboard != null) {
            layout_general_scores.setVisibility(View.VISIBLE);
            tv_totalOfTrips.setText(String.valueOf(dashboard.getTravelCount()));
            tv_totalOfDays.setText(String.valueOf(dashboard.getDayCount()));
            tv_totalOfDistance.setText(String.valueOf(dashboard.getKmsCount()));
            this.animateScore(progressBar, tv_progressBarValue, dashboard.getScore());
        }
    }

    private void bindTripStats() {
        if (dashboard != null) {
            layout_trips.setVisibility(View.VISIBLE);
            String speedingString = String.valueOf(dashboard.getSpeeding());
            // The speeding value gets a unit suffix; for example, 120 is shown as "120 km/h".
            tv_speed.setText(String.format("%s km/h", speedingString));
            tv_excess_speed.setText(String.valueOf(dashboard.getAverageSpeed()));
            tv_sudden_braking.setText(String.valueOf(dashboard.getHardBraking()));
            tv_wheel_distraction.setText(String.valueOf(dashboard.getNotHandsFree()));
            tv_night_direction.setText(String.valueOf(dashboard.getEveningNightDriving()));
        }
    }

    private void bindTripsToConfirm() {
        // The card block appears only for a non-null, non-empty list. Each trip gets its own view,
        // built by the adapter and appended to the table in list order.
        if (dashboard != null && dashboard.getPrincipalTravelsToConfirm() != null && dashboard.getPrincipalTravelsToConfirm().size() > 0) {
            layout_cards_confirm_trips.setVisibility(View.VISIBLE);

            for (DashboardTravelToConfirmViewModel tripToConfirm : dashboard.getPrincipalTravelsToConfirm()) {
                HDIDriveTripsToConfirmAdapter customView = new HDIDriveTripsToConfirmAdapter(this.getContext());
                // This fragment is passed as the ToggleCallback, so a card's toggle reaches
                // onToggled below.
                View customLayout = customView.bind(tripToConfirm, this);
                cardsConfirmTrips.addView(customLayout);
            }
        }
    }

    @Override
    public void onViewDestroyed() {}

    @Override
    public void openDriverScreen() {}

    @Override
    public void onToggled(Boolean canOpen) {
        // A false value leaves the screen unchanged.
        if (canOpen) {
            BaseActivity baseActivity = (MainActivity)getActivity();
            Fragment fragment = new HDIDriveFragment();
            Bundle arguments = new Bundle();
            // In the new parent, "reloadTrips" true loads the dashboard without asking for
            // permissions and opens the main tab.
            arguments.putBoolean("reloadTrips", true);
            fragment.setArguments(arguments);
            baseActivity.replaceMainFragment(fragment);
        }
    }
}
