/*
 * Connects the photo-list screen's fields to views looked up by id in a root view, the window's
 * decor view by default, and wires the close-search icon to closeSearch. Lookups fail when an id
 * is missing or holds another view type, so the layout has to be set first. unbind nulls every
 * bound field and removes the click listener, and a second call throws IllegalStateException.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class VehicularAccidentListActivity_ViewBinding implements Unbinder {
  private VehicularAccidentListActivity target;

  /**
   * Stored so unbind can detach the click listener.
   */
  private View closeSearchView;

  public VehicularAccidentListActivity_ViewBinding(VehicularAccidentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicularAccidentListActivity_ViewBinding(final VehicularAccidentListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvSinister = Utils.findRequiredViewAsType(source, R.id.rv_vehicular_accident, "field 'rvSinister'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etSearchSinister = Utils.findRequiredViewAsType(source, R.id.et_search_sinisters, "field 'etSearchSinister'", EditText.class);
    target.tvNoSinisterFound = Utils.findRequiredViewAsType(source, R.id.tv_no_sinisters, "field 'tvNoSinisterFound'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_close_search, "method 'closeSearch'");
    closeSearchView = view;
    // Debounced, so repeated taps in quick succession run closeSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeSearch();
      }
    });
  }

  @Override
  public void unbind() {
    VehicularAccidentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.rvSinister = null;
    target.llSearch = null;
    target.rlTitle = null;
    target.etSearchSinister = null;
    target.tvNoSinisterFound = null;
    target.toolbar = null;

    closeSearchView.setOnClickListener(null);
    closeSearchView = null;
  }
}
