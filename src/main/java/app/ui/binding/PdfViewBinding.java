/*
 * Wraps the PDF screen layout: a RelativeLayout root containing one PDFView from the imported
 * pdfviewer library. inflate turns R.layout.activity_pdf into a view and hands it to bind, which
 * finds the PDFView and returns the binding, or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.PDFView;
import com.torrovio.segurado.R;

public final class PdfViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final PDFView pdfView;

  private PdfViewBinding(@NonNull RelativeLayout rootLayout, @NonNull PDFView pdfView) {
    this.rootLayout = rootLayout;
    this.pdfView = pdfView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error below.
    int id;
    missingId: {
      // The view found under R.id.pdf_webview must be a PDFView, or the assignment throws
      // ClassCastException.
      id = R.id.pdf_webview;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      return new PdfViewBinding((RelativeLayout) rootView, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
