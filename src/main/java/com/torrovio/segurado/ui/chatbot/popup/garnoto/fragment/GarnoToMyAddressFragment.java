/*
 * Lists the repair offices passed in the fragment arguments. When one is tapped, it records that
 * office, fetches survey dates for its city and opens the scheduling popup with them. initViews
 * runs setupOffices before showFranchiseMessage, because setupOffices creates the
 * VehicularAccidentAuth that showFranchiseMessage checks. The tap starts a SurveyDateRequest2
 * whose answer arrives on surveyHandler, which reads the stored surveyTask and builds the popup
 * from selectedOffices.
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

public class GarnoToMyAddressFragment extends BaseFragment {

    @BindView(R.id.empty_list_message) TextView emptyList;
    @BindView(R.id.addressList) ListView listView;
    @BindView(R.id.message_value_flex) TextView textMessageFlex;

    private FlexHttpRequest task;

    private GarnoToAdapter officesAdapter;
    private VehicularAccidentAuth vehicularAuth;

    private ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> offices;
    /**
     * Cleared and refilled on every tap, so it holds only the last tapped office, which the popup
     * reads as element 0.
     */
    private ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData> selectedOffices;
    private ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> officeDetails;
    private ArrayList<SurveyDateResult.SurveyDateResponse.SurveyDateData> surveyDates;

    private SurveyDateResult surveyResult;
    /**
     * Replaced on each tap, and onSurveyResult reads whichever task was stored last.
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
     * Passes this screen's layout and title resources to BaseFragment.
     */
    public GarnoToMyAddressFragment() {
        super(R.layout.content_chat_service_station_my_address, R.string.title_myaddress);
    }

    /**
     * Left empty because the list click listener is attached in setupOffices, and only when
     * offices exist.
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
     * A null result leaves the screen unchanged with no popup. Otherwise the response's
     * accidentCauseData array becomes the survey date list, and the popup opens with
     * closeOnSchedule true, so saving also finishes the activity.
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
     * position indexes offices directly because the adapter was built from that same list. The
     * office code and city code are stored before the dates are requested for that city.
     */
    private void onOfficeSelected(AdapterView<?> item, View view, int position, long id) {
        selectedOffices.clear();
        selectedOffices.add(offices.get(position));
        vehicularAuth.save(VehicularAccidentAuth.Attribute.officeCode.name(), offices.get(position).getOfficesCode());
        vehicularAuth.save(VehicularAccidentAuth.Attribute.officeCityCode.name(), offices.get(position).getCityCode());
        loadSurveyDates(offices.get(position).getCityCode());
    }

    /**
     * The request carries the saved token, an empty second argument and the city code.
     * execute(true) starts it, and the reply goes to surveyHandler.
     */
    private void loadSurveyDates(String acuCD) {
        SurveyDateRequest request = new SurveyDateRequest(auth.getToken(), "", acuCD);
        surveyTask = new SurveyDateRequest2(getContext(), request, surveyHandler);
        surveyTask.execute(true);
    }

    /**
     * Must run before showFranchiseMessage, since it creates auth and vehicularAuth. The arguments
     * bundle must hold the office list under "garnoToMyAddress". An empty list shows the fixed
     * empty-list text and no click listener is attached.
     */
    private void setupOffices() {
        selectedOffices = new ArrayList<>();
        auth = new Auth(getContext());
        vehicularAuth = new VehicularAccidentAuth(getContext());
        Bundle bundle = getArguments();
        offices = (ArrayList<GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData>) bundle.getSerializable("garnoToMyAddress");
        officeDetails = (ArrayList<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode>) bundle.getSerializable("garnoToDetailsMyAddress");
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
     * When a franchise reference value is stored, FlexDiscountPresenter fills textMessageFlex. A
     * null or empty value hides that view instead.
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
