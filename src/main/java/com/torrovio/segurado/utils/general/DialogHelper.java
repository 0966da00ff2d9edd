/*
 * Static builders that create and show SweetAlertDialog popups. Each one does nothing when context
 * is null; the two that return the dialog return null in that case. Most use the app name as the
 * title, and the isWarning flag maps to ERROR_TYPE in some builders and WARNING_TYPE in others.
 * The three button-styling builders restyle the buttons after show, once the dialog's views exist.
 */
package com.torrovio.segurado.utils.general;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import com.torrovio.segurado.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class DialogHelper {

	/**
	 * Returns the shown dialog so callers can dismiss or update it later; isWarning selects
	 * ERROR_TYPE.
	 */
	public static SweetAlertDialog showConfirmDialog(Context context,
	                                                 String contentText,
	                                                 String confirmButtonTitle,
	                                                 SweetAlertDialog.OnSweetClickListener confirmListener,
	                                                 String cancelButtonTitle,
	                                                 SweetAlertDialog.OnSweetClickListener cancelListener,
													 boolean isWarning) {
		int alertType = isWarning ? SweetAlertDialog.ERROR_TYPE : SweetAlertDialog.NORMAL_TYPE;

		if (context != null) {
			SweetAlertDialog dialog = new SweetAlertDialog(context, alertType)
					.setTitleText(context.getString(R.string.app_name))
					.setContentText(contentText)
					.setConfirmText(confirmButtonTitle)
					.setConfirmClickListener(confirmListener)
					.setCancelText(cancelButtonTitle)
					.setCancelClickListener(cancelListener);

			dialog.show();
			return dialog;
		}

		return null;
	}

	/**
	 * Not cancelable, so back and outside taps do not close it; only the library's default confirm
	 * button, with the given listener, can.
	 */
	public static void showNonCancelableDialog(Context context,
	                                             String contentText,
	                                             SweetAlertDialog.OnSweetClickListener confirmListener) {


		if (context != null) {
			Dialog dialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
					.setTitleText(context.getString(R.string.app_name))
					.setContentText(contentText)
					.setConfirmClickListener(confirmListener);
			dialog.setCancelable(false);
			dialog.show();

		}
	}

	/**
	 * Uses the caller's title instead of the app name, and isWarning selects WARNING_TYPE instead
	 * of ERROR_TYPE.
	 */
	public static void showConfirmDialogWithTitle(Context context,
	                                              String titleText,
	                                              String contentText,
	                                              String confirmButtonTitle,
	                                              SweetAlertDialog.OnSweetClickListener confirmListener,
	                                              String cancelButtonTitle,
	                                              SweetAlertDialog.OnSweetClickListener cancelListener,
	                                              boolean isWarning) {
		int alertType = isWarning ? SweetAlertDialog.WARNING_TYPE : SweetAlertDialog.NORMAL_TYPE;

		if (context != null) {
			new SweetAlertDialog(context, alertType)
					.setTitleText(titleText)
					.setContentText(contentText)
					.setConfirmText(confirmButtonTitle)
					.setConfirmClickListener(confirmListener)
					.setCancelText(cancelButtonTitle)
					.setCancelClickListener(cancelListener).show();
		}
	}

	/**
	 * No listeners are set, so the confirm button uses the library's default behaviour.
	 */
	public static void showInfoDialog(Context context,
	                                    String contentText,
	                                    boolean isWarning) {
		int alertType = isWarning ? SweetAlertDialog.ERROR_TYPE : SweetAlertDialog.NORMAL_TYPE;

		if (context != null) {

			new SweetAlertDialog(context, alertType)
					.setTitleText(context.getString(R.string.app_name))
					.setContentText(contentText)
					.show();
		}
	}

	/**
	 * Like showInfoDialog but with a confirm listener, and the dialog is returned, or null without
	 * a context.
	 */
	public static SweetAlertDialog showActionDialog(Context context,
	                                                String contentText,
	                                                boolean isWarning,
	                                                SweetAlertDialog.OnSweetClickListener confirmListener) {
		int alertType = isWarning ? SweetAlertDialog.ERROR_TYPE : SweetAlertDialog.NORMAL_TYPE;
		SweetAlertDialog dialog = null;

		if (context != null) {

			dialog = new SweetAlertDialog(context, alertType)
					.setTitleText(context.getString(R.string.app_name))
					.setContentText(contentText)
					.setConfirmClickListener(confirmListener);
			dialog.show();
		}
		return dialog;
	}

	/**
	 * The image is a Drawable passed to setCustomImage, and the dialog cannot be cancelled, so the
	 * confirm button is the only way out.
	 */
	public static void showCustomImageDialog(Context context,
	                                         Drawable imageResId,
	                                         String titleText,
	                                         String contentText,
	                                         String confirmButtonText,
	                                         SweetAlertDialog.OnSweetClickListener confirmButtonListener) {

		if (context != null) {
			Dialog dialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
					.setCustomImage(imageResId)
					.setTitleText(titleText)
					.setContentText(contentText)
					.setConfirmText(confirmButtonText)
					.setConfirmClickListener(confirmButtonListener);

			dialog.setCancelable(false);
			dialog.show();
		}
	}

	/**
	 * Parameters are shifted: titleText is shown as the body and contentText as the confirm label,
	 * e.g. ("Sair?", "Sim", ...) shows "Sair?" under the app name with a "Sim" button.
	 */
	public static void showStyledConfirmDialog(Context context,
	                                           String titleText,
	                                           String contentText,
	                                           SweetAlertDialog.OnSweetClickListener confirmListener,
	                                           String cancelButtonTitle,
	                                           SweetAlertDialog.OnSweetClickListener cancelListener,
	                                           boolean isWarning) {
		int alertType = isWarning ? SweetAlertDialog.WARNING_TYPE : SweetAlertDialog.NORMAL_TYPE;

		if (context != null) {
			Dialog dialog = new SweetAlertDialog(context, alertType)
					.setTitleText(context.getString(R.string.app_name))
					.setContentText(titleText)
					.setConfirmText(contentText)
					.setConfirmClickListener(confirmListener)
					.setCancelText(cancelButtonTitle)
					.setCancelClickListener(cancelListener);

			dialog.show();
			// Lookups run after show because the dialog's content view is only built then; before
			// show they could return null and the calls below would throw.
			Button confirmButton = dialog.findViewById(R.id.confirm_button);
			Button cancelButton = dialog.findViewById(R.id.cancel_button);

			// Both buttons get the same background drawable resource.
			confirmButton.setBackgroundResource(R.drawable.alert_button_background);
			cancelButton.setBackgroundResource(R.drawable.alert_button_background);
		}
	}

	public static void showButtonStyledDialog(Context context,
	                                          String titleText,
	                                          String contentText,
	                                          SweetAlertDialog.OnSweetClickListener confirmListener,
	                                          String cancelButtonTitle,
	                                          SweetAlertDialog.OnSweetClickListener cancelListener,
	                                          boolean isWarning) {
		int alertType = isWarning ? SweetAlertDialog.WARNING_TYPE : SweetAlertDialog.NORMAL_TYPE;

		if (context != null) {
			// Same argument mapping as showStyledConfirmDialog: titleText becomes the body and
			// contentText the confirm label.
			Dialog dialog = new SweetAlertDialog(context, alertType)
					.setTitleText(context.getString(R.string.app_name))
					.setContentText(titleText)
					.setConfirmText(contentText)
					.setConfirmClickListener(confirmListener)
					.setCancelText(cancelButtonTitle)
					.setCancelClickListener(cancelListener);

			dialog.show();
			Button confirmButton = dialog.findViewById(R.id.confirm_button);
			Button cancelButton = dialog.findViewById(R.id.cancel_button);

			// The confirm button takes the cancel button's original background before the cancel
			// button is given a new one; reversing these lines would give both buttons
			// alert_button_background.
			confirmButton.setBackground(cancelButton.getBackground());

			cancelButton.setBackgroundResource(R.drawable.alert_button_background);
		}
	}

	public static void showBlueButtonDialog(Context context,
	                                        String titleText,
	                                        String contentText,
	                                        SweetAlertDialog.OnSweetClickListener confirmListener,
	                                        String cancelButtonTitle,
	                                        SweetAlertDialog.OnSweetClickListener cancelListener,
	                                        boolean isWarning) {
		int alertType = isWarning ? SweetAlertDialog.WARNING_TYPE : SweetAlertDialog.NORMAL_TYPE;

		if (context != null) {
			// Same argument mapping and button swap as showButtonStyledDialog; only the cancel
			// button's new background differs.
			Dialog dialog = new SweetAlertDialog(context, alertType)
					.setTitleText(context.getString(R.string.app_name))
					.setContentText(titleText)
					.setConfirmText(contentText)
					.setConfirmClickListener(confirmListener)
					.setCancelText(cancelButtonTitle)
					.setCancelClickListener(cancelListener);

			dialog.show();
			Button confirmButton = dialog.findViewById(R.id.confirm_button);
			Button cancelButton = dialog.findViewById(R.id.cancel_button);

			// Copied before the cancel button is changed, so the confirm button keeps the cancel
			// button's original look.
			confirmButton.setBackground(cancelButton.getBackground());

			cancelButton.setBackgroundResource(R.drawable.blue_button_background);
		}
	}

}
