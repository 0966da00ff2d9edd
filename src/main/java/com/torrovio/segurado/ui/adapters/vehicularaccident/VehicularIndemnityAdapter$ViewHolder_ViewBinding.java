/*
 * Attaches the nine text views of an indemnity row to ViewHolder fields and later detaches them.
 * The constructor finds each view by id inside the row and casts it to TextView, throwing when one
 * is missing or has another type. unbind nulls every field and can run only once.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class VehicularIndemnityAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VehicularIndemnityAdapter.ViewHolder target;

    public VehicularIndemnityAdapter$ViewHolder_ViewBinding(VehicularIndemnityAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvIndemnityType = Utils.findRequiredViewAsType(source, R.id.tv_indemnity_type, "field 'tvIndemnityType'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_indemnity_status, "field 'tvStatus'", TextView.class);
        target.tvBeneficiary = Utils.findRequiredViewAsType(source, R.id.tv_beneficiary, "field 'tvBeneficiary'", TextView.class);
        target.tvDocument = Utils.findRequiredViewAsType(source, R.id.tv_document, "field 'tvDocument'", TextView.class);
        target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
        target.tvCreditDate = Utils.findRequiredViewAsType(source, R.id.tv_credit_date, "field 'tvCreditDate'", TextView.class);
        target.tvIndemnityValue = Utils.findRequiredViewAsType(source, R.id.tv_indemnity_value, "field 'tvIndemnityValue'", TextView.class);
        target.tvInstallmentDeduction = Utils.findRequiredViewAsType(source, R.id.tv_installment_deduction, "field 'tvInstallmentDeduction'", TextView.class);
        // Here the id name and the field name differ: tv_receive_value fills tvIndemnityPayback.
        // The adapter writes the computed amount to receive into this view.
        target.tvIndemnityPayback = Utils.findRequiredViewAsType(source, R.id.tv_receive_value, "field 'tvIndemnityPayback'", TextView.class);
    }

    @Override
    public void unbind() {
        VehicularIndemnityAdapter.ViewHolder target = this.target;
        // target is nulled on the first call, so any later call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIndemnityType = null;
        target.tvStatus = null;
        target.tvBeneficiary = null;
        target.tvDocument = null;
        target.tvBankInfo = null;
        target.tvCreditDate = null;
        target.tvIndemnityValue = null;
        target.tvInstallmentDeduction = null;
        target.tvIndemnityPayback = null;
    }
}
