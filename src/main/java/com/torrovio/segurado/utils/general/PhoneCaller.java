/*
 * Opens the phone dialer for a number with formatting removed, either immediately or after a
 * yes/no confirmation dialog. ACTION_DIAL only fills in the dialer, so the user still has to place
 * the call.
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torrovio.segurado.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class PhoneCaller {

	private Context context;

	public PhoneCaller(Context context) {
		super();
		this.context = context;
	}

	public void callWithConfirmation(String title, final String number, boolean showDialog) {
		try {
			// Removes spaces, hyphens and parentheses, e.g. "(11) 9876-5432" becomes "1198765432".
			final String numberToUse = number
					.replace(" ", "")
					.replace("-", "")
					.replace("(", "")
					.replace(")", "");

			if (showDialog) {

				SweetAlertDialog.OnSweetClickListener yesListener = new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						dial(numberToUse);
						sweetAlertDialog.dismissWithAnimation();
					}
				};

				SweetAlertDialog.OnSweetClickListener noListener = new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						sweetAlertDialog.dismissWithAnimation();
					}
				};

				// The title argument is shown as the dialog body under the app name; only "yes"
				// dials.
				DialogHelper.showConfirmDialog(context, title,
						context.getString(R.string.btn_yes), yesListener,
						context.getString(R.string.btn_no), noListener,false);

			} else {
				dial(numberToUse);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dial(String number) {
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.fromParts("tel", number, null));
		context.startActivity(intent);
	}

	public String getAreaCode(String phoneNumber) {
		// Takes the first two digits as the area code, e.g. "1198765432" gives "11" and the next
		// method gives "98765432"; input shorter than two characters throws
		// StringIndexOutOfBoundsException.
		return phoneNumber.substring(0, 2);
	}

	public String getNumberWithoutAreaCode(String phoneNumber) {
		return phoneNumber.substring(2, phoneNumber.length());
	}
}
