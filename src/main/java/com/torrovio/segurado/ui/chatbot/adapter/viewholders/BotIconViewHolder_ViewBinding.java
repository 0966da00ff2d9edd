/*
 * Connects BotIconViewHolder's text field to the personal_assistance view. findRequiredViewAsType
 * throws if that view is missing or of another type, and unbind nulls the field and drops the
 * holder reference.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class BotIconViewHolder_ViewBinding implements Unbinder {
  private BotIconViewHolder target;

  public BotIconViewHolder_ViewBinding(BotIconViewHolder target, View source) {
    this.target = target;

    target.txtPersonalAssistance = Utils.findRequiredViewAsType(source, R.id.personal_assistance, "field 'txtPersonalAssistance'", TextView.class);
  }

  @Override
  public void unbind() {
    BotIconViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPersonalAssistance = null;
  }
}
