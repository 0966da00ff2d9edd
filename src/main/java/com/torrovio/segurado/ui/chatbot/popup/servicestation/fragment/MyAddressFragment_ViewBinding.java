/*
 * Connects MyAddressFragment's two annotated fields to the views with ids empty_list_message and
 * addressList in the given root, failing if either is missing. unbind nulls both fields and clears
 * the target, so a second unbind throws IllegalStateException.
 */
package com.torrovio.segurado.ui.chatbot.popup.servicestation.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class MyAddressFragment_ViewBinding implements Unbinder {
  private MyAddressFragment target;

  public MyAddressFragment_ViewBinding(MyAddressFragment target, View source) {
    this.target = target;

    target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list_message, "field 'emptyList'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.addressList, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    MyAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyList = null;
    target.listView = null;
  }
}
