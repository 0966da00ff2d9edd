/*
 * Assigns the fragment's mWebview field from the view with id webview under the given root, and
 * clears it on unbind. The binding holds the fragment only until then, and a second unbind throws
 * IllegalStateException.
 */
package com.torrovio.segurado.ui.fragments.hoursAssistance;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class HoursAssistanceFragment_ViewBinding implements Unbinder {
    private HoursAssistanceFragment target;

    public HoursAssistanceFragment_ViewBinding(HoursAssistanceFragment target, View source) {
        this.target = target;
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        HoursAssistanceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mWebview = null;
    }
}
