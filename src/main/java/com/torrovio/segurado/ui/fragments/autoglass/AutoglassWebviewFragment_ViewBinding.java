/*
 * Binds the autoglass fragment's WebView from the inflated view and clears it on unbind, throwing
 * if unbind runs twice.
 */
package com.torrovio.segurado.ui.fragments.autoglass;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class AutoglassWebviewFragment_ViewBinding implements Unbinder {
  private AutoglassWebviewFragment target;

  public AutoglassWebviewFragment_ViewBinding(AutoglassWebviewFragment target, View source) {
    this.target = target;

    // Throws if the layout has no WebView under this id.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.autoglass_webview, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    AutoglassWebviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
