/*
 * Finds the plate, accident number, status, occurrence date, warning date and car icon views
 * inside a row view and assigns them to a ListInsuredVehicularAccidentsAdapter row holder. The
 * constructor resolves and assigns all six views at once. unbind then nulls every one of those
 * fields and drops the holder reference.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class ListInsuredVehicularAccidentsAdapter$ListSinisterViewHolder_ViewBinding implements Unbinder {
    private ListInsuredVehicularAccidentsAdapter.ListSinisterViewHolder target;

    public ListInsuredVehicularAccidentsAdapter$ListSinisterViewHolder_ViewBinding(ListInsuredVehicularAccidentsAdapter.ListSinisterViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once with an exception naming the quoted field if the layout lacks
        // the id or the view has another type, so a missing view never shows up later as a null.
        target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
        target.tvSinisterNumber = Utils.findRequiredViewAsType(source, R.id.tv_sinister_number, "field 'tvSinisterNumber'", TextView.class);
        target.tvSinisterStatus = Utils.findRequiredViewAsType(source, R.id.tv_sinister_status, "field 'tvSinisterStatus'", TextView.class);
        target.tvOccurDate = Utils.findRequiredViewAsType(source, R.id.tv_occur_date, "field 'tvOccurDate'", TextView.class);
        target.tvWarningDate = Utils.findRequiredViewAsType(source, R.id.tv_warning_date, "field 'tvWarningDate'", TextView.class);
        // The car icon field is bound to the cards_img_type id rather than an id named after the
        // field, so a layout change to that id breaks this row.
        target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.cards_img_type, "field 'ivCarIcon'", ImageView.class);
    }

    public void unbind() {
        ListInsuredVehicularAccidentsAdapter.ListSinisterViewHolder target = this.target;
        // Clearing target before nulling the fields makes a second unbind call throw instead of
        // silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCarPlate = null;
        target.tvSinisterNumber = null;
        target.tvSinisterStatus = null;
        target.tvOccurDate = null;
        target.tvWarningDate = null;
        target.ivCarIcon = null;
    }
}
