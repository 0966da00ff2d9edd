/*
 * Shows the offices found near the user's location from the fragment arguments. Tapping one stores
 * its office and city codes, requests survey dates for that city and opens the scheduling popup
 * once they arrive. setupOffices must run before showFranchiseMessage, because it creates the
 * VehicularAccidentAuth that the franchise check needs. The reply reaches surveyHandler, which
 * reads the latest surveyTask and passes selectedOffices and the dates to GarnoToSchedulePopup.
 */
package com.torrovio.segurado.ui.chatbot.popup.garnoto.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular.GarnoToVehicularResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.surveydate.SurveyDateRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.surveydate.SurveyDateResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.adapter.GarnoToAdapter;
import com.torrovio.segurado.ui.chatbot.popup.garnoto.GarnoToSchedulePopup;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.Auth;

import app.web.flex.FlexDiscountPresenter;
import app.web.flex.FlexHttpRequest;
import app.request.surveydate.SurveyDateRequest2;
import app.core.ui.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class GarnoToMyLocationFragment extends BaseFragment {

    @BindView(R.id.empty_list_message) TextView emptyList;
    @BindView(R.id.addressList) ListView listView;
    @BindView(R.id.message_value_flex) TextView textMessageFlex;

    private FlexHttpRequest task;

    private GarnoToAdapter officesAdapter;
    private VehicularAccidentAuth vehicularAuth;

    private ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> offices;
    /**
     * Holds only the most recently tapped office, because each tap clears it before adding, and
     * the popup reads it as element 0.
     */
    private ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> selectedOffices;
    private ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> officeDetails;
    private ArrayList<SurveyDateResult.SurveyDateResponse.SurveyDateData> surveyDates;

    private SurveyDateResult surveyResult;
    /**
     * Overwritten on each tap, and onSurveyResult always reads this latest task.
     */
    private SurveyDateRequest2 surveyTask;
    private Auth auth;

    // Opens the scheduling popup once the survey dates request answers
    private Handler surveyHandler = new Handler(new MessageCallback() {

        @Override
        public void onMessageResult(Message msg) {
            onSurveyResult();
        }

    });

    /**
     * Uses the location layout but the same title resource as the address screen.
     */
    public GarnoToMyLocationFragment() {
        super(R.layout.content_chat_service_station_my_location, R.string.title_myaddress);
    }

    /**
     * Nothing is registered here, because setupOffices attaches the list click listener, and only
     * when the list is non-empty.
     */
    @Override
    public void initListeners() {

    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initViews() {
        setupOffices();
        showFranchiseMessage();
    }

    /**
     * Nothing opens when the result is null. Otherwise the accidentCauseData array is copied into
     * surveyDates and the popup is shown with closeOnSchedule true, so a save closes the activity.
     */
    private void onSurveyResult() {
        surveyResult = surveyTask.getResult();
        if (surveyTask.getResult() != null) {
            surveyDates = new ArrayList<>();
            surveyDates.addAll(Arrays.asList(surveyResult.response.accidentCauseData));
            GarnoToSchedulePopup schedulePopup = new GarnoToSchedulePopup(getContext(), getActivity(), selectedOffices, surveyDates, true);
            schedulePopup.show(R.layout.content_chat_pop_up_schedule_survey);
        }
    }

    /**
     * The adapter was built from offices, so position maps straight to it. Both codes are saved
     * before the survey date request goes out with the city code.
     */
    private void onOfficeSelected(AdapterView<?> item, View view, int position, long id) {
        selectedOffices.clear();
        selectedOffices.add(offices.get(position));
        vehicularAuth.save(VehicularAccidentAuth.Attribute.officeCode.name(), offices.get(position).getOfficesCode());
        vehicularAuth.save(VehicularAccidentAuth.Attribute.officeCityCode.name(), offices.get(position).getCityCode());
        loadSurveyDates(offices.get(position).getCityCode());
    }

    /**
     * Builds the request from the stored token, an empty second value and the city code. The reply
     * is delivered to surveyHandler.
     */
    private void loadSurveyDates(String acuCD) {
        SurveyDateRequest request = new SurveyDateRequest(auth.getToken(), "", acuCD);
        surveyTask = new SurveyDateRequest2(getContext(), request, surveyHandler);
        surveyTask.execute(true);
    }

    /**
     * Reads the offices under "garnoToLocation" and their details under "garnoToDetailsLocation";
     * the bundle must contain the office list. With no offices, only the fixed empty message is
     * shown.
     */
    private void setupOffices() {
        selectedOffices = new ArrayList<>();
        auth = new Auth(getContext());
        vehicularAuth = new VehicularAccidentAuth(getContext());
        Bundle bundle = getArguments();
        offices = (ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData>) bundle.getSerializable("garnoToLocation");
        officeDetails = (ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode>) bundle.getSerializable("garnoToDetailsLocation");
        if (offices.size() > 0) {
            emptyList.setVisibility(View.GONE);
            officesAdapter = new GarnoToAdapter(getActivity(), offices, officeDetails);
            listView.setAdapter(officesAdapter);
            listView.setOnItemClickListener((parent, view, position, id) -> onOfficeSelected(parent, view, position, id));
        } else {
            emptyList.setText("Nenhuma oficina encontrada");
            emptyList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-empty stored franchise value lets FlexDiscountPresenter fill textMessageFlex.
     * Otherwise that view is hidden.
     */
    private void showFranchiseMessage() {
        if (vehicularAuth != null) {
            String value = vehicularAuth.getReferenceValueFranchise();
            if(value != null && value.length() > 0) {
                FlexDiscountPresenter flexPresenter = new FlexDiscountPresenter(getContext(), vehicularAuth, textMessageFlex);
                flexPresenter.requestDiscount();
            } else {
                textMessageFlex.setVisibility(View.GONE);
            }
        }
    }
}
