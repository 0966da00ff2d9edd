/*
 * Binds AcceptTermsFragment's accept button and PDF view by id. Debounced clicks on the button go
 * to acceptTerm. unbind clears both fields and the listener, and throws if it is called a second
 * time.
 */
package com.torrovio.segurado.ui.fragments.terms;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.torrovio.segurado.R;

public class AcceptTermsFragment_ViewBinding implements Unbinder {
  private AcceptTermsFragment target;

  /**
   * The button view is kept here so unbind can remove its listener after the fragment's field is
   * nulled.
   */
  private View viewAcceptBtn;

  public AcceptTermsFragment_ViewBinding(final AcceptTermsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.terms_btn_accept, "field 'accept_btn' and method 'acceptTerm'");
    target.accept_btn = Utils.castView(view, R.id.terms_btn_accept, "field 'accept_btn'", Button.class);
    viewAcceptBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptTerm();
      }
    });
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    AcceptTermsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accept_btn = null;
    target.pdfView = null;

    viewAcceptBtn.setOnClickListener(null);
    viewAcceptBtn = null;
  }
}
