/*
 * Fills ProgressViewHolder's layoutProgress from the relative_layout_progress view, throwing if it
 * is missing or not a RelativeLayout. unbind clears both the field and the holder reference, and
 * it throws if repeated.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class ProgressViewHolder_ViewBinding implements Unbinder {
  private ProgressViewHolder target;

  public ProgressViewHolder_ViewBinding(ProgressViewHolder target, View source) {
    this.target = target;

    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.relative_layout_progress, "field 'layoutProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
  }
}
