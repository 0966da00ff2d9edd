/*
 * Wires ServiceStationFragment's tab buttons, containers and search area to views in its layout,
 * and unwires them. Each tab button is both stored in a field and given a debounced listener that
 * calls showList or showMap; a missing required view fails at bind time with an error naming the
 * field or method. unbind nulls every field, removes both listeners and throws if called twice.
 */
package com.torrovio.segurado.ui.fragments.DoubleTapMapList.servicestation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class ServiceStationFragment_ViewBinding implements Unbinder {
  private ServiceStationFragment target;

  private View btnListView;
  private View btnMapView;

  public ServiceStationFragment_ViewBinding(ServiceStationFragment target, View view) {
    this.target = target;
    View view1;
    view1 = Utils.findRequiredView(view, R.id.btn_list, "field 'btnList' and method 'showList'");
    // castView checks that the found view is a Button, failing with the field name if it is not.
    target.btnList = Utils.castView(view1, R.id.btn_list, "field 'btnList'", Button.class);
    btnListView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showList();
      }
    });
    // Same pattern as the list button: field, kept view and debounced listener that calls showMap.
    view1 = Utils.findRequiredView(view, R.id.btn_map, "field 'btnMap' and method 'showMap'");
    target.btnMap = Utils.castView(view1, R.id.btn_map, "field 'btnMap'", Button.class);
    btnMapView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMap();
      }
    });
    target.containerMap = Utils.findRequiredView(view, R.id.container_map, "field 'containerMap'");
    target.containerList = Utils.findRequiredView(view, R.id.container_list, "field 'containerList'");
    target.searchArea = Utils.findRequiredViewAsType(view, R.id.searchArea, "field 'searchArea'", ViewGroup.class);
  }

  public void unbind() {
    ServiceStationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnList = null;
    target.btnMap = null;
    target.containerMap = null;
    target.containerList = null;
    target.searchArea = null;

    // Removing the listeners lets the buttons drop their reference to the fragment.
    btnListView.setOnClickListener(null);
    btnListView = null;
    btnMapView.setOnClickListener(null);
    btnMapView = null;
  }
}
