/*
 * Loads the insured's monitored vehicular accidents, shows them open-first in a searchable list
 * that can be filtered by status, and sends a tapped accident either to a details screen or to a
 * web timeline. setupListeners starts the list request. When the loader posts back through the
 * handler, the response is sorted in place and handed to the adapter, and later indemnity and
 * survey lookups read that same stored response. When AppConfig requires a token, a tap first runs
 * a token request whose callback picks timeline or details, with details as the fallback on
 * failure. selectedAccident and tokenTask carry state from the tap to that callback.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.api.entities.timeline.Claim;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicleIndemnity;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicleSurvey;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicularAccident;
import com.torrovio.segurado.core.web.entities.vehicularaccident.ListMonitoredVehicularAccidentRequest;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.adapters.vehicularaccident.ListInsuredVehicularAccidentsAdapter;
import com.torrovio.segurado.utils.general.AppConfig;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.Constants;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.SlideTransition;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.net.api.ApiCallback;
import api.request.CpfTokenRequest;
import api.request.RequestData;
import api.request.TokenRequestTask;
import app.accident.requests.InsuredAccidentListRequest;
import ui.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VehicularAccidentAccompanimentListActivity extends BaseActivity implements ApiCallback<RequestData> {

    /**
     * Same code is checked in onActivityResult to recognise the filter screen's result.
     */
    private final static int FILTER_REQUEST_CODE = 101;
    private ListInsuredVehicularAccidentsAdapter adapter;
    /**
     * Holds the last list request; its stored response feeds the adapter, the sorting and the
     * indemnity and survey lookups, so it must hold a response before those run.
     */
    private InsuredAccidentListRequest accidentListLoader;
    /**
     * Set on every tap and read when the token request returns, so the callback acts on the most
     * recent tap.
     */
    InsuredVehicularAccident selectedAccident;
    /**
     * Non-null while a token request is in flight, and taps during that time start no new one;
     * onSuccess and onFail both reset it to null.
     */
    TokenRequestTask tokenTask;
    private ProgressDialog progressDialog;

    @BindView(R.id.rv_insured_vehicular_accident)
    RecyclerView rvInsuredVehicularAccident;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_search_insured_vehicular_accident)
    EditText etSearchInsuredVehicularAccident;
    @BindView(R.id.tv_no_insured_vehicular_accident)
    TextView tvNoInsuredVehicularAccidentsFound;
    @BindView(R.id.toolBar)
    Toolbar toolbar;

    /**
     * Runs handleAccidentsResponse when the list loader posts its message to this handler.
     */
    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message message) {
            handleAccidentsResponse();
        }
    });

    private ListInsuredVehicularAccidentsAdapter.OnAccidentClickListener accidentClickListener =
            accident -> onAccidentSelected(accident);

    /**
     * Builds CLAIM_TIMELINE_URL + "/?first&encodedClaim&second" from positional parts. The claim
     * is serialized with Gson and its bytes taken as ISO-8859-1, so characters outside that
     * charset become '?' before encoding. Example: an encoding ending in "a+b/==" becomes
     * "a.b_--".
     */
    private String buildTimelineUrl(String productCode, String claimCode, Claim claim) throws UnsupportedEncodingException {
        String jsonTimeline = new Gson().toJson(claim);
        // Base64 of the claim JSON with URL-unsafe characters swapped out
        String url = Base64.encodeToString(jsonTimeline.getBytes("iso-8859-1"), Base64.NO_WRAP).replace("=", "-").replace("/", "_").replace("+", ".");
        return Constants.CLAIM_TIMELINE_URL + "/?" + productCode + "&" + url + "&" + claimCode;
    }


    /**
     * Compares trimmed claimSequence with the trimmed id; the last matching claim wins, and null
     * is returned when none matches.
     */
    private Claim findClaimBySequence(String claimSequence, RequestData data) {
        Claim currentClaim = null;
        for (Claim claim: data.claims) {
            if (claim.claimSequence.trim().equals(claimSequence.trim())) {
                currentClaim = claim;
            }
        }
        return currentClaim;
    }

    private void setupAccidentList() {
        // The adapter receives the list already reordered by sortAccidents and reports taps
        // through accidentClickListener.
        adapter =
                new ListInsuredVehicularAccidentsAdapter(
                        accidentListLoader.getResult().getResponse().getVehicularAccidents(),
                        getResources(),
                        accidentClickListener
                );
        rvInsuredVehicularAccident.setLayoutManager(new LinearLayoutManager(this));
        rvInsuredVehicularAccident.setAdapter(adapter);
    }

    private void openSearch() {
        new SlideTransition(this, llSearch, rlTitle, true).slideAndSwap();
        toggleKeyboard(etSearchInsuredVehicularAccident, true);
    }

    // Negated so that the most recent date comes first
    private int compareWarningDates(String date1, String date2) {
        // A null date on either side makes the pair compare equal. With "dd/MM/yy", a day-5 date
        // against a day-10 date of the same month and year gives -1, negated to 1, so the later
        // one sorts first. A parse failure leaves diff at 0, which also counts as equal.
        if (date1 != null && date2 != null) {
            int diff = 0;
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
            try {
                diff = sdf.parse(date1).compareTo(sdf.parse(date2));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return -diff;
        }
        return 0;
    }

    private void onAccidentSelected(InsuredVehicularAccident accident) {
        this.selectedAccident = accident;
        // With token gating, details or timeline open only from the token callback; without it,
        // details open at once.
        if (AppConfig.requiresToken) {
            // A tap while a request is pending only updates selectedAccident, so the pending
            // callback opens that latest accident.
            if (tokenTask == null) {
                showProgressDialog();
                Auth auth = new Auth(getBaseContext());
                tokenTask = new TokenRequestTask(getBaseContext(), new CpfTokenRequest(auth.getToken(), auth.getCpfCnpj()), "");
                tokenTask.addListener(this);
                tokenTask.execute();
            }
        }
        else {
            openAccidentDetails(accident);
        }
    }

    private int compareOpenAccidents(InsuredVehicularAccident accident1, InsuredVehicularAccident accident2) {
        return compareWarningDates(accident1.getWarningDate(), accident2.getWarningDate());
    }

    private int compareClosedAccidents(InsuredVehicularAccident accident1, InsuredVehicularAccident accident2) {
        return compareWarningDates(accident1.getWarningDate(), accident2.getWarningDate());
    }

    private void onErrorConfirmed(SweetAlertDialog dialog) {
        // Logs the failure, dismisses the dialog and closes the screen once the user confirms a
        // load error.
        AnalyticsLogger.logVehicularAccident(ParametersEnum.TAG_ERROR_OPEN_VEHICULAR_ACCIDENT_ACCOMPANIMENT_LIST);
        dialog.dismissWithAnimation();
        finish();
    }

    @Override
    public void bindViews() {
        // loadData and setupListeners dereference the bound views, so binding has to happen before
        // them.
        setContentView(R.layout.activity_vehicular_accident_accompaniment);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        hideToolbar();
        // The watcher is attached before any data arrives; its callback does nothing until the
        // adapter exists.
        setupSearchWatcher();
        AnalyticsLogger.logVehicularAccident(ParametersEnum.TAG_OPEN_ACCOMPANIMENT_LIST);
    }

    @Override
    public void setupListeners() {
        toolbar.setVisibility(View.GONE);
        // The result arrives later through handler, not as a return value.
        requestAccidents();
    }

    private void requestAccidents() {
        ListMonitoredVehicularAccidentRequest request = new ListMonitoredVehicularAccidentRequest();
        accidentListLoader = new InsuredAccidentListRequest(this, request, handler);
        accidentListLoader.execute(true);
    }

    /**
     * Only the first message's error code is read: 0 sorts and shows the list, 1 shows the
     * empty-list text, and any other code shows that message's error text. A missing result or
     * response shows the loader's error. The screen closes on confirm of either error.
     */
    private void handleAccidentsResponse() {
        if (accidentListLoader.getResult() != null &&
                accidentListLoader.getResult().getResponse() != null) {
            // get(0) is read without a size check, so the response is expected to carry at least
            // one message.
            if (accidentListLoader.getResult().getResponse().getMessage().get(0).getErrorCode() == 0) {
                // sortAccidents must come before setupAccidentList, because the adapter is built
                // from the list that sortAccidents writes back into the response.
                sortAccidents();
                setupAccidentList();
                accidentListLoader.dismissProgress();
            } else if (accidentListLoader.getResult().getResponse().getMessage().get(0).getErrorCode() == 1) {
                // Code 1 creates no adapter, so search and the status filter have no effect on
                // this screen afterwards.
                tvNoInsuredVehicularAccidentsFound.setVisibility(View.VISIBLE);
                accidentListLoader.dismissProgress();
            } else {
                accidentListLoader.dismissProgress();
                DialogHelper.showActionDialog(this, accidentListLoader.getResult().getResponse().getMessage().get(0).getErrorMessage(), true, dialog -> onErrorConfirmed(dialog));
            }
        }
        else {
            accidentListLoader.dismissProgress();
            showErrorDialog();
        }
    }

    private void showErrorDialog() {
        DialogHelper.showActionDialog(this,
                accidentListLoader.getErrorMessage(), true, dialog -> onErrorConfirmed(dialog));
    }

    private void openFilter() {
        // The filter screen's result code is used as the status in onActivityResult.
        startActivityForResult(new Intent(this, FilterInsuredVehicularAccidentsActivity.class), FILTER_REQUEST_CODE);
    }

    private void openAccidentDetails(InsuredVehicularAccident insuredVehicularAccident) {
        Intent intent = new Intent(this, VehicularAccidentAccompanimentDetailsActivity.class);
        intent.putExtra("VEHICULAR_ACCIDENT_MONITORING", insuredVehicularAccident);
        // getIndemnities and getSurveys return null when nothing matches, so these extras can be
        // null.
        intent.putExtra("VEHICLE_INDEMNITIES", getIndemnities(insuredVehicularAccident));
        intent.putExtra("VEHICLE_SURVEYS", getSurveys(insuredVehicularAccident));

        startActivity(intent);
    }

    private void openTimeline(String vehicleSinisterNumber, String itemNumber, String riskCode, Claim claim) throws UnsupportedEncodingException {
        // If starting this intent throws, the catch below opens the details screen instead.
        Intent intent = new Intent(this, TimelineWebViewActivity.class);
        intent.putExtra("url_service", buildTimelineUrl(vehicleSinisterNumber, itemNumber, claim));
        intent.putExtra("claim", claim);
        intent.putExtra("insured_data", selectedAccident);
        intent.putExtra("VEHICLE_INDEMNITIES", getIndemnities(selectedAccident));
        intent.putExtra("VEHICLE_SURVEYS", getSurveys(selectedAccident));
        try {
            startActivity(intent);
        }
        catch (Exception e) {
            e.getLocalizedMessage();
            openAccidentDetails(selectedAccident);
        }
    }

    // Open accidents first, then closed ones, each sorted by warning date
    private void sortAccidents() {
        ArrayList<InsuredVehicularAccident> openAccidents = new ArrayList<>();
        ArrayList<InsuredVehicularAccident> closedAccidents = new ArrayList<>();

        for (InsuredVehicularAccident accident: accidentListLoader.getResult().getResponse().getVehicularAccidents()) {
            // Only the exact statuses "EM ABERTO" and "ENCERRADO" are kept, and any other status
            // is dropped from the list written back. Example: statuses [ENCERRADO, EM ABERTO,
            // other] give [EM ABERTO, ENCERRADO].
            if (accident.getVehicularAccidentStatus().equals("EM ABERTO")) openAccidents.add(accident);
            else if (accident.getVehicularAccidentStatus().equals("ENCERRADO")) closedAccidents.add(accident);
        }

        // Collections.sort is stable, so accidents with equal, null or unparsable dates keep their
        // server order within each group.
        Collections.sort(openAccidents, (vehicularAccident, t1) -> compareOpenAccidents(vehicularAccident, t1));
        Collections.sort(closedAccidents, (vehicularAccident, t1) -> compareClosedAccidents(vehicularAccident, t1));

        openAccidents.addAll(closedAccidents);
        // Replacing the response list means the adapter and every later read see the reordered,
        // reduced list.
        accidentListLoader.getResult().getResponse().setVehicularAccidents(openAccidents);
    }

    private void setupSearchWatcher() {
        etSearchInsuredVehicularAccident.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // Filters on every keystroke using the whole field text.
                    adapter.filterByText(etSearchInsuredVehicularAccident.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Uses the same trimmed matching as findClaimBySequence; returns the last matching claim's
     * hasTimeLine, or false when none matches.
     */
    private boolean hasTimeline(String sequence, RequestData data) {
        boolean hasTimeline = false;

        for (Claim claim: data.claims) {
            if (claim.claimSequence.trim().equals(sequence.trim())) {
                hasTimeline = claim.hasTimeLine;
            }
        }
        return hasTimeline;
    }

    /**
     * Collects indemnities whose accident number equals the accident's id. The result is returned
     * as an ArrayList so it fits a Serializable extra, or as null when none match.
     */
    public ArrayList<InsuredVehicleIndemnity> getIndemnities(InsuredVehicularAccident accident) {
        List<InsuredVehicleIndemnity> indemnities = new ArrayList<>();

        for (InsuredVehicleIndemnity indemnity: accidentListLoader.getResult().getResponse().getVehicularIndemnities()) {
            if (indemnity.getVehicularAccidentNumber().equals(accident.getVehicularAccidentId())) {
                indemnities.add(indemnity);
            }
        }

        return indemnities.size() > 0 ? new ArrayList<>(indemnities) : null;
    }

    /**
     * Same matching for surveys, returning null when none match.
     */
    public ArrayList<InsuredVehicleSurvey> getSurveys(InsuredVehicularAccident accident) {
        List<InsuredVehicleSurvey> surveys = new ArrayList<>();

        for (InsuredVehicleSurvey survey: accidentListLoader.getResult().getResponse().getVehicularSurveys()) {
            if (survey.getVehicularAccidentNumber().equals(accident.getVehicularAccidentId())) {
                surveys.add(survey);
            }
        }
        return surveys.size() > 0 ? new ArrayList<>(surveys) : null;
    }

    @OnClick(R.id.iv_close_search)
    public void closeSearch() {
        new SlideTransition(this, llSearch, rlTitle, false).slideAndSwap();
        // Clearing the text fires the watcher, which filters by "" and so restores the full list.
        etSearchInsuredVehicularAccident.setText("");
        toggleKeyboard(etSearchInsuredVehicularAccident, false);
    }

    @Override
    public void onSuccess(RequestData data) {
        // The accident id serves as the claim sequence for the lookup.
        if (!hasTimeline(selectedAccident.getVehicularAccidentId(), data)) {
            openAccidentDetails(selectedAccident);
        }
        else {
            try {
                Claim claim = findClaimBySequence(selectedAccident.getVehicularAccidentId(), data);
                // The token becomes the URL's first query part and the accident id its last.
                openTimeline(data.token, selectedAccident.getVehicularAccidentId(), selectedAccident.getItemNumber(), claim);
            }
            catch (Exception e) {
                openAccidentDetails(selectedAccident);
            }
        }
        hideProgressDialog();
        // Clearing tokenTask lets the next tap start a new token request.
        tokenTask = null;
    }

    @Override
    public void onFail(int code, String message) {
        // A failed token request still opens details, so the tap is not lost.
        openAccidentDetails(selectedAccident);
        hideProgressDialog();
        tokenTask = null;
    }

    public void showProgressDialog() {
        // Each call creates a new dialog; hideProgressDialog dismisses only the one stored last.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getBaseContext().getString(R.string.loading));
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Dismissal is posted to the UI thread so it works from whatever thread the token
            // callback runs on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FILTER_REQUEST_CODE) {
            if (adapter != null) {
                // resultCode is passed as the status filter, and the empty text shows when no item
                // passes it.
                adapter.filterByStatus(resultCode);
                tvNoInsuredVehicularAccidentsFound.setVisibility(
                        adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_filter_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. Search and filter act and then defer to super. Other items are
        // consumed without any action.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.search:
                openSearch();
                break;
            case R.id.filter:
                openFilter();
                break;
            default:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
