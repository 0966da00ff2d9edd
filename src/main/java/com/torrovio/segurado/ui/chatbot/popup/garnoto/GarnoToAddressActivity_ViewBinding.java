/*
 * Connects GarnoToAddressActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each view by id, casts it to the field type and stores it in the
 * activity. The four clickable views also get a listener that calls the matching activity method.
 * unbind reverses this by nulling the activity fields and detaching the listeners, and a second
 * call throws.
 */
package com.torrovio.segurado.ui.chatbot.popup.garnoto;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class GarnoToAddressActivity_ViewBinding implements Unbinder {
  private GarnoToAddressActivity target;

  /**
   * The four clickable views are kept here, apart from the activity fields, so unbind can still
   * remove their listeners after it has cleared those fields.
   */
  private View myLocationView;

  private View myAddressView;

  private View othersView;

  private View openSinisterView;

  public GarnoToAddressActivity_ViewBinding(GarnoToAddressActivity target) {
    // Uses the window's decor view as the search root, so this constructor finds the views only
    // after the activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public GarnoToAddressActivity_ViewBinding(final GarnoToAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent,
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.service_station_my_location, "field 'btnMyLocation' and method 'listMyLocation'");
    target.btnMyLocation = Utils.castView(view, R.id.service_station_my_location, "field 'btnMyLocation'", LinearLayout.class);
    myLocationView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one, so a
    // fast double tap runs listMyLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.listMyLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_station_my_address, "field 'btnMyAddress' and method 'listMyAddress'");
    target.btnMyAddress = Utils.castView(view, R.id.service_station_my_address, "field 'btnMyAddress'", LinearLayout.class);
    myAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.listMyAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_station_others_address, "field 'btnOthers' and method 'listOtherAddress'");
    target.btnOthers = Utils.castView(view, R.id.service_station_others_address, "field 'btnOthers'", LinearLayout.class);
    othersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.listOtherAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_vehicular_accident, "field 'btnOpenSinister' and method 'openByApp'");
    target.btnOpenSinister = Utils.castView(view, R.id.btn_open_vehicular_accident, "field 'btnOpenSinister'", Button.class);
    openSinisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openByApp();
      }
    });
    // The image and text views need no listener, so each is found and type-checked in one step and
    // no View is kept for it.
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgAddress'", ImageView.class);
    target.imgOthers = Utils.findRequiredViewAsType(source, R.id.img_others, "field 'imgOthers'", ImageView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_my_location, "field 'txtLocation'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtAddress'", TextView.class);
    target.txtOthers = Utils.findRequiredViewAsType(source, R.id.txt_others, "field 'txtOthers'", TextView.class);
  }

  @Override
  public void unbind() {
    GarnoToAddressActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call sees null and throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMyLocation = null;
    target.btnMyAddress = null;
    target.btnOthers = null;
    target.btnOpenSinister = null;
    target.imgLocation = null;
    target.imgAddress = null;
    target.imgOthers = null;
    target.txtLocation = null;
    target.txtAddress = null;
    target.txtOthers = null;

    // Removing the listeners detaches the anonymous listener objects, which hold the final target
    // reference, from the views.
    myLocationView.setOnClickListener(null);
    myLocationView = null;
    myAddressView.setOnClickListener(null);
    myAddressView = null;
    othersView.setOnClickListener(null);
    othersView = null;
    openSinisterView.setOnClickListener(null);
    openSinisterView = null;
  }
}
