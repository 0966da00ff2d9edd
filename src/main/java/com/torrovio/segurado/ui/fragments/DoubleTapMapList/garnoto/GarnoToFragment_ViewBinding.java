/*
 * Connects GarnoToFragment's view fields to the views of its layout and wires its two tab buttons
 * to showList and showMap. The constructor looks each id up in source and writes the fields
 * directly. unbind nulls them and removes the click listeners, and it may run only once.
 */
package com.torrovio.segurado.ui.fragments.DoubleTapMapList.garnoto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class GarnoToFragment_ViewBinding implements Unbinder {
    private GarnoToFragment target;

    private View btnListView;

    private View btnMapView;

    public GarnoToFragment_ViewBinding(final GarnoToFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error carrying this description when the id is absent, so
        // a layout without a tab button stops binding here.
        view = Utils.findRequiredView(source, R.id.btn_list, "field 'btnList' and method 'showList'");
        target.btnList = Utils.castView(view, R.id.btn_list, "field 'btnList'", Button.class);
        btnListView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
        // double tap switches sections once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showList();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'showMap'");
        target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", Button.class);
        btnMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMap();
            }
        });
        target.containerMap = Utils.findRequiredView(source, R.id.container_map, "field 'containerMap'");
        target.containerList = Utils.findRequiredView(source, R.id.container_list, "field 'containerList'");
        target.searchArea = Utils.findRequiredViewAsType(source, R.id.searchArea, "field 'searchArea'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        GarnoToFragment target = this.target;
        // target is nulled below, so a second unbind throws rather than clearing twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnList = null;
        target.btnMap = null;
        target.containerMap = null;
        target.containerList = null;
        target.searchArea = null;

        // The button views are kept in their own fields so their listeners can still be removed
        // after the target's fields are nulled.
        btnListView.setOnClickListener(null);
        btnListView = null;
        btnMapView.setOnClickListener(null);
        btnMapView = null;
    }
}
