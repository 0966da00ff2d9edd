/*
 * Links a PartsDeliveryInfoDialog to its layout. It looks up the message text view and the OK
 * button, sends OK taps to closeDialog, and unbind clears both so they can be freed.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class PartsDeliveryInfoDialog_ViewBinding implements Unbinder {
    private PartsDeliveryInfoDialog target;
    private View viewBtnOk;

    public PartsDeliveryInfoDialog_ViewBinding(final PartsDeliveryInfoDialog partsDeliveryInfoDialog, View view) {
        this.target = partsDeliveryInfoDialog;
        // Throws if the id is missing or the view is not a TextView, naming the field in the
        // error.
        partsDeliveryInfoDialog.tvPartsInfo = Utils.findRequiredViewAsType(view, R.id.tv_parts_info, "field 'tvPartsInfo'", TextView.class);
        View okView = Utils.findRequiredView(view, R.id.btn_ok, "method 'closeDialog'");
        this.viewBtnOk = okView;
        // Debounced, so a quick double tap runs closeDialog, and with it onClosed, only once.
        okView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                partsDeliveryInfoDialog.closeDialog();
            }
        });
    }

    /**
     * Throws on a second call, because target is null after the first.
     */
    public void unbind() {
        PartsDeliveryInfoDialog partsDeliveryInfoDialog = this.target;
        if (partsDeliveryInfoDialog != null) {
            this.target = null;
            partsDeliveryInfoDialog.tvPartsInfo = null;
            this.viewBtnOk.setOnClickListener(null);
            this.viewBtnOk = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
