/*
 * Fills ProgressErrorViewHolder's layoutProgress with the relative_layout_progress view, throwing
 * if it is missing or not a RelativeLayout. unbind nulls that field and the stored holder, and the
 * null check on target makes a second unbind throw IllegalStateException.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class ProgressErrorViewHolder_ViewBinding implements Unbinder {
  private ProgressErrorViewHolder target;

  public ProgressErrorViewHolder_ViewBinding(ProgressErrorViewHolder target, View source) {
    this.target = target;

    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.relative_layout_progress, "field 'layoutProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProgressErrorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
  }
}
