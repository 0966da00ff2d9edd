/*
 * Binds the activity's pdfView field to the R.id.pdf_webview view under a given root, which
 * defaults to the window's decor view, and clears the field on unbind. The lookup fails if the
 * view is missing or is not a PDFView. Calling unbind a second time throws.
 */
package com.torrovio.segurado.ui.activities.manuals;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.torrovio.segurado.R;

public class ManualsPDFActivity_ViewBinding implements Unbinder {
  private ManualsPDFActivity activity;

  public ManualsPDFActivity_ViewBinding(ManualsPDFActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public ManualsPDFActivity_ViewBinding(ManualsPDFActivity activity, View source) {
    this.activity = activity;
    activity.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_webview, "field 'pdfView'", PDFView.class);
  }

  public void unbind() {
    ManualsPDFActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.pdfView = null;
  }
}
