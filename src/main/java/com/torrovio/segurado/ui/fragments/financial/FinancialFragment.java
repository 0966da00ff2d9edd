/*
 * Shows the user's policies in a swipe-to-refresh ListView with type and validity filters, a text
 * search, and a tap-through to installment details. A list load runs through
 * FinancialListRequest2, whose handler message makes showFinancialList build a FinancialAdapter
 * and apply selectedFilters again. Tapping an item shows a blocking progress dialog, gets a GCP
 * token from ServiceTokenGCP, then gets policy details from ServicePolicyDetails; the error and
 * empty-result callbacks dismiss the dialog, and success opens FinancialDetailsActivity through
 * MainActivity. Filter choices return from FinancialFilterActivity in onActivityResult and are
 * held in selectedFilters, which savedFilters points to as the same list.
 */
package com.torrovio.segurado.ui.fragments.financial;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.PolicyCallback;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.ServicePolicyDetails;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Parcelas;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Retorno;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp;
import com.torrovio.segurado.core.api.service.gcp.tokengcp.ServiceTokenGCP;
import com.torrovio.segurado.core.api.service.gcp.tokengcp.TokenCallback;
import com.torrovio.segurado.core.web.entities.financial.FinancialListRequest;
import com.torrovio.segurado.core.web.entities.financial.FinancialListResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.financial.FinancialDetailsActivity;
import com.torrovio.segurado.ui.activities.financial.FinancialFilterActivity;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.AppConfig;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.CalendarUtils;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.Filters;
import com.torrovio.segurado.utils.general.FormHelper;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

import app.web.financial.FinancialListRequest2;
import ui.financial.FinancialAdapter;

import app.core.ui.view.fragment.base.BaseFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FinancialFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced by a new instance on every loadFinancialList; showFinancialList reads both the
     * result and the error message from the current one.
     */
    private FinancialListRequest2 presenter;
    /**
     * Stays null until the first response arrives; closeSearch and onActivityResult check it so
     * they don't filter before a list has loaded.
     */
    private FinancialListResult financialResult;
    /**
     * Set by the policy callback just before showPolicyDetails reads it.
     */
    private SeguradoApoliceDTOResp policyDetails;
    private FinancialAdapter adapter;
    private ProgressDialog progressDialog;
    @BindView(R.id.financial_view_empty_list)
    View emptyList;
    @BindView(R.id.financial_swipe_refresh)
    SwipeRefreshLayout financialSwipe;
    @BindView(R.id.financial_list)
    ListView financialList;
    /**
     * Both lists hold ordinals of Filters.PolicyFiltersSelected, not the enum values themselves.
     */
    private ArrayList<Integer> savedFilters = new ArrayList<>();
    private ArrayList<Integer> selectedFilters = new ArrayList<>();

    /**
     * The presenter posts here when its request ends; the message content is ignored and the
     * screen is drawn from the presenter's state.
     */
    private Handler responseHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message message) {
            showFinancialList();
        }
    });

    public FinancialFragment() {
        super(R.layout.fragment_financial, R.string.title_financial);
    }

    /**
     * onRefresh disabled the list. This enables it again and stops the spinner, but only when
     * financialSwipe.isRefreshing() is true.
     */
    private void showFinancialList() {
        financialResult = presenter.getResult();
        if (financialSwipe.isRefreshing()) {
            financialList.setEnabled(true);
            financialSwipe.setRefreshing(false);
        }
        // An error message takes precedence over any data: the dialog and the empty view are
        // shown, and the adapter is not rebuilt.
        if (presenter.getErrorMessage() != null) {
            DialogHelper.showInfoDialog(this.getActivity(), presenter.getErrorMessage(), true);
            emptyList.setVisibility(View.VISIBLE);
            AnalyticsLogger.logFinancial(ParametersEnum.TAG_ERROR_OPEN_FINANCIAL);
        } else {
            // removeBlankPolicies may turn the array into null, for example when all 3 policies
            // match hasCode432, and the next check then shows the empty view.
            if (AppConfig.filterBlankPolicies && financialResult.response.data != null) {
                financialResult.response.data = removeBlankPolicies(financialResult.response.data);
            }
            if (financialResult.response.data == null) {
                emptyList.setVisibility(View.VISIBLE);
            } else {
                // A new adapter is built on every load, so any earlier search or filter state is
                // lost and applyFilters must run again.
                adapter = new FinancialAdapter(this.getContext(), financialResult.response.data);
                financialList.setAdapter(adapter);
                applyFilters();
            }
            AnalyticsLogger.logFinancial(ParametersEnum.TAG_OPEN_FINANCIAL);
        }
    }

    private void showPolicyDetails() {
        dismissProgress();
        // An absent or empty return list is only logged; the user gets no message, and the
        // progress dialog has already closed.
        if (policyDetails.getDadosSaida() == null || policyDetails.getDadosSaida().getRetorno().isEmpty()) {
            AnalyticsLogger.logFinancial(ParametersEnum.TAG_ERROR_OPEN_FINANCIAL_DETAILS);
        } else {
            openDetails(policyDetails.getDadosSaida().getRetorno(), policyDetails.getDadosSaida().getParcelas());
            AnalyticsLogger.logFinancial(ParametersEnum.TAG_OPEN_FINACIAL_DETAILS);
        }
    }

    /**
     * Sends two credentials: the GCP token passed in, plus the session token and CPF/CNPJ stored
     * in Auth.
     */
    private void fetchPolicyDetails(String token, String policyItem, String policyNumber) {
        Auth auth = new Auth(getContext());
        PolicyCallback policyCallback = new PolicyCallback() {
            @Override
            public void onPolicyResponse(SeguradoApoliceDTOResp response) {
                if (response != null) {
                    policyDetails = response;
                    showPolicyDetails();
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onPolicyError(Object error) {
                dismissProgress();
            }
        };
        ServicePolicyDetails service = new ServicePolicyDetails();
        service.getPolicyDetails(policyCallback, token, auth.getToken(), auth.getCpfCnpj(), policyItem, policyNumber);
    }

    /**
     * Keeps the items whose policy number fails hasCode432, in their original order, and returns
     * null instead of an empty array when none remain.
     */
    private FinancialListResult.FinancialResponse.FinancialResultData[] removeBlankPolicies(FinancialListResult.FinancialResponse.FinancialResultData[] policiesArray) {

        ArrayList<FinancialListResult.FinancialResponse.FinancialResultData> list = new ArrayList<>();
        for (FinancialListResult.FinancialResponse.FinancialResultData item : policiesArray) {
            if (!FormHelper.hasCode432(item.getPolicyNumber())) {
                list.add(item);
            }
        }
        FinancialListResult.FinancialResponse.FinancialResultData[] newPoliciesArray = null;
        if (list.size() > 0) {
            newPoliciesArray = new FinancialListResult.FinancialResponse.FinancialResultData[list.size()];
            for (int i = 0; i < list.size(); i++) {
                newPoliciesArray[i] = list.get(i);
            }
        }
        return newPoliciesArray;
    }

    /**
     * Assumes showProgress has already created progressDialog; this holds because each caller is a
     * callback from a request that starts only after an item click.
     */
    private void dismissProgress() {
        progressDialog.dismiss();
    }

    private void openFilter() {
        // Request code 1; the reply is read in onActivityResult by its result code 2.
        startFilterActivity(FinancialFilterActivity.class, 1, savedFilters);
    }

    /**
     * The type filters run first through the adapter; then, when a validity filter is selected, a
     * second pass keeps items by their insuranceValidity date. Valid means after yesterday.
     * Invalid means after the date 30 days ago and before yesterday. The two ranges don't overlap,
     * so choosing both gives their union. For example, a date 20 days back counts only as invalid,
     * and one 45 days back is dropped by both.
     */
    private void applyFilters() {
        // The same format is used at the 30-day bound, where formatting and then parsing drops the
        // time of day, so the bound falls at midnight.
        DateFormat dtf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        adapter.clearFilter();
        adapter.clearFilteredItems();
        if (selectedFilters.contains(Filters.PolicyFiltersSelected.Auto.ordinal()))
            adapter.filterItems("Auto");
        if (selectedFilters.contains(Filters.PolicyFiltersSelected.Moto.ordinal()))
            adapter.filterItems("Moto");
        if (selectedFilters.contains(Filters.PolicyFiltersSelected.Property.ordinal()))
            adapter.filterItems("Property");
        if (selectedFilters.contains(Filters.PolicyFiltersSelected.ValidPolicy.ordinal())
                || selectedFilters.contains(Filters.PolicyFiltersSelected.InvalidPolicy.ordinal())) {
            List<FinancialListResult.FinancialResponse.FinancialResultData> filteredList = new ArrayList<>();
            for (FinancialListResult.FinancialResponse.FinancialResultData item : adapter.getFilteredItems()) {
                // An item whose validity string can't be parsed, or is null, throws here and is
                // left out of filteredList.
                try {
                    Date filterDate = dtf.parse(item.getInsuranceValidity());
                    if (selectedFilters.contains(Filters.PolicyFiltersSelected.ValidPolicy.ordinal())) {
                        if (filterDate.after(CalendarUtils.getYesterday())) {
                            filteredList.add(item);
                        }
                    }
                    if (selectedFilters.contains(Filters.PolicyFiltersSelected.InvalidPolicy.ordinal())) {
                        if (filterDate.after(dtf.parse(dtf.format(CalendarUtils.getDateDaysAgo(30))))
                                && filterDate.before(CalendarUtils.getYesterday())) {
                            filteredList.add(item);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            adapter.clearFilteredItems();
            adapter.setFilteredItems(filteredList);
            adapter.notifyDataSetChanged();
        }
        // The empty view also appears when filters, not the server, removed every item.
        emptyList.setVisibility(adapter.getFilteredItems().size() < 1 ? View.VISIBLE : View.GONE);
    }
    
    /**
     * The defaults are all three policy types plus valid policies only, so expired policies are
     * hidden until the user picks another filter.
     */
    private void initDefaultFilters() {
        selectedFilters.add(Filters.PolicyFiltersSelected.Auto.ordinal());
        selectedFilters.add(Filters.PolicyFiltersSelected.Moto.ordinal());
        selectedFilters.add(Filters.PolicyFiltersSelected.Property.ordinal());
        selectedFilters.add(Filters.PolicyFiltersSelected.ValidPolicy.ordinal());
        // savedFilters becomes the same list object, so openFilter sends whatever selectedFilters
        // holds at that moment.
        savedFilters = selectedFilters;
    }

    private void fetchTokenAndPolicy(String policyItem, String policyNumber) {
        ServiceTokenGCP service = new ServiceTokenGCP();
        service.getToken(new TokenCallback() {
            @Override
            public void onTokenResponse(String token) {
                // An empty token ends the chain here and only closes the progress dialog.
                if (!token.isEmpty()) {
                    fetchPolicyDetails(token, policyItem, policyNumber);
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onTokenError(Object error) {
                dismissProgress();
            }
        });
    }

    /**
     * Builds the request from the stored session token and CPF/CNPJ; the result comes back through
     * responseHandler, not as a return value.
     */
    private void loadFinancialList() {
        Auth auth = new Auth(getContext());
        FinancialListRequest request = new FinancialListRequest(auth.getToken(), auth.getCpfCnpj());
        presenter = new FinancialListRequest2(getContext(), request, responseHandler);
        presenter.execute(true);
    }

    /**
     * Each text change replaces the adapter's filtered items with its text match, which overrides
     * the type and validity filters until closeSearch applies them again. Changes are ignored
     * before the first adapter exists.
     */
    private void addSearchWatcher() {
        getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (adapter != null) {
                    adapter.clearFilteredItems();
                    adapter.filterItems(getSearchEditText().getText().toString());
                    // The empty view is updated only while the header view is hidden.
                    if (getHeaderView().getVisibility() != View.VISIBLE) {
                        int size = adapter.getFilteredItems().size();
                        emptyList.setVisibility(size < 1 ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Position i indexes the adapter's filtered items, which are the rows the list shows. Items
     * without a policy number don't respond to taps.
     */
    private void setItemClickListener() {
        financialList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (adapter.getFilteredItems().get(i).getPolicyNumber() != null
                        && !adapter.getFilteredItems().get(i).getPolicyNumber().isEmpty()) {
                    showProgress();
                    fetchTokenAndPolicy(adapter.getFilteredItems().get(i).getPolicyItem(), adapter.getFilteredItems().get(i).getPolicyNumber());
                }
            }
        });
    }

    /**
     * Adds a new text watcher on each call, whether search is being opened or closed.
     */
    private void toggleSearch(boolean startSearch) {
        setSearchVisible(startSearch);
        addSearchWatcher();
    }

    private void openDetails(ArrayList<Retorno> retorno, ArrayList<Parcelas> parcelas) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("itemInstallments", parcelas);
        // Only the first Retorno is passed to the details screen; showPolicyDetails never passes an
        // empty list.
        bundle.putParcelable("policyItem", retorno.get(0));
        ((MainActivity) this.requireActivity()).navigateTo(FinancialDetailsActivity.class, bundle);
    }

    /**
     * Not cancelable, so it stays until a token or policy callback dismisses it.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(this.getContext());
        progressDialog.setMessage(this.getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The flag doubles as the request code.
     */
    private void startFilterActivity(Class<?> cls, int flag, List<Integer> filters) {
        Intent returnIntent = buildFilterIntent(cls, flag, filters);
        startActivityForResult(returnIntent, flag);
    }

    @Override
    public void onRefresh() {
        emptyList.setVisibility(View.GONE);
        if(getSearchEditText().getText().toString().equals("")) {
            financialSwipe.setRefreshing(true);
            loadFinancialList();
            // Called right after execute; the swipe spinner and the disabled list show that a
            // reload is running.
            presenter.dismissProgress();
            financialList.setEnabled(false);
        }
        else {
            if (financialSwipe.isRefreshing()) {
                financialList.setEnabled(true);
                financialSwipe.setRefreshing(false);
            }
        }
    }

    @Override
    public void onSearchCleared() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflateMenu(R.menu.search_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void configureSearchViews() {
        setupSearchViews(R.id.financial_view_search, R.id.financial_view_image_top, R.id.financial_edit_search);
    }

    @Override
    public void initializeScreen() {
        // Listeners are attached first, then the load starts, and then the default filters are
        // set.
        this.setHasOptionsMenu(true);
        financialSwipe.setOnRefreshListener(this);
        setItemClickListener();
        loadFinancialList();
        initDefaultFilters();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.search:
                toggleSearch(true);
                break;
            case R.id.filter:
                openFilter();
                break;
            default:
                break;
        }
        // Returns true for every item, including unknown ids.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setupTitleView(R.id.financial_view_title);
    }

    @OnClick(R.id.financial_view_close_search)
    void closeSearch() {
        toggleSearch(false);
        // Applies again the type and validity filters that the search watcher replaced.
        if(financialResult != null)
            applyFilters();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2, carrying the "filter" extra, is handled, and only once a list has
        // loaded.
        if(resultCode == 2){
            if(financialResult != null) {
                selectedFilters.clear();
                // The returned list replaces selectedFilters, and savedFilters is pointed at it so
                // the next openFilter sends these choices.
                selectedFilters = data.getIntegerArrayListExtra("filter");
                savedFilters = selectedFilters;
                applyFilters();
            }
        }
    }
}
