/*
 * Downloads a PDF from the given URL into the public Downloads directory while showing a
 * cancellable horizontal progress dialog. download() starts a FileDownloadTask whose callbacks
 * update the dialog percentage and dismiss it when data arrives. On error the task logs the
 * message and posts a failure dialog to the activity's UI thread. Cancelling the dialog also
 * cancels the task.
 */
package com.torrovio.segurado.utils.general;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;

import com.torrovio.segurado.R;

import java.io.File;
import java.util.Calendar;

public class PdfDownloadDialog {

    private ProgressDialog progressDialog;
    private String url;
    private boolean isPolicy;
    private Activity activity;
    private Context context;

    public PdfDownloadDialog(Activity activity, Context context, String url, boolean isPolicy) {
        this.activity = activity;
        this.context = context;
        this.url = url;
        this.isPolicy = isPolicy;
    }

    private void startDownload() {
        File downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String fileName = "";

        // The file gets a prefix chosen by isPolicy plus a timestamp in which kk is the hour from
        // 1 to 24. Downloads started within the same second get the same name.
        if(isPolicy){
            fileName = "apolice_"+DateFormat.format("yyyyMMddkkmmss", Calendar.getInstance().getTime())+".pdf";
        } else {
            fileName = "boleto_apolice_"+DateFormat.format("yyyyMMddkkmmss", Calendar.getInstance().getTime())+".pdf";
        }


        FileDownloadTask downloadTask = new FileDownloadTask(context, downloadsDirectory.toString(), fileName) {
            @Override
            public void onStatusReceived(int percent) {
                // The task is started before the dialog is created, so early callbacks may find
                // progressDialog still null.
                if (progressDialog != null) {
                    progressDialog.setProgress(percent);
                }
            }

            @Override
            public void onDataReceived(String message, String url) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(final String result) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                Log.d("ERROR DOWNLOAD: ",result);

                if (activity != null) {
                    // The failure dialog is posted to the UI thread; with no activity, only the
                    // log entry remains.
                    activity.runOnUiThread(() -> onDownloadFailed());
                }
            }

            private void onDownloadFailed() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                DialogHelper.showInfoDialog(activity, activity.getString(R.string.title_failed_download), true);
            }
        };

        // Starts the transfer with the stored URL before the progress dialog exists.
        downloadTask.execute(url);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.title_dowloading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);

        // Cancelling the dialog also cancels the running task, not just the dialog.
        progressDialog.setOnCancelListener(dialog -> cancelDownload(downloadTask, dialog));

        progressDialog.show();
    }

    private void cancelDownload(FileDownloadTask downloadTask, DialogInterface dialog) {
        downloadTask.cancel(true);
        progressDialog.dismiss();
    }

    public void download() {
        startDownload();
    }
}
