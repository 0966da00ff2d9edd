/*
 * Shows the insured's vehicular accidents that can receive photos, lets the user search them, and
 * opens the photo selection screen for a tapped item. loadData starts the list request, and the
 * loader posts back through the handler. On an error message the handler shows a dialog that
 * closes the screen; otherwise it builds the list or shows the empty-list text. The adapter exists
 * only after a non-empty result, so search filtering does nothing before then.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.ListVehicularAccidentRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.VehicularAccidentItem;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.adapters.vehicularaccident.ListVehicularAccidentsAdapter;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.SlideTransition;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.accident.requests.sendphotos.ListAccidentPhotosRequest;
import ui.base.BaseActivity;

public class VehicularAccidentListActivity extends BaseActivity {

    @BindView(R.id.rv_vehicular_accident)
    RecyclerView rvSinister;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_search_sinisters)
    EditText etSearchSinister;
    @BindView(R.id.tv_no_sinisters)
    TextView tvNoSinisterFound;
    @BindView(R.id.toolBar)
    Toolbar toolbar;

    /**
     * Holds the last list request; showAccidents and hasAccidents read its result once the handler
     * fires.
     */
    private ListAccidentPhotosRequest photosListLoader;
    private ListVehicularAccidentsAdapter adapter;
    private ListVehicularAccidentsAdapter.OnReportClickListener itemClickListener =
            item -> openPictureSelection(item);

    private Handler handler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message message) {
            // A non-null error message wins even if a result is also present, and the success
            // event is logged only after showAccidents.
            if (photosListLoader.getErrorMessage() != null) {
                AnalyticsLogger.logVehicularAccident(ParametersEnum.TAG_ERROR_OPEN_SEND_PHOTOS);
                showErrorDialog(photosListLoader.getErrorMessage());
            }
            else {
                showAccidents();
                AnalyticsLogger.logVehicularAccident(ParametersEnum.TAG_OPEN_SEND_PHOTOS);
            }
        }
    });

    @Override
    public void bindViews() {
        setContentView(R.layout.activity_vehicular_accident_list);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        hideToolbar();
        requestAccidents();
        // The watcher is added after the request starts, but the adapter stays null until the
        // response arrives.
        setupSearchWatcher();
    }

    @Override
    public void setupListeners() {
        // Only hides the toolbar; the request was already started in loadData.
        toolbar.setVisibility(View.GONE);
    }

    private void requestAccidents() {
        ListVehicularAccidentRequest request = new ListVehicularAccidentRequest();
        photosListLoader = new ListAccidentPhotosRequest(this, request, handler);
        photosListLoader.execute(true);
    }

    private void showAccidents() {
        // The adapter is built only when the whole result chain is present and non-empty; a null
        // list or zero items both fall to the empty-text branch.
        if (photosListLoader.getResult() != null &&
                photosListLoader.getResult().getResult() != null &&
                photosListLoader.getResult().getResult().getVehicularAccidents() != null &&
                photosListLoader.getResult().getResult().getVehicularAccidents().size() > 0) {
            adapter =
                    new ListVehicularAccidentsAdapter(
                            photosListLoader.getResult().getResult().getVehicularAccidents(),
                            itemClickListener,
                            getResources()
                    );
            rvSinister.setLayoutManager(new LinearLayoutManager(this));
            rvSinister.setAdapter(adapter);
        }
        else {
            // In this branch hasAccidents repeats the check that just failed and returns false, so
            // the empty text becomes visible.
            tvNoSinisterFound.setVisibility(hasAccidents() ? View.GONE : View.VISIBLE);
        }
    }
    private boolean hasAccidents() {
        return photosListLoader.getResult() != null &&
                photosListLoader.getResult().getResult() != null &&
                photosListLoader.getResult().getResult().getVehicularAccidents() != null &&
                photosListLoader.getResult().getResult().getVehicularAccidents().size() > 0;
    }


    private void openSearch() {
        new SlideTransition(this, llSearch, rlTitle, true).slideAndSwap();
    }

    private void openPictureSelection(VehicularAccidentItem item) {
        Intent intent = new Intent(this, VehicularAccidentPictureSelectionActivity.class);
        // "newPhotos" is sent as the string "false", not a boolean, so the receiver has to read it
        // as a string.
        intent.putExtra("newPhotos", "false");
        intent.putExtra("SINISTER_DATA", item);
        startActivity(intent);
    }

    private void onErrorConfirmed(SweetAlertDialog dialog) {
        // Dismisses the dialog, then finishes, so the screen closes after the user confirms a load
        // error.
        dialog.dismissWithAnimation();
        finish();
    }

    private void setupSearchWatcher() {
        etSearchSinister.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // Filters on each keystroke and toggles the empty text by the filtered count,
                    // so a query that matches nothing shows it.
                    adapter.filter(etSearchSinister.getText().toString());

                    if (adapter.getItemCount() == 0) {
                        tvNoSinisterFound.setVisibility(View.VISIBLE);
                    } else {
                        tvNoSinisterFound.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void showErrorDialog(String errorMessage) {
        DialogHelper.showActionDialog(this,
                errorMessage, true, dialog -> onErrorConfirmed(dialog));
    }

    @OnClick(R.id.iv_close_search)
    public void closeSearch() {
        // Each step is skipped when its target is null, so closing works even before the adapter
        // exists.
        if (llSearch != null && rlTitle != null) {
            new SlideTransition(this, llSearch, rlTitle, false).slideAndSwap();
        }
        if (adapter != null) {
            // With setText("") below, the filter runs twice with ""; the second run, through the
            // watcher, also refreshes the empty text.
            adapter.filter("");
        }
        if (etSearchSinister != null) {
            etSearchSinister.setText("");
        }
        toggleKeyboard(etSearchSinister, false);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. Search opens the panel and then defers to super. Other items are
        // consumed without any action.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.search:
                openSearch();
                break;
            default:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
