/*
 * Shows the details of one insured vehicular accident and a button leading to the support screen.
 * newInstance stores the accident and a history flag in the arguments, and initData copies them
 * into fields. initViews then fills the text views, labels the button from the flag, hides the
 * vehicle rows and the button for non-auto products, and logs an analytics event. initViews reads
 * accident without a null check, so it needs initData to have found arguments first.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicularAccident;
import com.torrovio.segurado.ui.activities.vehicularaccident.SupportVehicularAccidentActivity;
import com.torrovio.segurado.utils.general.FormHelper;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

import app.core.ui.view.fragment.base.BaseFragment;

public class VehicularAccidentAccompanimentDetailsFragment extends BaseFragment {
    /**
     * Keys written by newInstance and read back by readArguments.
     */
    public static final String VEHICULAR_ACCIDENT_INFO_KEY = "VEHICULAR_ACCIDENT_INFO";
    public static final String IS_ONLY_HISTORY_KEY = "IS_ONLY_HISTORY";

    @BindView(R.id.tv_warning_date)
    TextView tvWarningDate;
    @BindView(R.id.tv_vehicular_accident_date)
    TextView tvVehicularAccidentDate;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_cause_complements)
    TextView tvCauseComplements;
    @BindView(R.id.tv_vehicle)
    TextView tvVehicle;
    @BindView(R.id.btn_support)
    Button btnSupport;
    @BindView(R.id.tv_vehicle_title)
    TextView tvVehicleTitle;

    /**
     * False unless the arguments say otherwise; it only changes the button label.
     */
    private boolean onlyHistory;
    private InsuredVehicularAccident accident;

    public VehicularAccidentAccompanimentDetailsFragment() {
        super(R.layout.fragment_vehicular_accident_accompaniment_details, R.string.title_monitoring_vehicular_accident);
    }

    //region LIFECYCLE

    @Override
    public void initData() {
        readArguments();
    }

    @Override
    public void initExtras() {
    }

    @Override
    public void initViews() {
        bindAccidentDetails();
        updateSupportButtonText();
        updateSupportButtonVisibility();
        AnalyticsLogger.logVehicularAccident(ParametersEnum.TAG_OPEN_ACCOMPANIMENT_DETAILS);

    }

    //endregion

    //region LISTENERS

    @OnClick(R.id.btn_support)
    public void onClickSupportButton() {
        openSupportActivity();
    }

    //endregion

    //region PRIVATE

    private void updateSupportButtonVisibility() {
        // Non-auto products get no support button, whatever its label.
        boolean isNotAuto = FormHelper.isNotAutoType(accident.getProductType());
        int visibility = isNotAuto ? View.GONE : View.VISIBLE;
        btnSupport.setVisibility(visibility);
    }

    public static VehicularAccidentAccompanimentDetailsFragment newInstance(InsuredVehicularAccident accident, boolean onlyHistory) {
        VehicularAccidentAccompanimentDetailsFragment fragment = new VehicularAccidentAccompanimentDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(VEHICULAR_ACCIDENT_INFO_KEY, accident);
        args.putBoolean(IS_ONLY_HISTORY_KEY, onlyHistory);
        fragment.setArguments(args);
        return fragment;
    }

    private void openSupportActivity() {
        // Uses the hosting activity to start the support screen, passing the accident as a
        // Parcelable extra.
        Intent intent = new Intent(getActivity(), SupportVehicularAccidentActivity.class);
        intent.putExtra("VEHICULAR_ACCIDENT_SUPPORT", accident);
        getActivity().startActivity(intent);
    }


    private void readArguments() {
        // Without arguments, accident stays null and onlyHistory stays false, and the later view
        // setup throws on accident.
        if (getArguments() != null) {
            accident = (InsuredVehicularAccident) getArguments().get(VEHICULAR_ACCIDENT_INFO_KEY);
            onlyHistory = getArguments().getBoolean(IS_ONLY_HISTORY_KEY);
        }
    }

    private void updateSupportButtonText() {
        // True gives the ask-the-analyst label; false gives the conversation-history label.
        if (onlyHistory) {
            btnSupport.setText("Fale com o analista");
        } else {
            btnSupport.setText("Histórico de conversas");
        }
    }

    private void bindAccidentDetails() {
        boolean isNotAuto = FormHelper.isNotAutoType(accident.getProductType());
        // Empty values show as ---; each getter must return non-null, since isEmpty is called on
        // its result directly.
        tvWarningDate.setText(accident.getWarningDate().isEmpty() ? "---" : accident.getWarningDate());
        tvVehicularAccidentDate.setText(accident.getOccurDateWithHour().isEmpty() ? "---" : accident.getOccurDateWithHour());
        tvCause.setText(accident.getCauseDescription().isEmpty() ? "---" : accident.getCauseDescription());
        tvCauseComplements.setText(accident.getCauseComplement().isEmpty() ? "---" : accident.getCauseComplement());
        tvVehicle.setText(!accident.getVehiculeModel().isEmpty() ? accident.getVehiculeModel() : "---");
        // Vehicle title and value are hidden together for non-auto products, by the same rule as
        // the support button.
        tvVehicleTitle.setVisibility(isNotAuto ? View.GONE : View.VISIBLE);
        tvVehicle.setVisibility(isNotAuto ? View.GONE : View.VISIBLE);
    }
    //endregion


}
