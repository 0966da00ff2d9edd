/*
 * Finds the subject text view inside a row view and assigns it to a
 * SupportOptionsVehicularAccidentAdapter row holder. unbind nulls that field and drops the holder
 * reference.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class SupportOptionsVehicularAccidentAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
    private SupportOptionsVehicularAccidentAdapter.OptionsViewHolder target;

    public SupportOptionsVehicularAccidentAdapter$OptionsViewHolder_ViewBinding(SupportOptionsVehicularAccidentAdapter.OptionsViewHolder target, View source) {
        this.target = target;

        // Throws at construction if the row has no tv_subject text view.
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    }

    public void unbind() {
        SupportOptionsVehicularAccidentAdapter.OptionsViewHolder target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubject = null;
    }
}
