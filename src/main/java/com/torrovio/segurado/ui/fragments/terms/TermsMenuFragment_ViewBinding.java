/*
 * Binds TermsMenuFragment's RecyclerView and empty-list placeholder by id, and fails when either
 * view is missing or of the wrong type. unbind nulls both fields, and a second call throws.
 */
package com.torrovio.segurado.ui.fragments.terms;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class TermsMenuFragment_ViewBinding implements Unbinder {
  private TermsMenuFragment target;

  public TermsMenuFragment_ViewBinding(TermsMenuFragment target, View source) {
    this.target = target;

    target.emptyList = Utils.findRequiredViewAsType(source, R.id.terms_view_empty_list, "field 'emptyList'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.terms_list_item, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TermsMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.emptyList = null;
    target.list = null;
  }
}
