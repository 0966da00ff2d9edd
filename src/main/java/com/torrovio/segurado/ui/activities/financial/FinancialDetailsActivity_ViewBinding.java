/*
 * Wires a FinancialDetailsActivity to its inflated layout by storing fourteen views in the
 * activity's fields, each checked against its expected widget class. Clicks on the payment button
 * are routed to the activity's payment method. unbind nulls those fields, removes the click
 * listener, and can run only once.
 */
package com.torrovio.segurado.ui.activities.financial;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class FinancialDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private FinancialDetailsActivity target;

    /**
     * The payment button, kept separately so unbind can remove its listener.
     */
    private View viewPayment;

    public FinancialDetailsActivity_ViewBinding(FinancialDetailsActivity target) {
        // Searches from the decor view, so the lookup covers the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public FinancialDetailsActivity_ViewBinding(final FinancialDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted text is used only in that error message.
        target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.financial_payment_mode, "field 'txtPaymentMode'", TextView.class);
        target.txtPortionSituation = Utils.findRequiredViewAsType(source, R.id.finantial_portion, "field 'txtPortionSituation'", TextView.class);
        target.txtPaymentValue = Utils.findRequiredViewAsType(source, R.id.finantial_payment_value, "field 'txtPaymentValue'", TextView.class);
        target.txtPaymentCentValue = Utils.findRequiredViewAsType(source, R.id.finantial_payment_cent_value, "field 'txtPaymentCentValue'", TextView.class);
        target.txtPaymentMaturity = Utils.findRequiredViewAsType(source, R.id.finantial_maturity, "field 'txtPaymentMaturity'", TextView.class);
        target.txtNetPremium = Utils.findRequiredViewAsType(source, R.id.financial_net_premium, "field 'txtNetPremium'", TextView.class);
        target.txtRate = Utils.findRequiredViewAsType(source, R.id.financial_rate, "field 'txtRate'", TextView.class);
        target.txtPolicyValue = Utils.findRequiredViewAsType(source, R.id.financial_policy_value, "field 'txtPolicyValue'", TextView.class);
        target.txtIof = Utils.findRequiredViewAsType(source, R.id.financial_iof, "field 'txtIof'", TextView.class);
        target.txtPlotsNumber = Utils.findRequiredViewAsType(source, R.id.financial_plots_number, "field 'txtPlotsNumber'", TextView.class);
        target.txtCoin = Utils.findRequiredViewAsType(source, R.id.finantial_payment_coin, "field 'txtCoin'", TextView.class);
        // The payment button is looked up once. It serves as the btnPayment field, after castView
        // checks that it is a Button, and as the click source.
        view = Utils.findRequiredView(source, R.id.btn_financial_payment, "field 'btnPayment' and method 'payment'");
        target.btnPayment = Utils.castView(view, R.id.btn_financial_payment, "field 'btnPayment'", Button.class);
        viewPayment = view;
        // Debounced, so a quick second tap while the first click is still being processed does not
        // open the installment popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payment();
            }
        });
        target.tableFinancial = Utils.findRequiredViewAsType(source, R.id.financial_table, "field 'tableFinancial'", LinearLayout.class);
        target.txtTotalPremium = Utils.findRequiredViewAsType(source, R.id.financial_total_premium, "field 'txtTotalPremium'", TextView.class);
    }

    @Override
    public void unbind() {
        FinancialDetailsActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtPaymentMode = null;
        target.txtPortionSituation = null;
        target.txtPaymentValue = null;
        target.txtPaymentCentValue = null;
        target.txtPaymentMaturity = null;
        target.txtNetPremium = null;
        target.txtRate = null;
        target.txtPolicyValue = null;
        target.txtIof = null;
        target.txtPlotsNumber = null;
        target.txtCoin = null;
        target.btnPayment = null;
        target.tableFinancial = null;
        target.txtTotalPremium = null;

        // Removing the listener drops the anonymous class that holds the activity.
        viewPayment.setOnClickListener(null);
        viewPayment = null;
    }
}
