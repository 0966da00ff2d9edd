/*
 * Connects a SupportHistoryVehicularAccidentFragment to its layout by looking up the history list
 * and the empty-state text by id. unbind sets both fields back to null.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class SupportHistoryVehicularAccidentFragment_ViewBinding implements Unbinder {
    private SupportHistoryVehicularAccidentFragment target;

    public SupportHistoryVehicularAccidentFragment_ViewBinding(SupportHistoryVehicularAccidentFragment supportHistoryVehicularAccidentFragment, View view) {
        this.target = supportHistoryVehicularAccidentFragment;
        // Throws if either id is missing from the view or holds another type, naming the field in
        // the message.
        supportHistoryVehicularAccidentFragment.rvHistory = Utils.findRequiredViewAsType(view, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        supportHistoryVehicularAccidentFragment.tvNoHistory = Utils.findRequiredViewAsType(view, R.id.tv_no_history, "field 'tvNoHistory'", TextView.class);
    }

    /**
     * A second call finds target already null and throws IllegalStateException.
     */
    public void unbind() {
        SupportHistoryVehicularAccidentFragment supportHistoryVehicularAccidentFragment = this.target;
        if (supportHistoryVehicularAccidentFragment != null) {
            this.target = null;
            supportHistoryVehicularAccidentFragment.rvHistory = null;
            supportHistoryVehicularAccidentFragment.tvNoHistory = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
