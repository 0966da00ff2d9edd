/*
 * Binds the @BindView fields of InsurancePolicyListFragment and its closeSearch click handler to
 * views in the given layout, and clears them again in unbind. Each lookup uses
 * Utils.findRequiredView or findRequiredViewAsType, which fails with an exception naming the field
 * or method when an id is missing or a view has the wrong type. The close-search view is kept in a
 * field so that unbind can detach its listener.
 */
package com.torrovio.segurado.ui.fragments.insurancepolicy;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class InsurancePolicyListFragment_ViewBinding implements Unbinder {
  private InsurancePolicyListFragment target;

  private View closeSearchView;

  public InsurancePolicyListFragment_ViewBinding(
      final InsurancePolicyListFragment target, View source) {
    this.target = target;

    target.insurancePolicySwipeLayout =
        Utils.findRequiredViewAsType(
            source,
            R.id.insurance_policy_swipe_refresh,
            "field 'insurancePolicySwipeLayout'",
            SwipeRefreshLayout.class);
    target.listInsurancePolicy =
        Utils.findRequiredViewAsType(
            source, R.id.insurance_policy_list, "field 'listInsurancePolicy'", ListView.class);
    target.emptyList =
        Utils.findRequiredView(source, R.id.insurance_policy_view_empty_list, "field 'emptyList'");
    View view = Utils.findRequiredView(source, R.id.insurance_view_close_search, "method 'closeSearch'");
    this.closeSearchView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // The debouncing listener ignores rapid repeat clicks before calling closeSearch.
            target.closeSearch();
          }
        });
  }

  @Override
  public void unbind() {
    InsurancePolicyListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insurancePolicySwipeLayout = null;
    target.listInsurancePolicy = null;
    target.emptyList = null;

    // Detaching the listener stops it from calling closeSearch on a fragment whose views are
    // already cleared.
    closeSearchView.setOnClickListener(null);
    closeSearchView = null;
  }
}
