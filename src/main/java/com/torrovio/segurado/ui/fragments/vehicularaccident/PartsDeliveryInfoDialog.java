/*
 * Shows a scrollable message in a dialog and reports to an InfoDialogListener when the user leaves
 * it. The dialog is fully built in the constructor, so show can be called any time after
 * construction. Both the OK button and a back-button cancel end in onClosed.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;

public class PartsDeliveryInfoDialog {
    private Context context;
    private Dialog dialog;
    private InfoDialogListener listener;
    private String message;

    @BindView(R.id.tv_parts_info)
    TextView tvPartsInfo;

    public interface InfoDialogListener {
        public void onClosed();
    }

    public PartsDeliveryInfoDialog(Context context, String message, InfoDialogListener infoDialogListener) {
        this.context = context;
        this.listener = infoDialogListener;
        this.message = message;
        createDialog();
    }

    private void createDialog() {
        Dialog newDialog = new Dialog(this.context);
        this.dialog = newDialog;
        newDialog.setContentView(R.layout.dialog_parts_delivery_info);
        // Taps outside do not close it. The back button cancels it, and a cancel calls onClosed
        // like the OK button.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setOnCancelListener(d -> this.listener.onClosed());
        ButterKnife.bind(this, this.dialog);
        this.tvPartsInfo.setText(this.message);
        // Lets the TextView scroll a long message within its own bounds.
        this.tvPartsInfo.setMovementMethod(new ScrollingMovementMethod());
    }

    public void show() {
        this.dialog.show();
    }

    @OnClick(R.id.btn_ok)
    public void closeDialog() {
        // Dismiss comes first. Dismissing does not fire the cancel listener, so onClosed runs once
        // for an OK tap.
        this.dialog.dismiss();
        this.listener.onClosed();
    }
}
