/*
 * Attaches the four views of a support history row to the fields of HistoryViewHolder and later
 * detaches them. The constructor finds each view by id inside the row and casts it to the field's
 * type, throwing when a view is missing or has another type. unbind sets every field back to null
 * and may run only once per binding.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class SupportVehicularAccidentHistoryPreviewAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
    private SupportVehicularAccidentHistoryPreviewAdapter.HistoryViewHolder target;

    public SupportVehicularAccidentHistoryPreviewAdapter$HistoryViewHolder_ViewBinding(SupportVehicularAccidentHistoryPreviewAdapter.HistoryViewHolder target, View source) {
        this.target = target;

        target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.tvPreviewMessage = Utils.findRequiredViewAsType(source, R.id.tv_preview_msg, "field 'tvPreviewMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        SupportVehicularAccidentHistoryPreviewAdapter.HistoryViewHolder target = this.target;
        // The first call nulls target, so a second call lands here and throws instead of clearing
        // an already cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUser = null;
        target.tvDate = null;
        target.tvSubject = null;
        target.tvPreviewMessage = null;
    }
}
