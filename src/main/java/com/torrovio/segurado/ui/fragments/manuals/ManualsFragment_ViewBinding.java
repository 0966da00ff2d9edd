/*
 * Copies the fragment's three bound views out of the inflated root by resource id and clears them
 * again on unbind. Each lookup is required, so a missing view fails here at bind time instead of
 * later. So does a list or swipe layout of another type.
 */
package com.torrovio.segurado.ui.fragments.manuals;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class ManualsFragment_ViewBinding implements Unbinder {
  private ManualsFragment target;

  public ManualsFragment_ViewBinding(ManualsFragment target, View source) {
    this.target = target;

    target.listManuals = Utils.findRequiredViewAsType(source, R.id.manuals_list, "field 'listManuals'", ListView.class);
    target.emptyList = Utils.findRequiredView(source, R.id.manual_view_empty_list, "field 'emptyList'");
    target.manualSwipeLayout = Utils.findRequiredViewAsType(source, R.id.manual_swipe_refresh, "field 'manualSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ManualsFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listManuals = null;
    target.emptyList = null;
    target.manualSwipeLayout = null;
  }
}
