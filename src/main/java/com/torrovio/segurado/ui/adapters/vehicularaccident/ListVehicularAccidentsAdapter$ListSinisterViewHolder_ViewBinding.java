/*
 * Finds the plate, accident number, occurrence date and warning date text views inside a row view
 * and assigns them to a ListVehicularAccidentsAdapter row holder. unbind nulls those same four
 * fields and drops the holder reference.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class ListVehicularAccidentsAdapter$ListSinisterViewHolder_ViewBinding implements Unbinder {
    private ListVehicularAccidentsAdapter.ListSinisterViewHolder target;

    public ListVehicularAccidentsAdapter$ListSinisterViewHolder_ViewBinding(ListVehicularAccidentsAdapter.ListSinisterViewHolder target, View source) {
        this.target = target;

        // Throws at construction if the row layout lacks an id or holds a view of another type.
        target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
        target.tvSinisterNumber = Utils.findRequiredViewAsType(source, R.id.tv_sinister_number, "field 'tvSinisterNumber'", TextView.class);
        target.tvOccurDate = Utils.findRequiredViewAsType(source, R.id.tv_occur_date, "field 'tvOccurDate'", TextView.class);
        target.tvWarningDate = Utils.findRequiredViewAsType(source, R.id.tv_warning_date, "field 'tvWarningDate'", TextView.class);
    }

    public void unbind() {
        ListVehicularAccidentsAdapter.ListSinisterViewHolder target = this.target;
        // Nulling target first makes a repeated unbind call throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCarPlate = null;
        target.tvSinisterNumber = null;
        target.tvOccurDate = null;
        target.tvWarningDate = null;
    }
}
