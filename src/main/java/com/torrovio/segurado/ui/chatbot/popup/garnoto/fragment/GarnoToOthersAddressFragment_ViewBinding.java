/*
 * Connects GarnoToOthersAddressFragment's four annotated view fields to views found under a given
 * root and sends taps on the search button to its searchAddress method; unbind undoes both.
 */
package com.torrovio.segurado.ui.chatbot.popup.garnoto.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class GarnoToOthersAddressFragment_ViewBinding implements Unbinder {
    private GarnoToOthersAddressFragment target;

    private View searchAddressView;

    /**
     * Each lookup throws if its id is missing or the view has the wrong type, naming the field in
     * the message; the tap goes through ButterKnife's debouncing listener, so rapid repeat taps
     * are dropped.
     */
    public GarnoToOthersAddressFragment_ViewBinding(final GarnoToOthersAddressFragment target, View source) {
        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editText'", EditText.class);
        target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list_message, "field 'emptyList'", TextView.class);
        target.textMessageFlex = Utils.findRequiredViewAsType(source, R.id.message_value_flex, "field 'textMessageFlex'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.others_address_list, "field 'listView'", ListView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.search_address, "method 'searchAddress'");
        searchAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.searchAddress();
            }
        });
    }

    /**
     * Nulls the target first, so a second call throws IllegalStateException; then it clears the
     * four fields and removes the click listener.
     */
    @Override
    public void unbind() {
        GarnoToOthersAddressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.emptyList = null;
        target.textMessageFlex = null;
        target.listView = null;

        searchAddressView.setOnClickListener(null);
        searchAddressView = null;
    }
}
