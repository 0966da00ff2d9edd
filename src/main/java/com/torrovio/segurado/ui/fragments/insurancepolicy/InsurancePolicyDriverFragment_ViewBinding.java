/*
 * Puts the driver ListView and the no-results TextView from the inflated view into the fragment's
 * fields, and nulls both on unbind. Binding throws when an id is missing or a view has another
 * type. A second unbind throws because target is already null.
 */
package com.torrovio.segurado.ui.fragments.insurancepolicy;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class InsurancePolicyDriverFragment_ViewBinding implements Unbinder {
    private InsurancePolicyDriverFragment target;

    public InsurancePolicyDriverFragment_ViewBinding(InsurancePolicyDriverFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.policy_details_driver_list, "field 'listView'", ListView.class);
        target.noResults = Utils.findRequiredViewAsType(source, R.id.no_results, "field 'noResults'", TextView.class);
    }

    @Override
    public void unbind() {
        InsurancePolicyDriverFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.noResults = null;
    }
}
