/*
 * Fills SupportChatActivity's annotated view fields by looking each id up in a root view, which is
 * the window's decor view by default, and clears them in unbind. findRequiredViewAsType throws if
 * an id is missing or has the wrong type, naming the field in the message. unbind can run only
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.torrovio.segurado.utils.general;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class SupportChatActivity_ViewBinding implements Unbinder {
  private SupportChatActivity target;

  public SupportChatActivity_ViewBinding(SupportChatActivity target) {
    // The decor view holds the activity's content, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public SupportChatActivity_ViewBinding(SupportChatActivity target, View source) {
    this.target = target;

    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvVehicularNumber = Utils.findRequiredViewAsType(source, R.id.tv_sinister_number, "field 'tvVehicularNumber'", TextView.class);
    target.supportChat = Utils.findRequiredViewAsType(source, R.id.support_chat, "field 'supportChat'", SupportChatView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SupportChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarPlate = null;
    target.tvSubject = null;
    target.tvVehicularNumber = null;
    target.supportChat = null;
    target.toolbar = null;
  }
}
