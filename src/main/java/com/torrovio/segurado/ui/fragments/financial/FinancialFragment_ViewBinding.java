/*
 * Connects FinancialFragment's swipe layout, list and empty view, plus the close-search click
 * handler, to views found by id in the inflated layout, and clears them all in unbind.
 */
package com.torrovio.segurado.ui.fragments.financial;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class FinancialFragment_ViewBinding implements Unbinder {
  private FinancialFragment target;

  private View closeSearchView;

  /**
   * findRequiredView throws if an id is missing or has the wrong type, and the error message names
   * the field or method.
   */
  public FinancialFragment_ViewBinding(final FinancialFragment target, View source) {
    this.target = target;

    target.financialSwipe = Utils.findRequiredViewAsType(source, R.id.financial_swipe_refresh, "field 'financialSwipe'", SwipeRefreshLayout.class);
    target.financialList = Utils.findRequiredViewAsType(source, R.id.financial_list, "field 'financialList'", ListView.class);
    target.emptyList = Utils.findRequiredView(source, R.id.financial_view_empty_list, "field 'emptyList'");
    View view;
    view = Utils.findRequiredView(source, R.id.financial_view_close_search, "method 'closeSearch'");
    closeSearchView = view;
    // Debouncing drops repeated taps that arrive together, so closeSearch runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeSearch();
      }
    });
  }

  public void unbind() {
    FinancialFragment target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.financialSwipe = null;
    target.financialList = null;
    target.emptyList = null;

    closeSearchView.setOnClickListener(null);
    closeSearchView = null;
  }
}
