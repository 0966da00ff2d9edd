/*
 * Shows a manual's PDF, downloaded over HTTP, inside the activity's PDFView. On load it checks
 * connectivity, reads the "manualItem" extra, sets the title and shows a cancelable progress
 * dialog. It then starts PdfLoaderTask with the base URL followed by the document URL. The task
 * opens the connection on a background thread and returns a buffered stream only for HTTP 200.
 * Back on the main thread, a null stream hides the progress and shows a download-failure dialog;
 * otherwise the stream goes to the PDFView. The progressDialog field is shared with the inner
 * task, so it must be created before the task is executed.
 */
package com.torrovio.segurado.ui.activities.manuals;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.manuals.ManualResult;
import com.torrovio.segurado.utils.general.AppConfig2;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.NetworkUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

import ui.base.BaseActivity;

public class ManualsPDFActivity
        extends BaseActivity {

    // ==============================================================================================
    // region VIEWS
    // ==============================================================================================

    @BindView(R.id.pdf_webview)
    PDFView pdfView;

    // endregion

    // ==============================================================================================
    // region ATTRIBUTES
    // ==============================================================================================

    ProgressDialog progressDialog;

    // endregion

    // ==============================================================================================
    // region INTERFACE IMPL
    // ==============================================================================================

    @Override
    public void bindViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up pdfView in the
        // inflated views.
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        showActionBar();
        checkConnectionAndLoad();
    }

    @Override
    public void setupListeners() {

    }

    // endregion

    // ==============================================================================================
    // region METHODS
    // ==============================================================================================

    private void checkConnectionAndLoad() {
        // With no network only an info dialog is shown and the download never starts.
        if (!NetworkUtils.isConnected(this)) {
            DialogHelper.showInfoDialog(this, getString(R.string.missing_internet), true);
        } else {
            loadManualPdf();
        }
    }

    private void loadManualPdf() {
        // If the extra is absent, the title stays unchanged and no download or dialog happens.
        Serializable serializableObject = getIntent().getSerializableExtra("manualItem");
        if (serializableObject != null) {
            ManualResult.ManualResponse.ManualResultData manualItem = (ManualResult.ManualResponse.ManualResultData) serializableObject;
            // For a name "X" and validity date "Y" the title reads "<manuals title> - X - Y".
            setTitle(getString(R.string.title_view_manuals) + " - " + manualItem.getDocumentName() + " - " + manualItem.getValidityDate());
            // A null document URL skips the whole download and leaves the PDFView empty.
            if (manualItem.getDocumentUrl() != null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setTitle("PDF - " + manualItem.getDocumentName());
                progressDialog.setMessage("Carregando...");
                progressDialog.setIndeterminate(false);
                progressDialog.setCancelable(true);
                progressDialog.show();
                PdfLoaderTask pdfLoaderTask = new PdfLoaderTask();
                // The base URL and the document URL are concatenated with no separator added, so
                // one of them must supply the slash.
                pdfLoaderTask.execute(AppConfig2.getNetBaseUrl() + manualItem.getDocumentUrl());
            }
        }
    }

    // endregion

    // ==============================================================================================
    // region ASYNC TASKS
    // ==============================================================================================

    public class PdfLoaderTask
            extends AsyncTask<String, Void, InputStream> {

        /**
         * Assigned in doInBackground on the worker thread.
         */
        HttpURLConnection connection = null;

        /**
         * Used on both failure paths: the IOException handler and a null result in onPostExecute.
         */
        private void hideProgress() {
            progressDialog.hide();
        }

        private void showPdf(InputStream result) {
            // The viewer reads the stream handed over here; the dialog is hidden after the load is
            // started.
            pdfView.fromStream(result).load();
            progressDialog.hide();
        }

        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                connection = (HttpURLConnection) url.openConnection();
                // Only status 200 yields a stream. Any other code, for example 404, leaves
                // inputStream null, and onPostExecute reports failure.
                if (connection != null && connection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(connection.getInputStream());
                }
            } catch (IOException e) {
                // The dialog is hidden from the main thread, and null is still returned, so
                // onPostExecute also runs its failure branch.
                runOnUiThread(() -> hideProgress());
            }
            return inputStream;
        }

        @Override
        protected void onCancelled(InputStream s) {
            super.onCancelled(s);
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // Null covers both a non-200 response and an IOException.
            if (inputStream == null) {
                hideProgress();
                DialogHelper.showInfoDialog(ManualsPDFActivity.this, getString(R.string.title_failed_download), true);
                return;
            }
            // onPostExecute already runs on the main thread, so runOnUiThread runs showPdf at
            // once.
            runOnUiThread(() -> showPdf(inputStream));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }

    // endregion
}
