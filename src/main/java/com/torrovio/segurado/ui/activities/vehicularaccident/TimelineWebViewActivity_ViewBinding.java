/*
 * Binds TimelineWebViewActivity's web view and toolbar fields to the views with the matching ids,
 * and clears them again on unbind.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class TimelineWebViewActivity_ViewBinding implements Unbinder {
  private TimelineWebViewActivity target;

  public TimelineWebViewActivity_ViewBinding(TimelineWebViewActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TimelineWebViewActivity_ViewBinding(TimelineWebViewActivity target, View source) {
    this.target = target;

    target.wv_webview = Utils.findRequiredViewAsType(source, R.id.timeline_webview, "field 'wv_webview'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TimelineWebViewActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_webview = null;
    target.toolbar = null;
  }
}
