/*
 * Opens the reservation page in a WebView with JavaScript enabled, either by a request with custom
 * headers or by rendering HTML passed in the intent. loadData() reads the cacheData, policyNumber
 * and itemNumber extras; policy and item numbers go into static fields that buildHeaders() reads.
 * A load error shows a dialog that sends the user back to MainActivity, and opening and failing
 * are both logged to analytics.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.AppConfig2;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

public class LocalizaWebViewActivity extends BaseActivity {

  @BindView(R.id.localiza_webview)
  WebView wv_localiza;
  @BindView(R.id.toolBar)
  Toolbar toolbar;
  private String token;
  /**
   * Static, so buildHeaders() can read them; they hold whatever the last loadData() stored, and
   * buildHeaders() used before that puts null values in the map.
   */
  private static String policyNumber;
  private static String itemNumber;

  /**
   * Builds the request headers from the AppConfig2 token, a form-encoded content type and the
   * current policy and item numbers.
   */
  public static ArrayMap<String, String> buildHeaders() {
    ArrayMap<String, String> headers = new ArrayMap<>();
    headers.put("token", getToken());
    headers.put("Content-Type", "application/x-www-form-urlencoded");
    headers.put("numeroapolice", policyNumber);
    headers.put("numeroitem", itemNumber);

    return headers;
  }

  private static String getToken() {
    return AppConfig2.getLocalizaToken();
  }

  @Override
  public void bindViews() {
    setContentView(R.layout.activity_localiza);
    ButterKnife.bind(this);
  }

  @Override
  public void loadData() {
    // All three extras are read with getStringExtra; each ternary keeps the extra's own value,
    // whether empty or not.
    String localizaData = getIntent().getStringExtra("cacheData").isEmpty() ? "" : getIntent().getStringExtra("cacheData");
    policyNumber = getIntent().getStringExtra("policyNumber").isEmpty() ? "" : getIntent().getStringExtra("policyNumber");
    itemNumber = getIntent().getStringExtra("itemNumber").isEmpty() ? "" : getIntent().getStringExtra("itemNumber");

    String url = AppConfig2.localizaReservationUrl;

    wv_localiza.getSettings().setJavaScriptEnabled(true);
    wv_localiza.setWebViewClient(new WebViewClient() {

      // On a load error, the dialog's confirm action logs the failure and starts MainActivity with
      // FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing MainActivity.
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        DialogHelper.showNonCancelableDialog(HDIApplication.getAppContext(), getString(R.string.message_error_webview),
                sweetAlertDialog -> {
                  sweetAlertDialog.dismiss();
                  AnalyticsLogger.logLocaliza(ParametersEnum.TAG_ERROR_OPEN_LOCALIZA);
                  Intent intent = new Intent(HDIApplication.getAppContext(), MainActivity.class);
                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  startActivity(intent);
                });
      }

    });

    // An empty cacheData means no stored page, so the page is requested from the network;
    // Integer.parseInt needs itemNumber to be a plain integer, e.g. "12" is sent as "00012".
    if (localizaData.equals("")) {
      // The item number is sent zero-padded to five digits
      itemNumber = String.format("%05d", Integer.parseInt(itemNumber));
      token = getToken();
      wv_localiza.loadUrl(url, buildHeaders());
    } else {
      // Stored HTML is rendered against the reservation URL as base, so its relative links and
      // scripts resolve against that address; no custom headers are sent in this case.
      wv_localiza.loadDataWithBaseURL(url, localizaData, "text/html", "UTF-8", "");
    }
    AnalyticsLogger.logLocaliza(ParametersEnum.TAG_OPEN_LOCALIZA);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Hides both the base toolbar and the bound toolbar, so the web page fills the screen.
   */
  @Override
  public void setupListeners() {
    hideToolbar();
    toolbar.setVisibility(View.GONE);
  }
}
