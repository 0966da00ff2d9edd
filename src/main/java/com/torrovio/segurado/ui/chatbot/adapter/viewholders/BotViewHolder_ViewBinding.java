/*
 * Assigns BotViewHolder's textView from the chat_txt_message view, and findRequiredViewAsType
 * throws if that view is absent or not a TextView. unbind clears the field and the holder
 * reference, and it throws if called a second time.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class BotViewHolder_ViewBinding implements Unbinder {
  private BotViewHolder target;

  public BotViewHolder_ViewBinding(BotViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.chat_txt_message, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    BotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
