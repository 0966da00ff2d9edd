/*
 * Shows the follow-up details of one vehicular accident received through the intent: a header with
 * plate and accident number, and tabs in a ViewPager. setupListeners copies the extras into
 * fields, and loadData fills the header from them, so the accident must already be set when
 * loadData runs. The pager is not built in loadData. It is built only when the message count
 * request reports back through callbackHandler, and whether messages are still pending is decided
 * from that request's result at that moment.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.accident.requests.QuantityMessagesRequest;
import ui.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicleIndemnity;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicleSurvey;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicularAccident;
import com.torrovio.segurado.core.web.entities.vehicularaccident.QuantityMessagesVehicularAccidentRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.QuantityMessagesVehicularAccidentResponseDataItem;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.adapters.vehicularaccident.VehicularAccidentDetailsPagerAdapter;
import com.torrovio.segurado.utils.general.FormHelper;

import java.util.ArrayList;

public class VehicularAccidentAccompanimentDetailsActivity extends BaseActivity {

    /**
     * These key strings are also what TimelineWebViewActivity uses when it starts this screen.
     */
    public static final String EXTRA_MONITORING_ACCIDENT = "VEHICULAR_ACCIDENT_MONITORING";
    public static final String EXTRA_INDEMNITIES = "VEHICLE_INDEMNITIES";
    public static final String EXTRA_SURVEYS = "VEHICLE_SURVEYS";

    @BindView(R.id.tv_car_plate)        TextView tvCarPlate;
    @BindView(R.id.iv_car)    ImageView ivIconCar;
    @BindView(R.id.tv_sinister_number)  TextView tvVehicularAccidentNumber;
    @BindView(R.id.vp_fragments)       ViewPager           vpFragments;
    @BindView(R.id.tab_layout)          TabLayout           tabLayout;
    @BindView(R.id.toolBar)             Toolbar             toolbar;

    private InsuredVehicularAccident        accident;
    private ArrayList<InsuredVehicleIndemnity> indemnities;
    /**
     * Rebuilt by buildTabTitles and used only to decide whether the indemnity tab appears; the
     * adapter still receives the full indemnities list.
     */
    private ArrayList<InsuredVehicleIndemnity> beneficiaryIndemnities;
    private ArrayList<InsuredVehicleSurvey>    surveys;
    private VehicularAccidentDetailsPagerAdapter pagerAdapter;
    private QuantityMessagesRequest             messagesLoader;

    /**
     * Runs setupPager when the message count request delivers its message, so vpFragments has no
     * adapter before that.
     */
    private Handler callbackHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message message) {
            setupPager();
        }
    });

    /**
     * Both ternaries test the same flag, so plate text and car icon are shown together for the
     * auto type and hidden together otherwise.
     */
    private void updatePlateVisibility() {
        boolean isNotAuto = FormHelper.isNotAutoType(accident.getProductType());
        tvCarPlate.setVisibility(isNotAuto ? View.GONE : View.VISIBLE);
        ivIconCar.setVisibility(!isNotAuto ? View.VISIBLE : View.GONE);
    }

    private void requestMessageQuantity() {
        QuantityMessagesVehicularAccidentRequest request = new QuantityMessagesVehicularAccidentRequest(accident.getVehicularAccidentId());
        messagesLoader = new QuantityMessagesRequest(this, request, callbackHandler);
        messagesLoader.execute(true);
    }

    /**
     * True as soon as any item has quantity below its limit, e.g. 2 of 5 gives true while 5 of 5
     * gives false. A null result, response or message list gives false. It relies on
     * messagesLoader having been created by requestMessageQuantity.
     */
    private boolean hasPendingMessages() {

        if (messagesLoader.getResult() != null && messagesLoader.getResult().getResponse() != null && messagesLoader.getResult().getResponse().getMessages() != null) {
            for (QuantityMessagesVehicularAccidentResponseDataItem quantity : messagesLoader.getResult().getResponse().getMessages()) {
                if (quantity.getQuantity() < quantity.getLimitQuantity()) {
                    return true;
                }
            }
        }

        return false;
    }

    private void setupPager() {
        // The titles are computed before the adapter is created, so the tab list reflects the
        // survey and indemnity lists as they are at this call.
        pagerAdapter = new VehicularAccidentDetailsPagerAdapter(getSupportFragmentManager(), buildTabTitles(), accident, surveys, indemnities, hasPendingMessages());
        vpFragments.setAdapter(pagerAdapter);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorRed));
        tabLayout.setupWithViewPager(vpFragments);
    }

    /**
     * Each extra is copied only when present, so a missing one leaves its field null. fillHeader
     * and updatePlateVisibility use accident without a null check.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get(EXTRA_MONITORING_ACCIDENT) != null) {
                accident = (InsuredVehicularAccident) getIntent().getExtras().get(EXTRA_MONITORING_ACCIDENT);
            }
            if (getIntent().getExtras().get(EXTRA_INDEMNITIES) != null) {
                indemnities = (ArrayList<InsuredVehicleIndemnity>) getIntent().getExtras().get(EXTRA_INDEMNITIES);
            }
            if (getIntent().getExtras().get(EXTRA_SURVEYS) != null) {
                surveys = (ArrayList<InsuredVehicleSurvey>) getIntent().getExtras().get(EXTRA_SURVEYS);
            }
        }
    }

    private void fillHeader() {
        tvCarPlate.setText(getString(R.string.vehicular_accident_item_car_plate, accident.getCarPlate()));
        tvVehicularAccidentNumber.setText(accident.getVehicularAccidentId());
    }

    @Override
    public void bindViews() {
        setContentView(R.layout.activity_vehicular_accident_accompaniment_details);
        ButterKnife.bind(this);
    }

    /**
     * The header and plate visibility are set right away, while the tabs appear only after the
     * asynchronous message count request returns.
     */
    @Override public void loadData() {
        hideToolbar();
        fillHeader();
        requestMessageQuantity();
        updatePlateVisibility();
    }

    /**
     * "Dados Aviso" is always first. "Vistorias" is added for a non-empty survey list.
     * "Indenizações" is added only if at least one indemnity has a beneficiary document different
     * from the fixed value. Two indemnities that both carry that document give no indemnity tab.
     */
    public ArrayList<String> buildTabTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("Dados Aviso");

        if (surveys != null && surveys.size() > 0) {
            titles.add("Vistorias");
        }

        if (indemnities != null && indemnities.size() > 0) {
            // Recreated on each call, so results from an earlier call never carry over.
            beneficiaryIndemnities = new ArrayList<>();

            for (int i = 0; i < indemnities.size(); i++) {
                if (indemnities.get(i).getBeneficiaryDocument().equals("01.979.936/0001-79") == false) {
                    beneficiaryIndemnities.add(indemnities.get(i));
                }
            }

            if( beneficiaryIndemnities.size() > 0 ) {
                titles.add("Indenizações");
            }
        }
        return titles;
    }

    @Override public void setupListeners() {

        // Fills accident and the lists that loadData and setupPager read.
        readIntentExtras();
        toolbar.setVisibility(View.GONE);
    }


}
