/*
 * Connects ServiceStationAddressActivity's nine view fields to views found under a root view. It
 * also sends clicks on the three tab layouts and the accident button to the activity's handlers
 * through debouncing listeners. unbind clears the fields and removes each of the four listeners,
 * and can run only once.
 */
package com.torrovio.segurado.ui.chatbot.popup.servicestation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class ServiceStationAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind so that a second call is detected.
     */
    private ServiceStationAddressActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners; openAppView has no matching
     * field on the activity.
     */
    private View myLocationView;
    private View myAddressView;
    private View othersAddressView;
    private View openAppView;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole content view; the
     * layout must already be set, or the required lookups throw.
     */
    public ServiceStationAddressActivity_ViewBinding(ServiceStationAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceStationAddressActivity_ViewBinding(final ServiceStationAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each tab layout serves as both a field and a click target, so it is found once as a
        // plain View, cast for the field, then given its listener; a missing id or wrong type
        // throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.service_station_my_location, "field 'btnMyLocation' and method 'listMyLocation'");
        target.btnMyLocation = Utils.castView(view, R.id.service_station_my_location, "field 'btnMyLocation'", LinearLayout.class);
        myLocationView = view;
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
        othersAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.listOtherAddress();
            }
        });
        // The icons and labels only display state, so they get no listener.
        target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
        target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgAddress'", ImageView.class);
        target.imgOthers = Utils.findRequiredViewAsType(source, R.id.img_others, "field 'imgOthers'", ImageView.class);
        target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_my_location, "field 'txtLocation'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtAddress'", TextView.class);
        target.txtOthers = Utils.findRequiredViewAsType(source, R.id.txt_others, "field 'txtOthers'", TextView.class);

        // The accident button is looked up only to attach its click handler.
        view = Utils.findRequiredView(source, R.id.btn_open_vehicular_accident, "method 'openByApp'");
        openAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openByApp();
            }
        });
    }

    /**
     * Reads the target and sets it to null first, so a second call throws IllegalStateException
     * before anything else is touched.
     */
    @Override
    public void unbind() {
        ServiceStationAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnMyLocation = null;
        target.btnMyAddress = null;
        target.btnOthers = null;

        target.imgLocation = null;
        target.imgAddress = null;
        target.imgOthers = null;

        target.txtLocation = null;
        target.txtAddress = null;
        target.txtOthers = null;

        myLocationView.setOnClickListener(null);
        myLocationView = null;
        myAddressView.setOnClickListener(null);
        myAddressView = null;
        othersAddressView.setOnClickListener(null);
        othersAddressView = null;
        openAppView.setOnClickListener(null);
        openAppView = null;
    }
}
