/*
 * Finds offices near a point and shows them in two switchable child views, a map and a list. After
 * a 500 ms delay it builds the search bar and both children. A point comes from onLocationSelected
 * or from geocoding a typed address, and each point starts an office-list request. That reply
 * starts a details request for the returned codes. Replies arrive through Handlers and are joined:
 * officesList from the first reply and the details from the second go to both children together.
 * Tapping a list row rebuilds the children and stores that office, so the next reply puts it
 * first.
 */
package com.torrovio.segurado.ui.fragments.DoubleTapMapList.garnoto;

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
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsRequest;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToResult;
import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.AppConfig2;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.NetworkUtils;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.web.garnoto.GarnoToDetailsRequest2;
import app.web.garnoto.GarnoToListRequest;
import app.accident.requests.searchaddress.SearchAddressRequest2;
import app.core.ui.view.fragment.base.BaseFragment;
import br.mobile.app.ui.fragments.listeners.LocationSelectListener;
import br.mobile.app.ui.fragments.listeners.PermissionResultListener;
import ui.search.SearchFloatBar;
import ui.search.SearchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Both listener roles feed the flow: permission results are passed on to the map child, and a
 * picked location starts an office query.
 */
public class GarnoToFragment extends BaseFragment implements PermissionResultListener, LocationSelectListener {

    @BindView(R.id.btn_list) Button btnList;
    @BindView(R.id.btn_map) Button btnMap;
    @BindView(R.id.container_map) View containerMap;
    @BindView(R.id.container_list) View containerList;
    @BindView(R.id.searchArea) ViewGroup searchArea;

    /**
     * Offices from the latest list reply, kept until the details reply arrives so both lists can
     * go to the children together; each reply rebuilds it rather than appending.
     */
    private List<GarnoToResult.GarnoToResponse> officesList;
    /**
     * The request objects are kept so the handler callbacks can read their results and errors;
     * each new request replaces the reference, so a handler reads whichever request was started
     * last.
     */
    private GarnoToDetailsRequest2 officesDetailsRequest;
    private GarnoToListRequest officesRequest;
    private SearchAddressRequest2 searchAddressTask;
    /**
     * Office tapped in the list; it is put at the head of the next office reply and then cleared,
     * so it reorders only one reply.
     */
    private GarnoToResult.GarnoToResponse selectedOffice;
    /**
     * Recreated by every setupChildFragments call and null until the delayed setup has run.
     */
    private GarnoToMapFragment mapFragment;
    private GarnoToListFragment listFragment;
    /**
     * Last geocode result; only its first match is used.
     */
    private SearchAddressResult searchAddressResult;
    /**
     * Created once, in setupSearch.
     */
    private SearchFloatBar searchHelper;
    private final Handler setupHandler = new Handler();

    /**
     * Selects which child container showSection makes visible.
     */
    public enum Sections {MAP, LIST}

    public GarnoToFragment() {
        super(R.layout.fragment_doubletab_map_list, R.string.title_garnoto);
    }

    /**
     * Each of these handlers turns a request's completion message into the next step: list reply,
     * details reply or geocode reply.
     */
    private Handler officesHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleOfficesResponse();
        }
    });

    private Handler officesDetailsHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleOfficesDetailsResponse();
        }
    });

    private Handler searchAddressHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            showSearchAddressResult();
        }
    });

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Before the delayed setup runs there is no map child, and the result is dropped.
        if (mapFragment != null) {
            mapFragment.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    private boolean hasInternet() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            return false;
        }
        return true;
    }

    /**
     * Returns both tabs to the plain colour and hides both containers, so showSection only has to
     * mark and show one.
     */
    private void resetSectionButtons() {
        btnMap.setBackgroundColor(getResources().getColor(R.color.colorNewGreen));
        btnList.setBackgroundColor(getResources().getColor(R.color.colorNewGreen));
        containerList.setVisibility(View.GONE);
        containerMap.setVisibility(View.GONE);
    }

    private void openMainActivity() {
        Intent mIntent = new Intent(getActivity(), MainActivity.class);
        // With CLEAR_TOP, activities above an existing MainActivity in the task are finished.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
    }

    /**
     * Action of the no-internet dialog: closes it and leaves this screen for the main one.
     */
    private void dismissAndGoHome(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        openMainActivity();
    }

    /**
     * Callback from the list child. Only the first office is used; details and context are
     * ignored. The children are rebuilt and the map shown, and the stored office is put first when
     * the next office reply comes in.
     */
    private void onOfficeSelected(List offices, List details, Context context) {
        selectedOffice = (GarnoToResult.GarnoToResponse) offices.get(0);
        setupChildFragments();
        showSection(Sections.MAP);
    }

    /**
     * Runs via delayedSetup. Closing the search bar rebuilds the children, which drops whatever
     * they were showing.
     */
    private void setupSearch() {
        searchHelper = new SearchFloatBar(searchArea, new SearchListener() {
            @Override
            public void onSearch(String query) {
                onSearchQuery(query);
            }

            @Override
            public void onClose() {
                setupChildFragments();
            }
        });
        setupChildFragments();
        showSection(Sections.MAP);
    }

    private void requestOffices(double latitude, double longitude, boolean showLoading) {
        // %s formats each double with Double.toString, e.g. -23.5 and -46.6 give
        // "?latitude=-23.5&longitude=-46.6".
        String url = String.format(AppConfig2.MECHANICAL_OFFICES_URL + "?latitude=%s&longitude=%s",
                                   latitude, longitude);
        // Kept so handleOfficesResponse and handleOfficesDetailsResponse can read its result and
        // dismiss its progress; a newer call replaces it.
        officesRequest = new GarnoToListRequest(getContext(), url, officesHandler);
        officesRequest.execute(!showLoading);
    }

    private void handleOfficesResponse() {
        GarnoToResult result = officesRequest.getResult();
        // searchAddressTask stays non-null once any search has run, so its progress is dismissed
        // on every later reply as well.
        if (searchAddressTask != null) {
            searchAddressTask.dismissProgress();
        }
        // An error message takes precedence over the result. The map-opened event is logged only
        // when there is no error, whether or not offices came back.
        if (officesRequest.getErrorMessage() != null) {
            officesRequest.dismissProgress();
            DialogHelper.showInfoDialog(getActivity(), officesRequest.getErrorMessage(), true);
            AnalyticsLogger.logGarnoTo(ParametersEnum.TAG_ERROR_OPEN_MECHANICAL_OFFICES_SERVICE);
        } else {
            // No result and no error: the no-offices dialog, and no details request.
            if (officesRequest.getResult() == null) {
                officesRequest.dismissProgress();
                DialogHelper.showInfoDialog(getActivity(), getString(R.string.title_no_offices), true);

            } else {
                officesList = new ArrayList<>();
                // Codes are joined with commas in reply order, e.g. 10, 20 and 30 give "10,20,30";
                // the ternary leaves out the comma before the first. The string is built before
                // the reorder below, so it keeps reply order.
                String codeList = "";
                for (GarnoToResult.GarnoToResponse garnoToResponse : result.response) {
                    codeList = codeList + ((codeList.equals("") ? "" : ",") + garnoToResponse.getOfficesCode());
                    officesList.add(garnoToResponse);
                }
                // The office picked from the list goes first
                if (selectedOffice != null) {
                    for (GarnoToResult.GarnoToResponse item : officesList) {
                        if (item.officesCode.contentEquals(selectedOffice.officesCode)) {
                            // The loop breaks right after the remove, so the for-each iterator is
                            // never advanced past a change and raises no
                            // ConcurrentModificationException.
                            officesList.remove(item);
                            break;
                        }
                    }
                    // The stored tapped object itself goes to index 0, e.g. reply [A, B, C] with B
                    // tapped gives [B, A, C]; if the reply lacked it, the list grows by one.
                    officesList.add(0, selectedOffice);
                    selectedOffice = null;
                }
                // An empty reply sends an empty code string.
                requestOfficesDetails(codeList);
            }
            AnalyticsLogger.logGarnoTo(ParametersEnum.TAG_OPEN_MECHANICAL_OFFICES_MAP);
        }
    }

    private void handleOfficesDetailsResponse() {
        GarnoToDetailsResult result = officesDetailsRequest.getResult();
        // The details request was started with execute(false); the progress closed here is the
        // list request's.
        this.officesRequest.dismissProgress();
        // Any missing level of the reply shows the request's error message and leaves both
        // children as they were.
        if (result == null || result.response == null || result.response.data == null) {
            DialogHelper.showInfoDialog(getActivity(), officesDetailsRequest.getErrorMessage(), true);
            return;
        }
        // The data array is copied into a new ArrayList, so the children get a resizable list
        // separate from the reply's array.
        List<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> officesDetailsList = new ArrayList<>(Arrays.asList(result.response.data));
        this.officesRequest.dismissProgress();


        // Both children get the same two lists, and they are the children made by the latest
        // setupChildFragments call.
        mapFragment.onOfficesLoaded(officesList, officesDetailsList, getContext());
        listFragment.onOfficesLoaded(officesList, officesDetailsList, getContext());
    }

    private void showSection(Sections section) {
        resetSectionButtons();
        switch (section) {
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

    /**
     * idOfficesList is the comma-joined code string from handleOfficesResponse; the reply comes
     * back through officesDetailsHandler.
     */
    private void requestOfficesDetails(String idOfficesList) {
        GarnoToDetailsRequest request = new GarnoToDetailsRequest(idOfficesList);
        officesDetailsRequest = new GarnoToDetailsRequest2(getContext(), request, officesDetailsHandler);
        officesDetailsRequest.execute(false);
    }

    private void searchAddress(String address) {
        SearchAddressRequest request = new SearchAddressRequest(address);
        // The task stays referenced so handleOfficesResponse can dismiss its progress after the
        // office reply.
        searchAddressTask = new SearchAddressRequest2(getContext(), request, this.searchAddressHandler);
        searchAddressTask.execute(true);
    }

    private void showSearchAddressResult() {
        searchAddressResult = this.searchAddressTask.getResult();
        // Only the first match is used. A missing result, an empty array, or missing geometry or
        // location counts as not found, and the task's error message wins over the generic
        // not-found text.
        if (this.searchAddressResult == null || this.searchAddressResult.response == null || this.searchAddressResult.response.length <= 0
                || this.searchAddressResult.response[0].dataGeometric == null || this.searchAddressResult.response[0].dataGeometric.dataLocation == null) {
            if (this.searchAddressTask.getErrorMessage() != null) {
                DialogHelper.showInfoDialog(getActivity(), this.searchAddressTask.getErrorMessage(), true);
            } else {
                DialogHelper.showInfoDialog(getActivity(), getString(R.string.title_no_found_address), true);
            }
        } else {
            // The search path asks for the loading indicator, unlike a map pick.
            requestOffices(this.searchAddressResult.response[0].dataGeometric.dataLocation.getLatitude(),
                           this.searchAddressResult.response[0].dataGeometric.dataLocation.getLongitude(), true);
        }
    }

    private void onSearchQuery(String address) {
        // An empty query is rejected without a request; the search event is logged either way.
        if (address.isEmpty()) {
            DialogHelper.showInfoDialog(getActivity(), getString(R.string.title_address_not_found), true);
        } else {
            searchAddress(address);
        }
        AnalyticsLogger.logGarnoTo(ParametersEnum.TAG_SEARCH_MECHANICAL_OFFICES);
    }

    /**
     * Each call makes brand-new children, so data shown before is gone until the next office
     * reply. The map child gets this fragment, and the list child gets a lambda that routes taps
     * to onOfficeSelected. Without an activity the children are built but never attached.
     */
    private void setupChildFragments() {
        MainActivity mActivity = (MainActivity) getActivity();
        mapFragment = new GarnoToMapFragment(this);

        listFragment = new GarnoToListFragment((offices, details, context) -> {
            onOfficeSelected(offices, details, context);
        });

        if (mActivity != null) {
            mActivity.replaceFragment(mapFragment, R.id.container_map);
            mActivity.replaceFragment(listFragment, R.id.container_list);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() != null) {
            // The activity's inflater is used, not the one passed in; the search item is handled
            // in onOptionsItemSelected.
            getActivity().getMenuInflater().inflate(R.menu.search_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @OnClick(R.id.btn_map) void showMap() {
        showSection(Sections.MAP);
    }

    @OnClick(R.id.btn_list) void showList() {
        showSection(Sections.LIST);
    }

    private void delayedSetup() {
        // new Handler() binds to the constructing thread's Looper, so setupSearch runs on that
        // thread 500 ms later.
        setupHandler.postDelayed(() -> setupSearch(), 500);
    }

    @Override
    public void onViewDestroyed() {
        // A setup still pending when the screen is left is dropped with its view.
        setupHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initialize() {
        setHasOptionsMenu(true);
        // The options menu is enabled at once, and all other setup waits for the delayed post.
        delayedSetup();
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void onLocationSelected(LatLng position) {
        // Without a connection no request is made, and the dialog's action leaves for the main
        // screen.
        if (hasInternet()) {
            requestOffices(position.latitude, position.longitude, false);
        } else {
            AnalyticsLogger.logGarnoTo(ParametersEnum.TAG_ERROR_OPEN_MECHANICAL_OFFICES_CONNECTION);
            DialogHelper.showActionDialog(getActivity(), getString(R.string.missing_internet), true, (this::dismissAndGoHome));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item; the search item toggles the bar built in setupSearch.
        switch (item.getItemId()) {
            case R.id.search:
                searchHelper.toggleSearch();
            default:
                return true;
        }
    }

    @Override
    public void setupToolbar() {
        String notifications = new Auth(getActivity()).getNotification();
        // A null or "0" count gives the white toolbar. Any other value is parsed as the badge
        // count, e.g. "3" shows 3.
        if(notifications == null || notifications.equalsIgnoreCase("0")) {
            ((MainActivity)getActivity()).styleToolbarWhite();
        } else {
            BadgeHelper.updateBadge((MainActivity) getActivity(), Integer.parseInt(notifications));
        }
    }
}
