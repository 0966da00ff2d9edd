/*
 * Binds the five fields of ServiceStationInformationActivity by id within a source view, which is
 * the window's decor view by default. findRequiredViewAsType throws when an id is missing or its
 * view has the wrong type, and unbind sets each field back to null.
 */
package com.torrovio.segurado.ui.activities.servicestation;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class ServiceStationInformationActivity_ViewBinding implements Unbinder {
  private ServiceStationInformationActivity target;

  public ServiceStationInformationActivity_ViewBinding(ServiceStationInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceStationInformationActivity_ViewBinding(
      ServiceStationInformationActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.service_station_title, "field 'title'", TextView.class);
    target.rule2 = Utils.findRequiredViewAsType(source, R.id.sevice_station_rule2, "field 'rule2'", TextView.class);
    // The view must be the androidx Toolbar type that the field declares.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'imageViewBackground'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollViewLayout, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ServiceStationInformationActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means any later unbind call fails even before the fields are cleared.
    this.target = null;

    target.title = null;
    target.rule2 = null;
    target.toolbar = null;
    target.imageViewBackground = null;
    target.scrollView = null;
  }
}
