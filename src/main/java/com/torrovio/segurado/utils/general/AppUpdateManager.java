package com.torrovio.segurado.utils.general;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import d.d.a.c.a.a.b_2;
import d.d.a.c.a.a.c_2;

/**
 * Asks the update service for an available update and prompts the user to open the store listing.
 */
public class AppUpdateManager {
	private Activity activity;

	public AppUpdateManager(Activity activity) {
		this.activity = activity;
	}

	private b_2 updateManager;

	private InstallStateUpdatedListener updateListener = new InstallStateUpdatedListener() {
		@Override
		public void onStateUpdate(InstallState state) {
			// 11: downloaded, 4: installed
			if (state.c() == 11) {
				showUpdateDialog();
			} else if (state.c() == 4) {
				if (updateManager != null) {
					updateManager.c(updateListener);
				}
			} else {
				Log.i("UPDATE-APP", "InstallStateUpdatedListener: state: " + state.c());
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
			// The market scheme opens the store app. If no activity handles it, the same listing
			// opens as a web page.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
		}
		dialog.dismissWithAnimation();
	}

	private void onUpdateInfo(d.d.a.c.a.a.a info) {
		// 2: update available
		if (info.a() == 2) {
			showUpdateDialog();
		}
	}

	/**
	 * The message goes in the body slot and "Atualizar" is the confirm label, matching
	 * showButtonStyledDialog's parameter order.
	 */
	private void showUpdateDialog() {
		DialogHelper.showButtonStyledDialog(activity,
				"Há uma nova versão do aplicativo.\nGostaria de atualizar?",
				"Atualizar", storeClickListener,
				"Agora Não", dismissListener,false);
	}

	/**
	 * Each call creates a new manager and registers the listener on it before requesting update
	 * info.
	 */
	public void checkForUpdate() {

		updateManager = c_2.a(activity);

		updateManager.b(updateListener);
		updateManager.a().c(info -> onUpdateInfo(info));
	}
}
