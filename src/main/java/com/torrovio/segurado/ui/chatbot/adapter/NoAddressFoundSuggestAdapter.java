/*
 * Supplies address suggestions to an ArrayAdapter-based view and adds one extra row depending on
 * the list and the caller's fromPosition. The constructor changes the caller's list in place, and
 * the count and items are read from that list, not from ArrayAdapter's own storage. A row whose
 * address equals the address_not_found string is disabled in isEnabled.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.torrovio.segurado.R;

import java.util.ArrayList;
import java.util.List;

public class NoAddressFoundSuggestAdapter extends ArrayAdapter<AddressItem> {
    private List<AddressItem> addressItems;

    public NoAddressFoundSuggestAdapter(Context ctx, int resource, int fromPosition,
                                        ArrayList<AddressItem> addressItems) {
        super(ctx, resource);
        this.addressItems = addressItems;

        AddressItem emptyItem = new AddressItem();
        AddressItem sendInformationItem = new AddressItem();
        emptyItem.setAddress(getContext().getResources().getString(R.string.address_not_found));

        // For an empty list, fromPosition 2 (SEND_MANUAL_INFORMATION) adds a continue row and any
        // other value adds the not-found row. For a non-empty list, fromPosition 2 puts a
        // send-manual row first; otherwise the list is left unchanged.
        if(addressItems.size() == 0){
            if(AddressEnumType.SEND_MANUAL_INFORMATION.value == fromPosition){
                sendInformationItem.setAddress(ctx.getString(R.string.continue_address_information));
                this.addressItems.add(sendInformationItem);
            } else{
                this.addressItems.add(emptyItem);
            }
        } else if(AddressEnumType.SEND_MANUAL_INFORMATION.value == fromPosition){
            sendInformationItem.setAddress(getContext().getResources()
                    .getString(R.string.send_manual_information));
            this.addressItems.add(0, sendInformationItem);
        }
    }

    @Override
    public int getCount() {
        return addressItems.size();
    }

    @Override
    public AddressItem getItem(int position) {
        return addressItems.get(position);
    }

    /**
     * Replaces the contents without calling notifyDataSetChanged and drops any extra row the
     * constructor added.
     */
    public void replaceAddresses(List<AddressItem> newAddressItems) {
        this.addressItems.clear();
        addressItems.addAll(newAddressItems);
    }

    @Override
    public boolean isEnabled(int position) {
        if (this.addressItems.get(position).getAddress() != null &&
                this.addressItems.get(position).getAddress().contentEquals(getContext().getResources()
                        .getString(R.string.address_not_found))){
            return false;
        }
        return super.isEnabled(position);
    }

    public enum AddressEnumType{
        NOT_FOUND_ADDRESS(1),
        SEND_MANUAL_INFORMATION(2);

        public final int value;

        AddressEnumType(int value) {
            this.value = value;
        }
    }
}
