/*
 * Checks the Play Store for a newer app version and offers a dialog that sends the user to the
 * store listing. checkForUpdate creates the Play Core update manager, registers the install-state
 * listener, then requests update info. Either an available update or a downloaded install state
 * leads to showUpdateDialog. The dialog's confirm button runs openStore and its cancel button only
 * dismisses the dialog.
 */
package com.torrovio.segurado.utils.general;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class AppUpdateManager {
	private Activity activity;

	public AppUpdateManager(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Stays null until checkForUpdate runs, which is why the install listener checks it before
	 * unregistering.
	 */
	private com.google.android.play.core.appupdate.AppUpdateManager updateManager;

	private InstallStateUpdatedListener updateListener = new InstallStateUpdatedListener() {
		@Override
		public void onStateUpdate(InstallState state) {
			// 11: downloaded, 4: installed
			if (state.installStatus() == 11) {
				showUpdateDialog();
			} else if (state.installStatus() == 4) {
				if (updateManager != null) {
					// Once the install is reported as finished, the listener removes itself so it
					// gets no further state callbacks.
					updateManager.unregisterListener(updateListener);
				}
			} else {
				Log.i("UPDATE-APP", "InstallStateUpdatedListener: state: " + state.installStatus());
			}
		}
	};

	private SweetAlertDialog.OnSweetClickListener dismissListener = SweetAlertDialog::dismissWithAnimation;

	private SweetAlertDialog.OnSweetClickListener storeClickListener = (dialog) -> {
		openStore(dialog);
	};

	private void openStore(SweetAlertDialog dialog) {
		final String appPackageName = activity.getPackageName();
		try {
			// The market: scheme opens the store app directly; if no activity handles it, the
			// catch falls back to the same listing over https in whatever handles web links.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
		}
		// Dismissal runs after either branch, so the dialog closes whichever store link was
		// opened.
		dialog.dismissWithAnimation();
	}

	private void onUpdateInfo(AppUpdateInfo info) {
		// 2: update available
		if (info.updateAvailability() == 2) {
			showUpdateDialog();
		}
	}

	private void showUpdateDialog() {
		// The question is passed as showButtonStyledDialog's titleText, which that helper shows as
		// the body, and "Atualizar" becomes the confirm label; isWarning false gives a NORMAL_TYPE
		// dialog.
		DialogHelper.showButtonStyledDialog(activity,
				"Há uma nova versão do aplicativo.\nGostaria de atualizar?",
				"Atualizar", storeClickListener,
				"Agora Não", dismissListener,false);
	}

	public void checkForUpdate() {

		// Each call builds a new manager and registers the listener on it, replacing the field;
		// the previous instance is not unregistered here.
		updateManager = AppUpdateManagerFactory.create(activity);

		updateManager.registerListener(updateListener);
		updateManager.getAppUpdateInfo().addOnSuccessListener(info -> onUpdateInfo(info));
	}
}
