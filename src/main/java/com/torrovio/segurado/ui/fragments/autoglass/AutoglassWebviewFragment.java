/*
 * Shows a configured customer-service page in a WebView behind a loading dialog and keeps followed
 * links inside that view. On a load error it offers a dialog whose action returns to the main
 * activity. The toolbar is styled from the stored notification count.
 */
package com.torrovio.segurado.ui.fragments.autoglass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.utils.general.AppConfig2;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.core.ui.view.fragment.base.BaseFragment;

public class AutoglassWebviewFragment extends BaseFragment {
	
	private ProgressDialog progressDialog;

	@BindView(R.id.autoglass_webview)
	WebView mWebview;

	public AutoglassWebviewFragment() {
		super(R.layout.fragment_autoglass_webview, R.string.title_autoglass);
	}

	@Override
	public void initView() {
		showWebPage(AppConfig2.customerServiceUrl);
	}

	@Override
	public void setupToolbar() {
		String notification = new Auth(getActivity()).getNotification();

		// A null or "0" count gives the plain white toolbar; any other value is parsed as an
		// integer for the badge, so a non-numeric one throws.
		if(notification == null || notification.equalsIgnoreCase("0"))
			((MainActivity) getActivity()).styleToolbarWhite();
		else
			BadgeHelper.updateBadge((MainActivity) getActivity(), Integer.parseInt(notification));
	}

	public void showWebPage(String url) {
		mWebview.getSettings().setJavaScriptEnabled(true);
		mWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		mWebview.getSettings().setBuiltInZoomControls(true);
		// Wide viewport with overview mode fits the page's width to the screen.
		mWebview.getSettings().setUseWideViewPort(true);
		mWebview.getSettings().setLoadWithOverviewMode(true);

		// A new dialog is made on each call; page finish or an error dismisses it.
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage(getContext().getString(R.string.loading));
		progressDialog.show();

		mWebview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading in the same view and returning true keeps navigation inside this WebView
				// rather than handing links to another app.
				view.loadUrl(url);

				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				progressDialog.dismiss();

				// The dialog's action runs redirectToMain, which logs the error event.
				DialogHelper.showActionDialog(
								getContext(),
								getString(R.string.message_error_webview), true,
								sweetAlertDialog -> {
									redirectToMain(sweetAlertDialog);
								});
			}

			private void redirectToMain(SweetAlertDialog sweetAlertDialog) {
				sweetAlertDialog.dismiss();

				Intent mainIntent = new Intent(getActivity(), MainActivity.class);
				// CLEAR_TOP reuses a MainActivity already in the task and finishes the activities
				// above it.
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mainIntent);
				AnalyticsLogger.logAutoglass(ParametersEnum.TAG_ERROR_OPEN_AUTOGLASS);
			}
		});

		// The open event is logged before loading starts, so it is counted even when the load
		// later fails.
		AnalyticsLogger.logAutoglass(ParametersEnum.TAG_OPEN_AUTOGLASS);
		mWebview.loadUrl(url);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setupListeners() {
	}
}
