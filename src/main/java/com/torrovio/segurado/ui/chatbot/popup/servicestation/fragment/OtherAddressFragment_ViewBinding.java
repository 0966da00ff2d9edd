/*
 * Binds the fragment's search field, empty-list text and address list from the given root view,
 * and sends debounced clicks on the search button to the fragment's searchAddress method. unbind
 * clears those fields and detaches the click listener. It can run only once, because it nulls
 * target first and a second call throws.
 */
package com.torrovio.segurado.ui.chatbot.popup.servicestation.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class OtherAddressFragment_ViewBinding implements Unbinder {
  private OtherAddressFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewSearchAddress;

  public OtherAddressFragment_ViewBinding(final OtherAddressFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editText'", EditText.class);
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list_message, "field 'emptyList'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.others_address_list, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.search_address, "method 'searchAddress'");
    viewSearchAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchAddress();
      }
    });
  }

  @Override
  public void unbind() {
    OtherAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.emptyList = null;
    target.listView = null;

    viewSearchAddress.setOnClickListener(null);
    viewSearchAddress = null;
  }
}
