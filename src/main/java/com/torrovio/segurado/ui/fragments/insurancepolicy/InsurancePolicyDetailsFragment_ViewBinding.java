/*
 * Puts the details ListView from the inflated view into the fragment's listView field and nulls it
 * on unbind. Binding throws if the id is missing or is not a ListView. A second unbind throws
 * because target was already cleared.
 */
package com.torrovio.segurado.ui.fragments.insurancepolicy;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class InsurancePolicyDetailsFragment_ViewBinding implements Unbinder {
    private InsurancePolicyDetailsFragment target;

    public InsurancePolicyDetailsFragment_ViewBinding(InsurancePolicyDetailsFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.policy_details_type_product_list, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        InsurancePolicyDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
