/*
 * Shows a remote assistance page inside a WebView. onStartChat loads the configured chat URL
 * through loadAssistancePage. When a network is available, that method configures the view, shows
 * a loading dialog until the page finishes, reports load errors in a dialog and to analytics, and
 * keeps followed links inside the view. Without a network it offers an action that closes the
 * dialog and returns to MainActivity. navigateBack restores the badge or toolbar style of the host
 * activity.
 */
package com.torrovio.segurado.ui.fragments.hoursAssistance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import app.core.ui.view.fragment.base.BaseFragment;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.AppConfig2;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.NetworkUtils;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class HoursAssistanceFragment extends BaseFragment {

    @BindView(R.id.webview)
    WebView mWebview;

    private ProgressDialog progressDialog;

    public HoursAssistanceFragment() {
        super(R.layout.fragment_hours_assistance, R.string.title_assistance);
    }


    @Override
    public void onStartChat() {
        loadAssistancePage(AppConfig2.chatAssistantUrl);
    }

    @Override
    public void onAudioIdle() {

    }

    /**
     * The notification count comes back as a string. Null or "0" restyles the toolbar; any other
     * value is parsed as an int for the badge, so a non-numeric value throws
     * NumberFormatException. Both branches cast the activity, so the host must be a MainActivity.
     */
    @Override
    public void navigateBack() {
        String notification = new Auth(getActivity()).getNotification();
        if (notification != null && !notification.equalsIgnoreCase("0"))
            BadgeHelper.updateBadge((MainActivity) getActivity(), Integer.parseInt(notification));
        else
            ((MainActivity) getActivity()).styleToolbarWhite();

    }

    private boolean isConnected() {
        return NetworkUtils.isNetworkAvailable(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void openMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // If a MainActivity is already in the task, CLEAR_TOP finishes every activity above it, so
        // returning here doesn't pile up screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissAndOpenMainActivity(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        openMainActivity();

        AnalyticsLogger.logAssistance24h(ParametersEnum.TAG_ERROR_OPEN_ASSISTANCE24H_CONNECTION);
    }

    public void loadAssistancePage(String url) {
        if (isConnected()) {
            // configura o webview para caso o link possua javascript
            WebSettings webSettings = mWebview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // No cache is used, so every load fetches the page from the network.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            mWebview.getSettings().setBuiltInZoomControls(true);

            // A new dialog is created on each call, and only onPageFinished closes it.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getContext().getString(R.string.loading));
            progressDialog.show();

            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // se estiver visivel fecha o dialog
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // exibe o erro
                    DialogHelper.showInfoDialog(getContext(), getString(R.string.message_error_assistance) + description, true);
                    // This is logged separately from the connection error logged when the device
                    // is offline.
                    AnalyticsLogger.logAssistance24h(ParametersEnum.TAG_ERROR_OPEN_ASSISTANCE24H_CHAT);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL here and returning true keeps every followed link in this
                    // WebView instead of passing it to another app.
                    view.loadUrl(url);
                    return true;
                }
            });

            AnalyticsLogger.logAssistance24h(ParametersEnum.TAG_OPEN_ASSISTANCE24H_CHAT);

            mWebview.loadUrl(url);
        } else {
            // When offline, nothing is loaded. The dialog's action closes it with an animation,
            // reopens MainActivity and logs a connection error.
            DialogHelper.showActionDialog(getContext(), getString(R.string.missing_internet), true,
                    HoursAssistanceFragment.this::dismissAndOpenMainActivity);
        }
    }
}
