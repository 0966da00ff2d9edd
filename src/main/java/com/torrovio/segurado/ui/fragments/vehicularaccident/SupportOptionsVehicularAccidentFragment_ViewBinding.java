/*
 * Butter Knife binding for SupportOptionsVehicularAccidentFragment: the constructor looks up the
 * required RecyclerView by id and assigns it to rvOptions, and unbind clears that field.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class SupportOptionsVehicularAccidentFragment_ViewBinding implements Unbinder {
    private SupportOptionsVehicularAccidentFragment target;

    public SupportOptionsVehicularAccidentFragment_ViewBinding(SupportOptionsVehicularAccidentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SupportOptionsVehicularAccidentFragment target = this.target;
        // Target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOptions = null;
    }
}
