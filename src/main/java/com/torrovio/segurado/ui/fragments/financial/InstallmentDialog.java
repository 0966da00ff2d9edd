/*
 * Shows a dialog for the first unpaid installment in the list, with its number, value, due date
 * and payment line, and buttons to copy that line or download the billet PDF. showDialog picks the
 * installment and stores its barcode and billet link in fields, and the button handlers read those
 * fields later. A download first checks storage permissions through PermissionManager. The
 * permission result callback is empty, so the download does not start on its own after access is
 * granted.
 */
package com.torrovio.segurado.ui.fragments.financial;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovio.segurado.R;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Parcelas;
import com.torrovio.segurado.ui.permissions.PermissionManager;
import com.torrovio.segurado.ui.permissions.PermissionTypeEnum;
import com.torrovio.segurado.utils.general.PdfDownloadDialog;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;

import shared.lib.app.ui.base.listeners.PermissionResultListener;

import java.util.ArrayList;

public class InstallmentDialog implements PermissionResultListener {
    private String barcode;
    private String billetLink;
    private Activity activity;
    private Context context;
    private ArrayList<Parcelas> installments;
    /**
     * Read and write storage access, checked together by arePermissionsGranted.
     */
    private PermissionTypeEnum[] permissions = {PermissionTypeEnum.READ_EXTERNAL_STORAGE, (PermissionTypeEnum.WRITE_EXTERNAL_STORAGE)};
    private PermissionManager permissionHelper;


    public InstallmentDialog(Activity activity, Context context, ArrayList<Parcelas> installments) {
        this.activity = activity;
        this.context = context;
        this.installments = installments;
        permissionHelper = new PermissionManager(activity, permissions);
    }

    private void copyBarCode() {
        // When no unpaid installment was found, barcode is still null and only the no-code toast
        // appears.
        if (barcode == null || barcode.isEmpty()) {
            showToast(activity.getString(R.string.no_code));
        } else {
            // Uses the application-wide clipboard service. The success toast is shown even when
            // the service is null and nothing was copied.
            ClipboardManager clipboardManager = (ClipboardManager) HDIApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("paymentCode", barcode);

            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clip);
            }
            showToast(activity.getString(R.string.title_copy_barCode));
        }
    }

    private void onCopyClicked(View v) {
        copyBarCode();
    }

    private void onDownloadClicked(View v) {
        downloadBillet();
    }

    private void downloadBillet() {
        // Each permission is requested separately, with its own request code.
        if (!permissionHelper.arePermissionsGranted()) {
            permissionHelper.requestPermissions(PermissionTypeEnum.READ_EXTERNAL_STORAGE.getRequestCode());
            permissionHelper.requestPermissions(PermissionTypeEnum.WRITE_EXTERNAL_STORAGE.getRequestCode());
        } else {
            if (billetLink != null && !billetLink.isEmpty()) {
                PdfDownloadDialog download = new PdfDownloadDialog(this.activity, HDIApplication.getInstance(), billetLink, false);
                download.download();
            } else {
                showToast("Não há documento para essa parcela.");
            }
        }
        // Logged on every tap, whether the download started, permissions were requested, or no
        // link existed.
        AnalyticsLogger.logFinancial(ParametersEnum.TAG_BILLET_DOWNLOADS);
    }

    private void showToast(String s) {
        Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
    }

    public void showDialog(int layout) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);

        Button btnCopy = dialog.findViewById(R.id.btn_copy_code);
        Button btnDownload = dialog.findViewById(R.id.btn_pdf_ticket);
        TextView portion = dialog.findViewById(R.id.payment_portion);
        TextView portionValue = dialog.findViewById(R.id.payment_portion_value);
        TextView paymentDueDate = dialog.findViewById(R.id.payment_dueDate);
        TextView paymentCode = dialog.findViewById(R.id.payment_code);
        RelativeLayout buttonClose = dialog.findViewById(R.id.financial_view_close);
        RelativeLayout imageTop = dialog.findViewById(R.id.financial_view_image_top);
        RelativeLayout dotsLayout = dialog.findViewById(R.id.dot_layout);
        ImageView image = dialog.findViewById(R.id.financial_background);

        // Installments whose situation is "paga", in any case, are skipped; the first other one
        // fills the views and the loop stops. If every installment is paid, the views keep their
        // layout defaults and both buttons end in toasts.
        for (Parcelas i : this.installments) {
            if (i.getSituacao().equalsIgnoreCase("paga"))
                continue;
            barcode = i.getLinhaDigitavel();
            billetLink = i.getLinkBoleto();
            // String.valueOf never returns null, so a sequence number such as 3 gives "Parcela 3".
            portion.setText(String.format("Parcela %s", String.valueOf(i.getSeqParcela()) != null && !String.valueOf(i.getSeqParcela()).isEmpty() ? i.getSeqParcela() : ""));
            // Missing or empty value, due date and code fields show " - ".
            portionValue.setText(i.getValorParcela() != null && !i.getValorParcela().isEmpty() ? i.getValorParcela() : " - ");
            paymentDueDate.setText(i.getDataVencimento() != null && !i.getDataVencimento().isEmpty() ? i.getDataVencimento() : " - ");
            paymentCode.setText(barcode != null && !barcode.isEmpty() ? barcode : " - ");
            break;
        }

        buttonClose.setOnClickListener(v -> dialog.dismiss());

        btnCopy.setOnClickListener(v -> onCopyClicked(v));

        btnDownload.setOnClickListener(v -> onDownloadClicked(v));

        // The window background is made transparent, and the dialog is shown only when a window
        // exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
