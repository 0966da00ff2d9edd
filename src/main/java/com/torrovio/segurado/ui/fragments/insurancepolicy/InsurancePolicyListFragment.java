/*
 * Shows the policies for the account held by Auth in a swipe-to-refresh list, narrows them by
 * type, validity and search text, and opens a policy's details on tap. A load goes through
 * InsurancePolicyListRequest2, whose completion reaches loadHandler and then showPolicyList; that
 * method builds the adapter and calls applyListFilters. A tap goes through fetchPolicyDetails for
 * a token, then requestPolicyDetails for the policy, then showPolicyDetails to navigate.
 * selectedFilters holds PolicyFilter ordinals that are shared with the filter screen.
 * progressDialog is created by showProgress, and each callback branch after it calls hideProgress.
 */
package com.torrovio.segurado.ui.fragments.insurancepolicy;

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
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp;
import com.torrovio.segurado.core.api.service.gcp.tokengcp.ServiceTokenGCP;
import com.torrovio.segurado.core.api.service.gcp.tokengcp.TokenCallback;
import com.torrovio.segurado.core.web.entities.insurancepolicy.InsurancePolicyListRequest;
import com.torrovio.segurado.core.web.entities.insurancepolicy.InsurancePolicyListResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.insurancepolicy.InsurancePolicyDetailsActivity;
import com.torrovio.segurado.ui.activities.insurancepolicy.InsurancePolicyFilterActivity;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.CalendarUtils;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

import app.web.postform.InsurancePolicyListRequest2;
import app.core.ui.view.fragment.base.BaseFragment;
import app.insurance.adapter.InsurancePolicyListAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InsurancePolicyListFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener {
  /**
   * Shown when no items remain after filtering or searching, and when loading fails or returns no
   * result.
   */
  @BindView(R.id.insurance_policy_view_empty_list) View emptyList;
  @BindView(R.id.insurance_policy_swipe_refresh) SwipeRefreshLayout insurancePolicySwipeLayout;
  @BindView(R.id.insurance_policy_list) ListView listInsurancePolicy;

  /**
   * The current loader, replaced on each load; showPolicyList reads its result once loadHandler
   * fires.
   */
  private InsurancePolicyListRequest2 policyListLoader;
  /**
   * Null until the first load finishes; closeSearch and onActivityResult run filtering only once
   * it is set.
   */
  private InsurancePolicyListResult listResult;
  /**
   * Built only in showPolicyList, when a result arrives without an error. Its filtered list is
   * what the ListView shows and what click positions index into.
   */
  private InsurancePolicyListAdapter listAdapter;

  /**
   * The response from the last successful requestPolicyDetails, read by showPolicyDetails.
   */
  private SeguradoApoliceDTOResp policyDetails;

  /**
   * Sent to the filter screen. After initSelectedFilters or a filter result it is the same list
   * object as selectedFilters, so a change to one shows in the other.
   */
  private ArrayList<Integer> savedFilters = new ArrayList<>();
  private ProgressDialog progressDialog;
  /**
   * The PolicyFilter ordinals that applyListFilters checks; the list returned by the filter screen
   * replaces it whole.
   */
  public ArrayList<Integer> selectedFilters = new ArrayList<>();

  /**
   * Runs showPolicyList when the loader posts its completion message, on the looper of the thread
   * that created the fragment.
   */
  private Handler loadHandler =
      new Handler(
          new MessageCallback() {
            @Override
            public void onMessageResult(Message message) {
              showPolicyList();
            }
          });

  public InsurancePolicyListFragment() {
    super(R.layout.fragment_insurance_policy, R.string.title_insurancepolicy);
  }

  @Override
  public void onDataRefresh() {
    setupSearchViews(
        R.id.insurance_view_search, R.id.insurance_policy_view_image_top, R.id.insurance_edit_search);
  }

  @Override
  public void onViewReady() {
    // Needed so that onCreateOptionsMenu adds the search and filter items.
    setHasOptionsMenu(true);
    insurancePolicySwipeLayout.setOnRefreshListener(this);

    setItemClickHandler();
    loadPolicyList();
    // showPolicyList is reached only through loadHandler and reads these defaults when the result
    // is delivered.
    initSelectedFilters();
  }

  @Override
  public void onDataEmpty() {
    // A count other than null or "0" is shown as a badge; Integer.parseInt throws
    // NumberFormatException if the stored value is not numeric. Both branches require the host
    // activity to be a MainActivity.
    String notification = new Auth(this.requireActivity()).getNotification();
    if (notification != null && !notification.equalsIgnoreCase("0")) {
      BadgeHelper.updateBadge((MainActivity) this.getActivity(), Integer.parseInt(notification));
    } else {
      ((MainActivity) this.getActivity()).styleToolbarWhite();
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    if (this.getActivity() != null) this.getActivity().getMenuInflater().inflate(R.menu.search_filter_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every item returns true, so this fragment reports any menu item as handled, including ones
    // it does not recognise.
    switch (item.getItemId()) {
      case R.id.search:
        toggleSearch(true);
        break;

      case R.id.filter:
        openFilterScreen();
        break;
    }

    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    setupTitleView(R.id.insurance_policy_view_title);
  }

  @OnClick(R.id.insurance_view_close_search)
  void closeSearch() {
    // Reapplies the type and validity selection after the search results; this is skipped until a
    // list has loaded.
    toggleSearch(false);
    if (listResult != null) {
      applyListFilters();
    }
  }

  @Override
  public void onRefresh() {
    // Reloading is only allowed while no search text is entered
    if (getSearchEditText().getText().toString().isEmpty()) {
      // The list stays disabled until showPolicyList re-enables it, so taps cannot index into a
      // list that is being replaced.
      insurancePolicySwipeLayout.setRefreshing(true);
      loadPolicyList();
      listInsurancePolicy.setEnabled(false);
    } else {
      // When search text is present, the spinner started by the swipe is stopped instead of
      // reloading.
      if (insurancePolicySwipeLayout.isRefreshing()) {
        listInsurancePolicy.setEnabled(true);
        insurancePolicySwipeLayout.setRefreshing(false);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Only result code 2 is handled, and the request code is not checked. The filter screen
    // answers under the "filter" extra, while startFilterActivity sends the selection under
    // "filterSelected".
    if (resultCode == 2) {
      if (listResult == null) {
        return;
      }
      selectedFilters.clear();
      selectedFilters = intent.getIntegerArrayListExtra("filter");
      // savedFilters now refers to the new list, so the next filter screen opens with this
      // selection.
      savedFilters = selectedFilters;

      applyListFilters();
    }
  }

  private void showPolicyDetails() {
    hideProgress();
    // A response without DadosSaida is logged as an error, and no screen opens.
    if (this.policyDetails.getDadosSaida() == null) {
      AnalyticsLogger.logInsurancePolicy(ParametersEnum.TAG_ERROR_OPEN_POLICY_DETAILS);
    } else {
      openDetailsScreen(this.policyDetails);
      AnalyticsLogger.logInsurancePolicy(ParametersEnum.TAG_OPEN_POLICY_DETAILS);
    }
  }

  private void showPolicyList() {
    hideProgress();
    // The result is stored before the error check, and closeSearch and onActivityResult later test
    // it.
    this.listResult = policyListLoader.getResult();
    if (this.insurancePolicySwipeLayout.isRefreshing()) {
      listInsurancePolicy.setEnabled(true);
      this.insurancePolicySwipeLayout.setRefreshing(false);
    }
    // An error message takes precedence over any result: the dialog and empty view are shown, and
    // no adapter is built.
    if (this.policyListLoader.getErrorMessage() != null) {
      DialogHelper.showInfoDialog(this.getActivity(), this.policyListLoader.getErrorMessage(), true);
      emptyList.setVisibility(View.VISIBLE);
      AnalyticsLogger.logInsurancePolicy(ParametersEnum.TAG_ERROR_OPEN_POLICY_LIST);
    } else {
      if (policyListLoader.getResult() == null) {
        emptyList.setVisibility(View.VISIBLE);
      } else {
        // A new adapter is built on every load; applyListFilters then applies the current
        // selectedFilters to it.
        this.listAdapter =
            new InsurancePolicyListAdapter(this.getContext(), this.listResult.response.data);
        this.listInsurancePolicy.setAdapter(listAdapter);
        applyListFilters();
      }
      AnalyticsLogger.logInsurancePolicy(ParametersEnum.TAG_OPEN_POLICY_LIST);
    }
  }

  /**
   * Second step of opening details. It sends the GCP token from fetchPolicyDetails together with
   * the Auth token and the getCpfCnpj value. Every outcome hides the progress dialog, either
   * directly or through showPolicyDetails.
   */
  private void requestPolicyDetails(String token, String policyItem, String policyNumber) {
    final Auth auth = new Auth(getContext());

    PolicyCallback policyCallback =
        new PolicyCallback() {
          @Override
          public void onPolicyError(Object error) {
            hideProgress();
          }

          @Override
          public void onPolicyResponse(SeguradoApoliceDTOResp response) {
            if (response != null) {
              InsurancePolicyListFragment.this.policyDetails = response;
              showPolicyDetails();
            } else {
              hideProgress();
            }
          }
        };

    ServicePolicyDetails service = new ServicePolicyDetails();
    service.getPolicyDetails(
        policyCallback, token, auth.getToken(), auth.getCpfCnpj(), policyItem, policyNumber);
  }

  private void hideProgress() {
    // Requires that showProgress has run, because progressDialog is null before the first call.
    this.progressDialog.dismiss();
  }

  private void openFilterScreen() {
    // Sends request code 1 and savedFilters to the filter screen; its answer arrives in
    // onActivityResult.
    startFilterActivity(InsurancePolicyFilterActivity.class, 1, savedFilters);
  }

  /**
   * Rebuilds the displayed list. It resets the adapter, applies each selected type filter, then
   * keeps only the items that match the selected validity state, and finally toggles the empty
   * view.
   */
  private void applyListFilters() {
    // Validity strings are parsed as day/month/year; a value in another format throws, and that
    // item is dropped.
    DateFormat filterFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    Date yesterday = CalendarUtils.getYesterday();

    Calendar calFilter = Calendar.getInstance();
    calFilter.setTime(yesterday);
    // If CalendarUtils.getYesterday returns day D, yesterdayFilter is D-1.
    calFilter.add(Calendar.DAY_OF_MONTH, -1);

    Date yesterdayFilter = calFilter.getTime();

    // Expired policies are only listed for 30 days past the cutoff date
    Calendar maxDateLimit = Calendar.getInstance();
    maxDateLimit.setTime(yesterdayFilter);
    // With yesterdayFilter at D-1, the lower limit is D-31.
    maxDateLimit.add(Calendar.DAY_OF_MONTH, -30);

    // Both adapter filters are reset, so each call starts from the full list rather than narrowing
    // the previous result.
    listAdapter.clearFilter();

    listAdapter.clearFilteredPolicies();

    // Each selected type calls filter with its label; InsurancePolicyListAdapter decides which
    // items are kept.
    if (selectedFilters.contains(InsurancePolicyFilterActivity.PolicyFilter.Auto.ordinal())) {
      listAdapter.filter("Auto");
    }

    if (selectedFilters.contains(InsurancePolicyFilterActivity.PolicyFilter.Moto.ordinal())) {
      listAdapter.filter("Moto");
    }

    if (selectedFilters.contains(InsurancePolicyFilterActivity.PolicyFilter.Property.ordinal())) {
      listAdapter.filter("Property");
    }

    // The date pass runs only when a validity option is selected. Otherwise the type-filtered list
    // stands, and notifyDataSetChanged is not called here.
    if (selectedFilters.contains(InsurancePolicyFilterActivity.PolicyFilter.ValidPolicy.ordinal())
        || selectedFilters.contains(
            InsurancePolicyFilterActivity.PolicyFilter.InvalidPolicy.ordinal())) {

      List<InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData>
          filteredResult = new ArrayList<>();

      for (InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData
          policyItem : this.listAdapter.getFilteredPolicies()) {
        Date policyExpiration;
        try {
          policyExpiration = filterFormatter.parse(policyItem.getInsuranceValidity());

          // Valid means the policy expires strictly after D-1.
          if (selectedFilters.contains(
                  InsurancePolicyFilterActivity.PolicyFilter.ValidPolicy.ordinal())
              && policyExpiration.after(yesterdayFilter)) {
            filteredResult.add(policyItem);
          }

          // Expired means strictly between the start of D-31 and D-1; formatting and reparsing
          // maxDateLimit drops its time of day. Both tests cannot hold at once, so no item is
          // added twice. An expiration equal to either bound falls in neither group.
          if (selectedFilters.contains(
                  InsurancePolicyFilterActivity.PolicyFilter.InvalidPolicy.ordinal())
              && policyExpiration.after(
                  (filterFormatter.parse(filterFormatter.format(maxDateLimit.getTime()))))
              && policyExpiration.before(yesterdayFilter)) {
            filteredResult.add(policyItem);
          }

        } catch (Exception ex) {
          // A parse failure only prints the stack trace and leaves the item out.
          ex.printStackTrace();
        }
      }

      // The date-filtered items replace the adapter's filtered list, and the view is refreshed.
      listAdapter.clearFilteredPolicies();
      listAdapter.setFilteredPolicies(filteredResult);

      listAdapter.notifyDataSetChanged();
    }

    // Visible when no policies remain after all filters.
    this.emptyList.setVisibility(
        this.listAdapter.getFilteredPolicies().size() < 1 ? View.VISIBLE : View.GONE);
  }

  private void onPolicyItemClicked(AdapterView parent, View view, int position, long id) {
    // The dialog is shown before any checks, so each branch below has to reach hideProgress.
    showProgress();
    InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData clicked =
        listAdapter.getFilteredPolicies().get(position);
    // A policy without a number cannot be opened, so the dialog closes at once.
    if (clicked.getPolicyNumber() != null && !clicked.getPolicyNumber().isEmpty()) {
      fetchPolicyDetails(clicked.getPolicyItem(), clicked.getPolicyNumber());
    } else {
      hideProgress();
    }
  }

  private void initSelectedFilters() {
    // The defaults select all three types but only valid policies. InvalidPolicy is left out, so
    // expired policies stay hidden until the user picks that option on the filter screen.
    this.selectedFilters.add(InsurancePolicyFilterActivity.PolicyFilter.Auto.ordinal());
    this.selectedFilters.add(InsurancePolicyFilterActivity.PolicyFilter.Moto.ordinal());
    this.selectedFilters.add(InsurancePolicyFilterActivity.PolicyFilter.Property.ordinal());
    this.selectedFilters.add(InsurancePolicyFilterActivity.PolicyFilter.ValidPolicy.ordinal());

    // Because the list object is shared, the filter screen starts from these defaults.
    savedFilters = selectedFilters;
  }

  /**
   * First step of opening details. It gets a token from ServiceTokenGCP and passes it on with the
   * item and number; an error or an empty token closes the dialog.
   */
  private void fetchPolicyDetails(final String policyItem, final String policyNumber) {
    final TokenCallback tokenCallback =
        new TokenCallback() {
          @Override
          public void onTokenError(Object error) {
            hideProgress();
          }

          @Override
          public void onTokenResponse(String token) {
            if (token != null && !token.isEmpty()) {
              requestPolicyDetails(token, policyItem, policyNumber);
            } else {
              hideProgress();
            }
          }
        };

    ServiceTokenGCP service = new ServiceTokenGCP();
    service.getToken(tokenCallback);
  }

  private void loadPolicyList() {
    showProgress();
    InsurancePolicyListRequest request =
        new InsurancePolicyListRequest(this.getAuth().getToken(), this.getAuth().getCpfCnpj());
    // loadHandler receives the loader's completion message, which leads to showPolicyList.
    this.policyListLoader = new InsurancePolicyListRequest2(this.getContext(), request, this.loadHandler);
    if (this.loadHandler != null) this.policyListLoader.execute(true);
  }

  private void addSearchWatcher() {
    this.getSearchEditText()
        .addTextChangedListener(
            new TextWatcher() {
              @Override
              public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (listAdapter != null) {
                  // The filtered list is cleared before filtering by the current text, so each
                  // change filters afresh.
                  listAdapter.clearFilteredPolicies();
                  listAdapter.filter(getSearchEditText().getText().toString());
                  // The empty view is updated only while the header view is hidden.
                  if (InsurancePolicyListFragment.this.getHeaderView().getVisibility()
                      != View.VISIBLE) {
                    int numberOfElements = listAdapter.getFilteredPolicies().size();
                    emptyList.setVisibility(numberOfElements < 1 ? View.VISIBLE : View.GONE);
                  }
                }
              }

              @Override
              public void afterTextChanged(Editable s) {}

              @Override
              public void beforeTextChanged(
                  CharSequence s, int start, int count, int after) {}
            });
  }

  private void setItemClickHandler() {
    // The method reference matches the OnItemClickListener.onItemClick parameters.
    this.listInsurancePolicy.setOnItemClickListener(
        (AdapterView.OnItemClickListener) this::onPolicyItemClicked);
  }

  private void toggleSearch(boolean open) {
    this.setSearchVisible(open);
    // The search field gets a text watcher that refilters the adapter on each change.
    addSearchWatcher();
  }

  private void openDetailsScreen(SeguradoApoliceDTOResp policyItem) {
    Bundle args = new Bundle();
    // The details screen receives the whole response under the "policyItem" key.
    args.putParcelable("policyItem", policyItem);
    ((MainActivity) this.requireActivity()).navigateTo(InsurancePolicyDetailsActivity.class, args);
  }

  private void showProgress() {
    // Each call creates a new dialog that cannot be cancelled and replaces the field, so
    // hideProgress dismisses only the latest dialog.
    progressDialog = new ProgressDialog(this.getContext());
    progressDialog.setMessage(getString(R.string.loading));
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  private Intent startFilterActivity(Class<?> cls, int type, List<Integer> selection) {
    Intent intent = new Intent(this.getActivity(), cls);
    // FLAG_ACTIVITY_SINGLE_TOP reuses the filter activity when it is already on top.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    Bundle bundle = new Bundle();
    // The cast requires an ArrayList; the only caller passes savedFilters, which is declared as
    // one.
    bundle.putIntegerArrayList("filterSelected", (ArrayList<Integer>) selection);
    intent.putExtras(bundle);
    // The given code comes back as requestCode in onActivityResult.
    startActivityForResult(intent, type);
    return intent;
  }
}
