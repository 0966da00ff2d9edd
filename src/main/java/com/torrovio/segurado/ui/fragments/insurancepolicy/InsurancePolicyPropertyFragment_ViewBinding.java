/*
 * Binds the list and no-results views of InsurancePolicyPropertyFragment from the given layout,
 * throwing if either id is missing or holds a view of another type. unbind clears both fields.
 */
package com.torrovio.segurado.ui.fragments.insurancepolicy;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class InsurancePolicyPropertyFragment_ViewBinding implements Unbinder {
  private InsurancePolicyPropertyFragment target;

  public InsurancePolicyPropertyFragment_ViewBinding(
      InsurancePolicyPropertyFragment target, View source) {
    this.target = target;

    target.listView =
        Utils.findRequiredViewAsType(
            source, R.id.policy_details_property_list, "field 'listView'", ListView.class);
    target.noResults =
        Utils.findRequiredViewAsType(source, R.id.no_results, "field 'noResults'", TextView.class);
  }

  @Override
  public void unbind() {
    InsurancePolicyPropertyFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.noResults = null;
  }
}
