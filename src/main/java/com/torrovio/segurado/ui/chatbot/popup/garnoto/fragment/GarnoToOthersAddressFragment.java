/*
 * Finds offices near an address the user types and lets the user pick one to schedule a survey,
 * through a chain of four background requests whose results come back on Handlers. A search click
 * geocodes the address. The first match's coordinates feed an office lookup, and the returned
 * office codes feed a details lookup; together the two results fill the list. Tapping a row stores
 * the office and city codes in VehicularAccidentAuth and requests survey data, which opens
 * GarnoToSchedulePopup. Each callback reads the task field the previous step set, so the chain
 * relies on that order and on initialize having created the lists.
 */
package com.torrovio.segurado.ui.chatbot.popup.garnoto.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsRequest;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode;
import com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular.GarnoToVehicularRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular.GarnoToVehicularResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.mechanicalofficesvehicular.GarnoToVehicularResult.GarnoToVehicularResponse.GarnoToVehicularData;
import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.surveydate.SurveyDateRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.surveydate.SurveyDateResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.surveydate.SurveyDateResult.SurveyDateResponse.SurveyDateData;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.adapter.GarnoToAdapter;
import com.torrovio.segurado.ui.chatbot.popup.garnoto.GarnoToSchedulePopup;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.DialogHelper;

import app.web.flex.FlexDiscountPresenter;
import app.web.garnoto.GarnoToDetailsRequest2;
import app.accident.requests.garnoto.GarnoToRequest;
import app.accident.requests.searchaddress.SearchAddressRequest2;
import app.request.surveydate.SurveyDateRequest2;
import app.core.ui.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class GarnoToOthersAddressFragment extends BaseFragment {

    private Auth userAuth;
    private VehicularAccidentAuth vehicularAuth;

    /**
     * Task/result pairs for the four steps. Each callback reads getResult() from the task field
     * its own step created, and later steps also reach back: onOfficesDetailsLoaded reads
     * officesVehicularResult and closes addressSearchTask's progress.
     */
    private SearchAddressRequest2 addressSearchTask;
    private SearchAddressResult searchAddressResult;
    private GarnoToRequest officesVehicularTask;
    private GarnoToVehicularResult officesVehicularResult;
    private GarnoToDetailsRequest2 officesDetailsTask;
    private GarnoToDetailsResult officesDetailsResult;
    private SurveyDateRequest2 surveyDateTask;
    private SurveyDateResult surveyDateResult;

    /**
     * officesList and officesDetailsCodes back the adapter and are refilled in place on each
     * successful details load; selectedOffices holds at most the one office last tapped and is
     * passed to the schedule popup.
     */
    private ArrayList<GarnoToVehicularData> officesList;
    private GarnoToAdapter officesAdapter;
    private ArrayList<GarnoToVehicularData> selectedOffices;
    private ArrayList<GarnoToDetailsCode> officesDetailsCodes;
    private ArrayList<SurveyDateData> accidentCauses;

    @BindView(R.id.empty_list_message)
    TextView emptyList;
    @BindView(R.id.edit_search)
    EditText editText;
    @BindView(R.id.message_value_flex)
    TextView textMessageFlex;

    /**
     * Each Handler is passed to one request task and sends its message on to the matching
     * ...Loaded method; only the message's arrival matters, its content is not read.
     */
    private Handler officesDetailsHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            onOfficesDetailsLoaded();
        }
    });

    private Handler surveyDateHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            onSurveyDateLoaded();
        }
    });

    @BindView(R.id.others_address_list)
    ListView listView;

    private Handler searchAddressHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            onSearchAddressLoaded();
        }
    });

    private Handler officesVehicularHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            onOfficesVehicularLoaded();
        }
    });

    public GarnoToOthersAddressFragment() {
        super(R.layout.content_chat_service_station_search_address, R.string.title_othersaddress);
    }

    /**
     * Joins the codes of every returned office into one comma-separated string and asks for their
     * details, e.g. codes A, B, C give "A,B,C". An empty office array still sends the request with
     * an empty string, while a null result ends the chain with the empty-list message.
     */
    private void onOfficesVehicularLoaded() {
        officesVehicularResult = officesVehicularTask.getResult();
        if (officesVehicularResult != null) {
            String officeCodes = "";
            GarnoToVehicularData[] officesVehicularDataArray = officesVehicularResult.response.officesData;
            for (GarnoToVehicularData garnoToVehicularData : officesVehicularDataArray) {
                officeCodes = (officeCodes + (officeCodes.equals("") ? garnoToVehicularData.getOfficesCode() : "," + garnoToVehicularData.getOfficesCode()));
            }
            requestOfficesDetails(officeCodes);
        } else {
            showEmptyMessage();
        }
    }

    /**
     * Uses only the first geocoding match; every link from the result down to its location is
     * null-checked, so a partial response shows the empty message instead of failing.
     */
    private void onSearchAddressLoaded() {
        searchAddressResult = addressSearchTask.getResult();
        if (searchAddressResult != null && searchAddressResult.response != null && searchAddressResult.response.length > 0 && searchAddressResult.response[0].dataGeometric != null && searchAddressResult.response[0].dataGeometric.dataLocation != null) {
            String latitude = String.valueOf(searchAddressResult.response[0].dataGeometric.dataLocation.getLatitude());
            String longitude = String.valueOf(searchAddressResult.response[0].dataGeometric.dataLocation.getLongitude());
            // The office lookup is built from the first match's coordinates, turned into strings,
            // and the user's token.
            GarnoToVehicularRequest request = new GarnoToVehicularRequest(latitude, "20", "", longitude, userAuth.getToken(), true);
            officesVehicularTask = new GarnoToRequest(getContext(), request, officesVehicularHandler);
            officesVehicularTask.execute(false);
        } else {
            showEmptyMessage();
        }
    }

    /**
     * Last step of the search chain. It closes the address search progress in every case, then
     * shows the empty message unless all of these hold: the details result and the office result
     * are present, and the first office message has a non-null code that is not "001".
     */
    private void onOfficesDetailsLoaded() {
        officesDetailsResult = officesDetailsTask.getResult();
        addressSearchTask.dismissProgress();
        if (officesDetailsResult == null || officesVehicularResult == null || officesVehicularResult.response == null || officesVehicularResult.response.officesMessage == null || officesVehicularResult.response.officesMessage.length <= 0 || officesVehicularResult.response.officesMessage[0].getCode() == null || officesVehicularResult.response.officesMessage[0].getCode().equals("001")) {
            showEmptyMessage();
            return;
        }
        // Clearing before adding keeps a repeat search from appending to earlier rows; a new
        // adapter is built around the same lists each time and the row click listener is attached
        // again.
        officesList.clear();
        officesDetailsCodes.clear();
        officesList.addAll(Arrays.asList(officesVehicularResult.response.officesData));
        officesDetailsCodes.addAll(Arrays.asList(officesDetailsResult.response.data));
        officesAdapter = new GarnoToAdapter(getActivity(), officesList, officesDetailsCodes);
        listView.setAdapter(officesAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            onOfficeSelected(parent, view, position, id);
        });
    }

    /**
     * Rebuilds the accident causes from the survey-date response and opens the schedule popup with
     * the tapped office; a null result does nothing, so no popup appears.
     */
    private void onSurveyDateLoaded() {
        surveyDateResult = surveyDateTask.getResult();
        if (surveyDateTask.getResult() != null) {
            accidentCauses = new ArrayList<>();
            accidentCauses.addAll(Arrays.asList(surveyDateResult.response.accidentCauseData));
            new GarnoToSchedulePopup(getContext(), getActivity(), selectedOffices, accidentCauses, true).show(R.layout.content_chat_pop_up_schedule_survey);
        }
    }

    /**
     * position indexes officesList, the list behind the adapter. The office and city codes are
     * saved to VehicularAccidentAuth before the survey request starts, and the city code also keys
     * that request.
     */
    private void onOfficeSelected(AdapterView parent, View view, int position, long id) {
        selectedOffices.clear();
        selectedOffices.add(officesList.get(position));
        vehicularAuth.save(VehicularAccidentAuth.Attribute.officeCode.name(), officesList.get(position).getOfficesCode());
        vehicularAuth.save(VehicularAccidentAuth.Attribute.officeCityCode.name(), officesList.get(position).getCityCode());
        requestSurveyDate(officesList.get(position).getCityCode());
    }

    private void requestOfficesDetails(String officeCodes) {
        GarnoToDetailsRequest request = new GarnoToDetailsRequest(officeCodes);
        officesDetailsTask = new GarnoToDetailsRequest2(getContext(), request, officesDetailsHandler);
        officesDetailsTask.execute(false);
    }

    private void requestSurveyDate(String cityCode) {
        SurveyDateRequest request = new SurveyDateRequest(userAuth.getToken(), "", cityCode);
        surveyDateTask = new SurveyDateRequest2(getContext(), request, surveyDateHandler);
        surveyDateTask.execute(true);
    }

    /**
     * Every failure path ends here; it also closes the address search progress, so
     * addressSearchTask must already be set, as it is once searchOffices has run.
     */
    private void showEmptyMessage() {
        emptyList.setText(getString(R.string.not_found_offices));
        emptyList.setVisibility(View.VISIBLE);
        addressSearchTask.dismissProgress();
    }

    /**
     * Requests the discount text into textMessageFlex when a non-empty franchise reference value
     * is stored, and hides that view otherwise; with vehicularAuth null the view is left as it is.
     */
    private void showFranchiseMessage() {
        if (vehicularAuth != null) {
            String franchiseValue = vehicularAuth.getReferenceValueFranchise();
            if (franchiseValue != null && franchiseValue.length() > 0) {
                new FlexDiscountPresenter(getContext(), vehicularAuth, textMessageFlex).requestDiscount();
                return;
            }
            textMessageFlex.setVisibility(View.GONE);
        }
    }


    /**
     * Creates the lists and auth helpers the callbacks share; it has to run before any search
     * result arrives.
     */
    @Override
    public void initialize() {
        userAuth = new Auth(getContext());

        selectedOffices = new ArrayList<>();
        officesList = new ArrayList<>();
        officesDetailsCodes = new ArrayList<>();

        vehicularAuth = new VehicularAccidentAuth(getContext());
        showFranchiseMessage();
    }

    /**
     * Starts the chain: it hides any earlier empty message and replaces addressSearchTask, whose
     * progress the later callbacks close.
     */
    public void searchOffices(String address) {
        emptyList.setVisibility(View.GONE);
        SearchAddressRequest request = new SearchAddressRequest(address);
        addressSearchTask = new SearchAddressRequest2(getContext(), request, searchAddressHandler);
        addressSearchTask.execute(true);
    }

    /**
     * An empty field shows an info dialog and starts nothing; otherwise the search starts and the
     * keyboard is hidden. Text of only spaces counts as non-empty.
     */
    @OnClick(R.id.search_address)
    void searchAddress() {
        String address = editText.getText().toString();
        if (address.isEmpty()) {
            DialogHelper.showInfoDialog(getActivity(), "Por favor, informe um endereço para pesquisar as oficinas.", true);
        } else {
            searchOffices(address);
            setKeyboardVisible(editText, false);
        }
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshContent() {
    }
}
