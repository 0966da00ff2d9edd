/*
 * Screen that switches between a map and a list of nearby service stations and lets the user
 * search by address. About half a second after the views are set up, a search bar and fresh map
 * and list child fragments are created, and the map is shown. A location from the map child, or
 * the first geocoded match of a search, starts a station request; its result, filtered and
 * reordered, goes to both children. Tapping a station in the list stores it as pendingStation and
 * rebuilds the children so that the next result lists it first. Request tasks report back through
 * Handlers.
 */
package com.torrovio.segurado.ui.fragments.DoubleTapMapList.servicestation;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.servicestation.ServiceStationListResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.activities.servicestation.ServiceStationInformationActivity;
import com.torrovio.segurado.utils.general.AppConfig2;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.NetworkUtils;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.accident.requests.searchaddress.SearchAddressRequest2;
import app.web.servicestation.ServiceStationListRequest;
import ui.base.BaseActivity;
import app.core.ui.view.fragment.base.BaseFragment;
import br.mobile.app.ui.fragments.listeners.LocationSelectListener;
import br.mobile.app.ui.fragments.listeners.PermissionResultListener;
import ui.search.SearchFloatBar;
import ui.search.SearchListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceStationFragment extends BaseFragment implements PermissionResultListener, LocationSelectListener {


    /**
     * Set when a non-empty search is submitted; once set, each later list result also dismisses
     * the address search's progress.
     */
    private boolean addressSearchPending = false;
    /**
     * Newest child fragments from createSectionFragments; results and permission answers go to
     * these.
     */
    private ServiceStationMapFragment mapFragment;
    private ServiceStationListFragment listFragment;
    private SearchFloatBar searchPanel;
    /**
     * Station chosen in the list, waiting to be put first in the next result; cleared once used.
     */
    private ServiceStationListResult.ServiceStationListResponse pendingStation;
    @BindView(R.id.btn_list)
    Button btnList;
    @BindView(R.id.btn_map)
    Button btnMap;
    @BindView(R.id.container_list)
    View containerList;
    @BindView(R.id.container_map)
    View containerMap;
    @BindView(R.id.searchArea)
    ViewGroup searchArea;

    private SearchAddressRequest2 addressSearchTask;
    private ServiceStationListRequest stationListTask;
    /**
     * Delays the first setup; its pending post is dropped in onViewDestroyed.
     */
    private final Handler searchViewInitHandler = new Handler();

    /**
     * Given to each station-list request; any message that arrives on it leads to
     * handleStationListResult.
     */
    private Handler stationListHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleStationListResult();
        }
    });

    /**
     * Given to each address-search task; any message that arrives on it leads to
     * showAddressSearchResult.
     */
    private Handler addressSearchHandler = new Handler(new MessageCallback(){
        @Override
        public void onMessageResult(Message msg) {
            showAddressSearchResult();
        }
    });



    public ServiceStationFragment() {
        super(R.layout.fragment_doubletab_map_list, R.string.title_servicestation);
    }

    @Override
    public void initViews() {
        // The options menu carries the search and information items; the child fragments and
        // search bar are built only when the delayed setup runs.
        setHasOptionsMenu(true);
        scheduleSearchViewInit();
    }

    @Override
    public void initData() {}

    @Override
    public void setupToolbar() {
        String notification = new Auth(getActivity()).getNotification();
        // null or "0" gives the white toolbar; any other value is parsed as the badge count.
        if (notification != null && !notification.equalsIgnoreCase("0")){
            BadgeHelper.updateBadge(((MainActivity)getActivity()), Integer.parseInt(notification));
        } else {
            ((MainActivity)getActivity()).styleToolbarWhite();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the menu only while attached to an activity.
        if(getActivity() != null) {
            getActivity().getMenuInflater().inflate(R.menu.search_information_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search toggles the floating bar, which exists only after the delayed setup; information
        // opens its own screen. Every item, unknown ones too, is reported as handled.
        switch (item.getItemId()){
            case R.id.search:
                searchPanel.toggleSearch();
                return true;
            case R.id.information:
                openInformation();
                return true;
        }
        return true;
    }


    @OnClick(R.id.btn_list)
    void showList(){
        showSection(Sections.LIST);
    }
    @OnClick(R.id.btn_map)
    void showMap(){
        showSection(Sections.MAP);
    }

    /**
     * Resets both tabs first, so just one container is visible afterwards, with its button given
     * the red underline.
     */
    public void showSection(Sections section){
        resetSectionButtons();
        switch (section){
            case MAP:
                containerMap.setVisibility(View.VISIBLE);
                btnMap.setBackgroundResource(R.drawable.button_red_line_bottom);
                break;
            case LIST:
                containerList.setVisibility(View.VISIBLE);
                btnList.setBackgroundResource(R.drawable.button_red_line_bottom);
                break;
        }
    }

    @Override
    public void onLocationSelected(LatLng latLng) {
        // Called by the map child with the device location; online it asks for nearby stations as
        // a non-search request, offline it shows a dialog whose button closes it and returns to
        // MainActivity, and logs the connection error.
        if(isNetworkAvailable())
            requestStationsNear(latLng.latitude,latLng.longitude,false);
        else {
            DialogHelper.showActionDialog(getActivity(),
                    getString(R.string.missing_internet),
                    true,
                    dialog -> dismissAndGoHome(dialog)
            );
            AnalyticsLogger.logServiceStation(ParametersEnum.TAG_ERROR_OPEN_SERVICESTATION_CONNECTION);

        }
    }

    /**
     * Needs a non-null result whose first entry has geometry and a location; only that first match
     * is used, so with two matches stations are requested around the first one's coordinates.
     * Otherwise the task's own error text is shown, or the not-found message when it has none.
     */
    private void showAddressSearchResult() {
        addressSearchTask.dismissProgress();
        SearchAddressResult searchAddressResult = addressSearchTask.getResult();
        if (searchAddressResult != null) {
            if (searchAddressResult.response != null && searchAddressResult.response.length > 0) {
                if(searchAddressResult.response[0].dataGeometric!=null
                        && searchAddressResult.response[0].dataGeometric.dataLocation!=null)
                {
                    requestStationsNear(
                            searchAddressResult.response[0].dataGeometric.dataLocation.getLatitude(),
                            searchAddressResult.response[0].dataGeometric.dataLocation.getLongitude(),
                            true);
                    return;
                }
            }
        }
        if(addressSearchTask.getErrorMessage()!=null)DialogHelper.showInfoDialog(getActivity(), addressSearchTask.getErrorMessage(), true);
        else DialogHelper.showInfoDialog(getActivity(),getString(R.string.title_no_found_address),true);


    }

    private boolean isNetworkAvailable() {
        if (!NetworkUtils.isConnected(getActivity()))

            return false;
        return true;
    }

    /**
     * Paints both tab buttons green and hides both containers.
     */
    private void resetSectionButtons(){
        btnMap.setBackgroundColor(getResources().getColor(R.color.colorNewGreen));
        btnList.setBackgroundColor(getResources().getColor(R.color.colorNewGreen));
        containerList.setVisibility(View.GONE);
        containerMap.setVisibility(View.GONE);
    }

    public enum Sections {
        MAP, LIST
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded only to the current map child, which handles the location work.
        if(mapFragment != null)
            mapFragment.onPermissionsResult(requestCode,permissions,grantResults);
    }


    private void goToHome(){
        Intent i = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TOP reuses a MainActivity already in the back stack and finishes the activities
        // above it.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void dismissAndGoHome(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        goToHome();
    }

    /**
     * Called by the list child with a one-item list when a station is tapped; that station becomes
     * pendingStation, new children replace the old ones and the map is shown.
     */
    private void onStationsLoaded(List<ServiceStationListResult.ServiceStationListResponse> stations, Context context) {
        pendingStation = stations.get(0);
        createSectionFragments();
        showSection(Sections.MAP);

    }

    /**
     * onClose rebuilds both children, so the screen starts over with fresh, empty fragments.
     */
    private void initSearchView() {
        searchPanel= new SearchFloatBar(searchArea, new SearchListener() {
            @Override
            public void onSearch(String criteria) {
                onSearchSubmitted(criteria);
            }

            @Override
            public void onClose() {
                createSectionFragments();
            }
        });

        createSectionFragments();
        showSection(Sections.MAP);

    }

    /**
     * With a present, error-free result, only entries whose type is "b" in any case are kept, and
     * pendingStation, if set, goes to the front. Example: filtered [A, B, C] with a pending B' at
     * B's address becomes [B', A, C]; a pending D matching no address gives [D, A, B, C].
     */
    private void handleStationListResult() {
        if(addressSearchPending)
            addressSearchTask.dismissProgress();
        ServiceStationListResult stationListResult = stationListTask.getResult();

        if(stationListResult!=null)
        {
            stationListTask.dismissProgress();

            if(stationListTask.getErrorMessage()!=null)
            {
                DialogHelper.showInfoDialog(getActivity(), stationListTask.getErrorMessage(), true);
                AnalyticsLogger.logServiceStation(ParametersEnum.TAG_ERROR_OPEN_SERVICESTATION_SERVICE);
            }
            else{
                if(stationListTask.getResult() != null){
                    List<ServiceStationListResult.ServiceStationListResponse> stationList = new ArrayList<>();
                    for(int i =0; i < stationListResult.response.length;i++){
                        if(stationListResult.response[i].getType().equalsIgnoreCase("b")){
                            stationList.add(stationListResult.response[i]);
                        }
                    }
                    // Put the selected station first, without listing it twice
                    if(pendingStation!=null)
                    {
                        // The pending station is inserted whether or not it passed the type
                        // filter.
                        for (ServiceStationListResult.ServiceStationListResponse listResponse:stationList)
                        {
                            if(listResponse.address.contentEquals(pendingStation.address))
                            {
                                // Breaking right after remove ends the for-each before its
                                // iterator sees the change, which would throw
                                // ConcurrentModificationException.
                                stationList.remove(listResponse);
                                break;
                            }
                        }
                        stationList.add(0,pendingStation);
                        pendingStation=null;
                    }
                    // Both children get the same list, so map and list show the same order.
                    mapFragment.showStations(stationList, getContext());
                    listFragment.showStations(stationList, getContext());
                    AnalyticsLogger.logServiceStation(ParametersEnum.TAG_OPEN_SERVIVESTATION_MAP);
                }
                else {
                    DialogHelper.showInfoDialog(getActivity(), getString(R.string.title_no_station), true);
                    AnalyticsLogger.logServiceStation(ParametersEnum.TAG_OPEN_SERVIVESTATION_MAP);

                }
            }
        }
        else{
            // No result: progress is closed and the task's error shown when it has one; otherwise
            // nothing is shown.
            stationListTask.dismissProgress();
            if(stationListTask.getErrorMessage()!=null)
            {
                DialogHelper.showInfoDialog(getActivity(), stationListTask.getErrorMessage(), true);
                AnalyticsLogger.logServiceStation(ParametersEnum.TAG_ERROR_OPEN_SERVICESTATION_SERVICE);

            }
        }
    }


    private void openInformation(){
        ((MainActivity)getActivity()).navigateTo(ServiceStationInformationActivity.class, null);
    }
    private void startAddressSearch(String criteria) {
        SearchAddressRequest searchAddressRequest = new SearchAddressRequest(criteria);

        // The address task reports to addressSearchHandler; execute is passed true here.
        addressSearchTask=new SearchAddressRequest2(getContext(), searchAddressRequest, addressSearchHandler);
        addressSearchTask.execute(true);
    }

    private void onSearchSubmitted(String criteria) {
        // An empty query shows a dialog and starts nothing; the search is logged to analytics
        // either way.
        if (criteria.isEmpty()) {
            DialogHelper.showInfoDialog(getActivity(), getString(R.string.title_address_not_found),true );
        }

        else {
            addressSearchPending = true;
            startAddressSearch(criteria);
        }
        AnalyticsLogger.logServiceStation(ParametersEnum.TAG_SEARCH_SERVICESTATION);

    }

    /**
     * Each call makes brand-new children and replaces the containers' contents; the map child
     * reports locations back to this fragment, the list child reports taps to onStationsLoaded.
     */
    private void createSectionFragments() {
        // The activity must be a MainActivity, or the cast throws.
        BaseActivity baseActivity=(MainActivity)getActivity();

        mapFragment=new ServiceStationMapFragment(this);
        listFragment=new ServiceStationListFragment((stationList, context) -> onStationsLoaded(stationList,context));

        baseActivity.replaceFragment(mapFragment,R.id.container_map);
        baseActivity.replaceFragment(listFragment,R.id.container_list);
    }

    private void scheduleSearchViewInit() {
        // Because of the 500 ms delay, searchPanel and the child fields stay null until this runs.
        searchViewInitHandler.postDelayed(() -> {
            initSearchView();
        }, 500);
    }

    @Override
    public void onViewDestroyed() {
        // A setup still pending when the screen is left is dropped with its view.
        searchViewInitHandler.removeCallbacksAndMessages(null);
    }



    private void requestStationsNear(double latitude, double longitude, boolean addressSearch) {
        String serviceUrl = AppConfig2.nearestBranchesUrl;
        // Coordinates go in through %s, so a double such as -23.5 appears as "-23.5", giving the
        // base URL followed by "?latitude=-23.5&longitude=-46.6".
        String url = String.format(serviceUrl + "?latitude=%s&longitude=%s", latitude, longitude);
        stationListTask = new ServiceStationListRequest(getContext(), url, stationListHandler);
        // execute gets the inverse of addressSearch: true for location-driven requests, false
        // after an address search.
        stationListTask.execute(!addressSearch);
    }

}
