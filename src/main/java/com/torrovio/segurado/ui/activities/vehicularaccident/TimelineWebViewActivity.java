/*
 * Shows a web page whose address arrives in the launching intent and offers a button that opens a
 * support screen for the accident passed along. loadData reads the intent extras into fields,
 * configures the WebView and starts the load. It uses wv_webview, so it depends on bindViews
 * having already run. The open methods later forward those stored fields to other screens in new
 * intents.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import ui.base.BaseActivity;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.api.entities.timeline.Claim;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicleIndemnity;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicleSurvey;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicularAccident;

import java.util.ArrayList;

public class TimelineWebViewActivity extends BaseActivity {
    @BindView(R.id.timeline_webview)
    WebView wv_webview;

    @BindView(R.id.toolBar)
    Toolbar toolbar;

    private Claim claim = null;

    /**
     * Filled from the launching intent in loadData and passed on unchanged to the screens opened
     * from here; null until loadData runs.
     */
    private InsuredVehicularAccident insuredAccident = null;
    private ArrayList<InsuredVehicleSurvey> surveys = null;
    private ArrayList<InsuredVehicleIndemnity> indemnities = null;

    /**
     * Looked up with findViewById in loadData rather than bound by ButterKnife like the fields
     * above.
     */
    private Button analystButton;

    /**
     * Hands the accident read in loadData to the support screen under a plain string key that this
     * class does not share as a constant.
     */
    private void openSupportActivity()
    {
        Intent intent = new Intent(TimelineWebViewActivity.this, SupportVehicularAccidentActivity.class);
        intent.putExtra("VEHICULAR_ACCIDENT_SUPPORT", insuredAccident);
        startActivity(intent);
    }

    /**
     * Packs the accident and the two stored lists under the key constants declared by the details
     * screen, so its readIntentExtras can find them.
     */
    private void openAccompanimentDetails(InsuredVehicularAccident accident)
    {
        Intent intent = new Intent(TimelineWebViewActivity.this, VehicularAccidentAccompanimentDetailsActivity.class);
        intent.putExtra(VehicularAccidentAccompanimentDetailsActivity.EXTRA_MONITORING_ACCIDENT, accident);
        intent.putExtra(VehicularAccidentAccompanimentDetailsActivity.EXTRA_INDEMNITIES, surveys);
        intent.putExtra(VehicularAccidentAccompanimentDetailsActivity.EXTRA_SURVEYS, indemnities);
        startActivity(intent);
    }

    /**
     * ButterKnife.bind searches the content view, so it only finds the annotated views once
     * setContentView has run.
     */
    @Override public void bindViews() {
        setContentView(R.layout.activity_timeline);
        ButterKnife.bind(this);
    }

    @Override public void loadData() {

        TextView comDuvidas = (TextView) findViewById(R.id.idTxtComDuvidas);
        // Html.fromHtml turns the b tag into bold styling, so only the question word appears bold.
        comDuvidas.setText(Html.fromHtml("<b>Dúvidas?</b> Entre em contato com a gente."));

        analystButton = (Button) findViewById(R.id.btFaleComOAnalista);

        analystButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openSupportActivity();
            }});

        // Stays empty unless the extra holds text, in which case the WebView is asked to load the
        // empty string.
        String url = "";

        Intent intent = getIntent();
        if (!intent.getStringExtra("url_service").isEmpty()) {
            url = getIntent().getStringExtra("url_service");
        }
        Claim claimExtra = (Claim) intent.getSerializableExtra("claim");

        // Extras are read by raw key and cast, so a value of another type under the same key
        // throws ClassCastException here.
        insuredAccident = (InsuredVehicularAccident) intent.getExtras().get("insured_data");

        indemnities = (ArrayList<InsuredVehicleIndemnity>) intent.getExtras().get("VEHICLE_INDEMNITIES");
        surveys = (ArrayList<InsuredVehicleSurvey>) intent.getExtras().get("VEHICLE_SURVEYS");

        WebSettings webSettings = wv_webview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps links that the page follows inside this WebView instead of
        // handing them to an external browser.
        wv_webview.setWebViewClient(new WebViewClient());

        // setWebContentsDebuggingEnabled exists from API 19, and it is switched on only when the
        // running app has the FLAG_DEBUGGABLE bit set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        wv_webview.loadUrl(url);

    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Hides the toolbar twice, once through the base class helper and once by setting the bound
     * view to GONE.
     */
    @Override public void setupListeners() {
        hideToolbar();

        toolbar.setVisibility(View.GONE);
    }
}
