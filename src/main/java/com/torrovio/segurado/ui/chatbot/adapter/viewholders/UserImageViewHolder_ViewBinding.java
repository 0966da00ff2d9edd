/*
 * Wires the four UserImageViewHolder fields by id to the damage-photo grid, avatar, message text
 * and edit-icon views. Each lookup uses findRequiredViewAsType, which throws if a view is missing
 * or of another type. unbind clears the stored holder first and then nulls each field, so any
 * later unbind hits the null check and throws IllegalStateException.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserImageViewHolder_ViewBinding implements Unbinder {
  private UserImageViewHolder target;

  public UserImageViewHolder_ViewBinding(UserImageViewHolder target, View source) {
    this.target = target;

    target.recycleImages = Utils.findRequiredViewAsType(source, R.id.recycle_grid_img_damage, "field 'recycleImages'", RecyclerView.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.chat_user_avatar, "field 'imAvatar'", CircleImageView.class);
    target.textMessageUser = Utils.findRequiredViewAsType(source, R.id.chat_txt_message, "field 'textMessageUser'", TextView.class);
    target.iconEditMessage = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'iconEditMessage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleImages = null;
    target.imAvatar = null;
    target.textMessageUser = null;
    target.iconEditMessage = null;
  }
}
