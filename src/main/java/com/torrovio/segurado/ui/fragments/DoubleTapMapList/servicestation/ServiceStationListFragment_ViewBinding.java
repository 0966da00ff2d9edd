/*
 * Binds the list fragment's station list, empty-state text and title text from an inflated view,
 * and clears the same three fields on unbind.
 */
package com.torrovio.segurado.ui.fragments.DoubleTapMapList.servicestation;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class ServiceStationListFragment_ViewBinding implements Unbinder {
  private ServiceStationListFragment target;

  public ServiceStationListFragment_ViewBinding(ServiceStationListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.stationList = Utils.findRequiredViewAsType(source, R.id.service_station_list, "field 'stationList'", ListView.class);
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.service_station_empty_list, "field 'emptyList'", TextView.class);
    target.titleList = Utils.findRequiredViewAsType(source, R.id.title_select_service, "field 'titleList'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceStationListFragment target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stationList = null;
    target.emptyList = null;
    target.titleList = null;
  }
}
