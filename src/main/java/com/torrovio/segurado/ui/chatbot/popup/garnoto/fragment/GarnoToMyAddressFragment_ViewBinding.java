/*
 * Binds the three view fields of GarnoToMyAddressFragment to views found by id in a source view,
 * and sets them back to null on unbind.
 */
package com.torrovio.segurado.ui.chatbot.popup.garnoto.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class GarnoToMyAddressFragment_ViewBinding implements Unbinder {
    private GarnoToMyAddressFragment target;

    /**
     * Each lookup is required, so a missing id or a view of the wrong type makes construction fail
     * instead of leaving a field null.
     */
    public GarnoToMyAddressFragment_ViewBinding(GarnoToMyAddressFragment target, View source) {
        this.target = target;

        target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list_message, "field 'emptyList'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.addressList, "field 'listView'", ListView.class);
        target.textMessageFlex = Utils.findRequiredViewAsType(source, R.id.message_value_flex, "field 'textMessageFlex'", TextView.class);
    }

    /**
     * Works only once: the target reference is cleared first, so a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        GarnoToMyAddressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyList = null;
        target.listView = null;
        target.textMessageFlex = null;
    }
}
