/*
 * Binds the activity's WebView and toolbar fields to the layout's views, looked up under the
 * window's decor view unless another root is passed, and clears them in unbind().
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class LocalizaWebViewActivity_ViewBinding implements Unbinder {
  private LocalizaWebViewActivity target;

  public LocalizaWebViewActivity_ViewBinding(LocalizaWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalizaWebViewActivity_ViewBinding(LocalizaWebViewActivity target, View source) {
    this.target = target;

    target.wv_localiza = Utils.findRequiredViewAsType(source, R.id.localiza_webview, "field 'wv_localiza'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LocalizaWebViewActivity target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_localiza = null;
    target.toolbar = null;
  }
}
