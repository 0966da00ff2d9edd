/*
 * Connects the accompaniment list screen's fields to views found by id in a root view, the
 * window's decor view by default, and routes taps on the close-search icon to closeSearch. The
 * layout must already be set, because each lookup fails when its id is missing or holds another
 * view type. unbind clears every bound field and the click listener, and a second call throws
 * IllegalStateException.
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

public class VehicularAccidentAccompanimentListActivity_ViewBinding implements Unbinder {
  private VehicularAccidentAccompanimentListActivity target;

  /**
   * Kept so unbind can remove the click listener set below.
   */
  private View closeSearchView;

  public VehicularAccidentAccompanimentListActivity_ViewBinding(
      VehicularAccidentAccompanimentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicularAccidentAccompanimentListActivity_ViewBinding(
      final VehicularAccidentAccompanimentListActivity target, View source) {
    this.target = target;

    View view;
    target.rvInsuredVehicularAccident = Utils.findRequiredViewAsType(source, R.id.rv_insured_vehicular_accident, "field 'rvInsuredVehicularAccident'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etSearchInsuredVehicularAccident = Utils.findRequiredViewAsType(source, R.id.et_search_insured_vehicular_accident, "field 'etSearchInsuredVehicularAccident'", EditText.class);
    target.tvNoInsuredVehicularAccidentsFound = Utils.findRequiredViewAsType(source, R.id.tv_no_insured_vehicular_accident, "field 'tvNoInsuredVehicularAccidentsFound'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_close_search, "method 'closeSearch'");
    closeSearchView = view;
    // Debounced, so a quick double tap runs closeSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeSearch();
      }
    });
  }

  @Override
  public void unbind() {
    VehicularAccidentAccompanimentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.rvInsuredVehicularAccident = null;
    target.llSearch = null;
    target.rlTitle = null;
    target.etSearchInsuredVehicularAccident = null;
    target.tvNoInsuredVehicularAccidentsFound = null;
    target.toolbar = null;

    closeSearchView.setOnClickListener(null);
    closeSearchView = null;
  }
}
