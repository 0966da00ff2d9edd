/*
 * Fills UserTextViewHolder's message text, avatar and edit-icon fields from their views by id, and
 * findRequiredViewAsType throws if one is absent or of the wrong type. unbind drops the holder
 * reference before nulling the three fields, so a second call fails the null check and throws.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserTextViewHolder_ViewBinding implements Unbinder {
  private UserTextViewHolder target;

  public UserTextViewHolder_ViewBinding(UserTextViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.chat_txt_message, "field 'textView'", TextView.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.chat_user_avatar, "field 'imAvatar'", CircleImageView.class);
    target.iconEditMessage = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'iconEditMessage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imAvatar = null;
    target.iconEditMessage = null;
  }
}
