/*
 * Binds the three view fields of GarnoToMyLocationFragment to views found by id, and clears them
 * again on unbind.
 */
package com.torrovio.segurado.ui.chatbot.popup.garnoto.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class GarnoToMyLocationFragment_ViewBinding implements Unbinder {
  private GarnoToMyLocationFragment target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type makes construction fail.
   */
  public GarnoToMyLocationFragment_ViewBinding(GarnoToMyLocationFragment target, View source) {
    this.target = target;

    target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list_message, "field 'emptyList'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.addressList, "field 'listView'", ListView.class);
    target.textMessageFlex = Utils.findRequiredViewAsType(source, R.id.message_value_flex, "field 'textMessageFlex'", TextView.class);
  }

  /**
   * Clears the target first, so a second call throws IllegalStateException. It then sets every
   * bound field back to null.
   */
  @Override
  public void unbind() {
    GarnoToMyLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyList = null;
    target.listView = null;
    target.textMessageFlex = null;
  }
}
