/*
 * Binds the filter screen's two rows, icons and labels to fields of
 * FilterInsuredVehicularAccidentsActivity and attaches four click listeners that call close,
 * applyFilters, filterOpened and filterDone. The clickable views are kept here only so unbind()
 * can remove their listeners. The binding must be made after the activity's layout is set and
 * unbound exactly once.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class FilterInsuredVehicularAccidentsActivity_ViewBinding implements Unbinder {
  private FilterInsuredVehicularAccidentsActivity target;

  private View viewClose;

  private View viewApplyFilters;

  private View viewOpenedFilter;

  private View viewDoneFilter;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public FilterInsuredVehicularAccidentsActivity_ViewBinding(
      FilterInsuredVehicularAccidentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes the helper throw, and
   * the quoted text names the field or method in that error.
   */
  public FilterInsuredVehicularAccidentsActivity_ViewBinding(
      final FilterInsuredVehicularAccidentsActivity target, View source) {
    this.target = target;

    View view;
    target.llOpenFilter = Utils.findRequiredViewAsType(source, R.id.ll_open_filter, "field 'llOpenFilter'", LinearLayout.class);
    target.llDoneFilter = Utils.findRequiredViewAsType(source, R.id.ll_done_filter, "field 'llDoneFilter'", LinearLayout.class);
    target.iconClose = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'iconClose'", ImageView.class);
    target.iconOpen = Utils.findRequiredViewAsType(source, R.id.icon_open, "field 'iconOpen'", ImageView.class);
    target.txtOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'txtOpen'", TextView.class);
    target.txtClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'txtClose'", TextView.class);
    // The close icon, apply label and the two filter buttons are only click targets; the activity
    // keeps no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_filters, "method 'applyFilters'");
    viewApplyFilters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_opened_filter, "method 'filterOpened'");
    viewOpenedFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterOpened();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done_filter, "method 'filterDone'");
    viewDoneFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterDone();
      }
    });
  }

  /**
   * Nulls the six view fields on the activity, then removes the four listeners; calling it again
   * throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    FilterInsuredVehicularAccidentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOpenFilter = null;
    target.llDoneFilter = null;
    target.iconClose = null;
    target.iconOpen = null;
    target.txtOpen = null;
    target.txtClose = null;

    // Removing each listener drops the anonymous listener holding the activity, so the views no
    // longer keep it reachable.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewApplyFilters.setOnClickListener(null);
    viewApplyFilters = null;
    viewOpenedFilter.setOnClickListener(null);
    viewOpenedFilter = null;
    viewDoneFilter.setOnClickListener(null);
    viewDoneFilter = null;
  }
}
