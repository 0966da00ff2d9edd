/*
 * Finds service stations near an address the user types, through two chained requests, and lists
 * them for opening on a map. The search button runs an address lookup, and its handler takes the
 * first result's coordinates and starts a station-list request. That request's handler keeps only
 * stations of type b and shows them. A failure at either step shows an empty list with the empty
 * message. The address lookup's progress is dismissed only in onStationsLoaded or showNoResults,
 * and a tapped station is confirmed before its address opens.
 */
package com.torrovio.segurado.ui.chatbot.popup.servicestation.fragment;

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
import com.torrovio.segurado.core.web.entities.servicestation.ServiceStationListResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.utils.general.AppConfig2;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.MapNavigator;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.servicestation.list.ServiceStationAdapter;
import app.core.ui.view.fragment.base.BaseFragment;
import app.accident.requests.searchaddress.SearchAddressRequest2;
import app.web.servicestation.ServiceStationListRequest;

import java.util.ArrayList;
import java.util.List;

public class OtherAddressFragment extends BaseFragment {

    /**
     * Non-private because ButterKnife field binding assigns these fields directly.
     */
    @BindView(R.id.edit_search)
    EditText editText;

    @BindView(R.id.empty_list_message)
    TextView emptyList;

    @BindView(R.id.others_address_list)
    ListView listView;

    /**
     * Replaced on every successful station load; onItemSelected indexes into it, so it must be the
     * same list the adapter shows.
     */
    private List<ServiceStationListResult.ServiceStationListResponse> stations;

    private ArrayList<ServiceStationListResult.ServiceStationListResponse> selectedStations;
    private SearchAddressRequest2 addressSearchTask;
    private SearchAddressResult addressResult;
    private ServiceStationListRequest routeTask;
    private ServiceStationListResult stationResult;
    private ServiceStationAdapter adapter;

    public OtherAddressFragment() {
        super(R.layout.content_chat_service_station_search_address, R.string.title_othersaddress);
    }

    @Override
    public void onScreenStop() {

    }

    /**
     * Runs from routeHandler when the station request finishes, and a null result goes to
     * showNoResults. Otherwise each entry whose type equals "b" ignoring case is kept, so types b,
     * B and a give two stations. The click listener is set after the adapter so tap positions map
     * into the filtered list.
     */
    private void onStationsLoaded() {
        stationResult = routeTask.getResult();
        if (stationResult != null) {
            addressSearchTask.dismissProgress();
            stations = new ArrayList<>();
            // Only stations of type "b" are listed
            for (int i = 0; i < stationResult.response.length; i++) {
                if(stationResult.response[i].getType().equalsIgnoreCase("b")) {
                    stations.add(stationResult.response[i]);
                }
            }

            if(stations.size() == 0){
                emptyList.setVisibility(View.VISIBLE);
            }else{
                emptyList.setVisibility(View.GONE);
            }

            showList(stations);
            listView.setOnItemClickListener((parent, view, position, id) -> onItemSelected(parent, view, position, id));
        } else {
            showNoResults();
        }
    }

    /**
     * Needs a first response entry with geometry and location, and anything missing goes to
     * showNoResults. The coordinates become query parameters: latitude -23.5 and longitude -46.6
     * produce SERVICE_STATION_URL?latitude=-23.5&longitude=-46.6. The station request replies
     * through routeHandler.
     */
    private void onAddressFound() {
        addressResult = addressSearchTask.getResult();
        if (addressResult != null && addressResult.response != null && addressResult.response.length > 0 && addressResult.response[0].dataGeometric != null && addressResult.response[0].dataGeometric.dataLocation != null) {
            String latitude = String.valueOf(addressResult.response[0].dataGeometric.dataLocation.getLatitude());
            String longitude = String.valueOf(addressResult.response[0].dataGeometric.dataLocation.getLongitude());
            String url = String.format(AppConfig2.SERVICE_STATION_URL+"?latitude=%s&longitude=%s", latitude, longitude);
            routeTask = new ServiceStationListRequest(getContext(), url, routeHandler);
            routeTask.execute(false);
        } else {
            showNoResults();
        }
    }

    /**
     * Records only the tapped station; the confirm dialog's OK reads it later in
     * openMapForSelected.
     */
    private void onItemSelected(AdapterView<?> view, View itemView, int position, long id) {
        DialogHelper.showConfirmDialog(getActivity(), "Você será direcionado para o mapa e deixará o processo de abertura de sinistro", "OK", onConfirmListener, "Cancelar", onCancelListener, false);

        selectedStations = new ArrayList<>();
        selectedStations.add(stations.get(position));
    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void onScreenPause() {

    }

    /**
     * Passes the address request's result message on to onAddressFound; routeHandler does the same
     * for the station request and onStationsLoaded.
     */
    private Handler addressHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message message) {
            onAddressFound();
        }
    });

    private Handler routeHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message message) {
            onStationsLoaded();
        }
    });

    private void openMapForSelected(SweetAlertDialog dialog) {
        MapNavigator navigator = new MapNavigator(getActivity());
        navigator.openMap(selectedStations.get(0).getAddress());
    }

    /**
     * Needs addressSearchTask to be set, which holds because both callers run only after
     * searchAddressText. The empty adapter clears the results of an earlier search.
     */
    private void showNoResults() {
        addressSearchTask.dismissProgress();
        showList(new ArrayList<>());
        emptyList.setVisibility(View.VISIBLE);
    }

    private void showList(List<ServiceStationListResult.ServiceStationListResponse> stations) {
        adapter = new ServiceStationAdapter(getContext(), stations);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Each call replaces addressSearchTask, which onAddressFound, onStationsLoaded and
     * showNoResults read later.
     */
    public void searchAddressText(String addressText) {
        SearchAddressRequest request = new SearchAddressRequest(addressText);
        addressSearchTask = new SearchAddressRequest2(getContext(), request, addressHandler);
        addressSearchTask.execute(true);
    }

    /**
     * Bound to the search_address view; hides the keyboard right after starting the lookup.
     */
    @OnClick(R.id.search_address)
    void searchAddress() {
        searchAddressText(editText.getText().toString());
        setKeyboardVisible(editText, false);
    }

    private SweetAlertDialog.OnSweetClickListener onConfirmListener = dialog -> {
        openMapForSelected(dialog);
    };

    private SweetAlertDialog.OnSweetClickListener onCancelListener = (sweetAlertDialog -> {
        sweetAlertDialog.dismissWithAnimation();
    });
}
