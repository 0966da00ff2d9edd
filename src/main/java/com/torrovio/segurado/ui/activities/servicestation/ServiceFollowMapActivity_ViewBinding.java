/*
 * Looks up the address and assistance labels of ServiceFollowMapActivity by id within a source
 * view, by default the window's decor view, and requires each to exist as a TextView; unbind sets
 * both fields back to null.
 */
package com.torrovio.segurado.ui.activities.servicestation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class ServiceFollowMapActivity_ViewBinding implements Unbinder {
  private ServiceFollowMapActivity target;

  public ServiceFollowMapActivity_ViewBinding(ServiceFollowMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceFollowMapActivity_ViewBinding(ServiceFollowMapActivity target, View source) {
    this.target = target;

    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'txtAddress'", TextView.class);
    target.txtAssistanceVehicle = Utils.findRequiredViewAsType(source, R.id.text_type_assistance, "field 'txtAssistanceVehicle'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceFollowMapActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddress = null;
    target.txtAssistanceVehicle = null;
  }
}
