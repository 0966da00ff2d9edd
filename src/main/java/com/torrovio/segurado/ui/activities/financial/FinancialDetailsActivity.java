/*
 * Shows a policy's payment summary and its installment list, both taken from the launching
 * intent's extras: the policy under "policyItem" and the installments under "itemInstallments".
 * loadPolicyData fills the summary labels, picks which installment goes in the header and decides
 * whether the pay button is active. addInstallmentRows then appends one row per installment to a
 * table. Pressing the button opens an InstallmentDialog over the same list, and permission results
 * received later are handed to that dialog. All views are bound in bindViews, so loadData depends
 * on it having run first.
 */
package com.torrovio.segurado.ui.activities.financial;

import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Parcelas;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Retorno;
import com.torrovio.segurado.ui.fragments.financial.InstallmentDialog;

import ui.base.BaseActivity;
import ui.financial.FinancialPaymentView;
import shared.lib.app.ui.base.listeners.PermissionResultListener;

import java.util.ArrayList;

public class FinancialDetailsActivity extends BaseActivity {

    @BindView(R.id.financial_payment_mode)
    TextView txtPaymentMode;
    @BindView(R.id.finantial_portion)
    TextView txtPortionSituation;
    @BindView(R.id.finantial_payment_value)
    TextView txtPaymentValue;
    @BindView(R.id.finantial_payment_cent_value)
    TextView txtPaymentCentValue;
    @BindView(R.id.finantial_maturity)
    TextView txtPaymentMaturity;
    @BindView(R.id.financial_net_premium)
    TextView txtNetPremium;
    @BindView(R.id.financial_rate)
    TextView txtRate;
    @BindView(R.id.financial_policy_value)
    TextView txtPolicyValue;
    @BindView(R.id.financial_iof)
    TextView txtIof;
    @BindView(R.id.financial_plots_number)
    TextView txtPlotsNumber;
    @BindView(R.id.finantial_payment_coin)
    TextView txtCoin;
    @BindView(R.id.btn_financial_payment)
    Button btnPayment;
    @BindView(R.id.financial_table)
    LinearLayout tableFinancial;
    @BindView(R.id.financial_total_premium)
    TextView txtTotalPremium;

    private Retorno policy;
    private ArrayList<Parcelas> installments;
    /**
     * Set only once the dialog has been opened; until then permission results go nowhere.
     */
    private PermissionResultListener installmentsPopup;

    @Override
    public void bindViews() {
        setContentView(R.layout.activity_financial_details);

        ButterKnife.bind(this);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void loadData() {

        hideToolbar();
        loadPolicyData();
    }

    @OnClick(R.id.btn_financial_payment)
    void payment() {
        openInstallmentsPopup();
    }

    private void loadPolicyData() {

        // Either extra may be absent. A null policy leaves the summary labels untouched, and a
        // null or empty list disables and dims the button.
        installments = getIntent().getParcelableArrayListExtra("itemInstallments");
        policy = getIntent().getParcelableExtra("policyItem");

        if (policy != null) {

            // Each text field falls back to " - " when its value is null or empty.
            txtPaymentMode.setText(policy.getTipoPagamento() != null && !policy.getTipoPagamento().isEmpty() ?
                    getString(R.string.payment_type) + " " + policy.getTipoPagamento() : " - ");

            txtNetPremium.setText(policy.getPremioLiquido() != null && !policy.getPremioLiquido().isEmpty() ?
                    policy.getPremioLiquido() : " - ");

            txtTotalPremium.setText(policy.getPremioTotal() != null && !policy.getPremioTotal().isEmpty() ?
                    policy.getPremioTotal() : " - ");

            txtRate.setText(policy.getJuros() != null && !policy.getJuros().isEmpty() ?
                    policy.getJuros() : " - ");

            txtIof.setText(policy.getIOF() != null && !policy.getIOF().isEmpty() ?
                    policy.getIOF() : " - ");

            txtPlotsNumber.setText(String.format("%s %d", getString(R.string.payment_plots_number), (policy.getNumeroParcelas())));

            txtPolicyValue.setText(policy.getCustoApolice() != null && !policy.getCustoApolice().isEmpty() ?
                    policy.getCustoApolice() : " - ");
        }

        if (installments != null && installments.size() > 0) {

            // Paid installments are shown in turn with the button disabled, each overwriting the
            // previous one. The first installment whose status is not "paga" is shown with the
            // button enabled, and the loop stops there. For [paga, paga, aberta] the header ends
            // on the third installment, enabled; if all are paid it ends on the last one,
            // disabled.
            for (Parcelas installment : installments) {
                if (!installment.getSituacao().equalsIgnoreCase("paga")) {
                    showInstallment(String.valueOf(installment.getSeqParcela()), installment.getSituacao(),
                            installment.getValorParcela(), installment.getDataVencimento(), true, 1f);
                    break;
                } else {
                    showInstallment(String.valueOf(installment.getSeqParcela()), installment.getSituacao(),
                            installment.getValorParcela(), installment.getDataVencimento(), false, 0.5f);
                }
            }

        } else {
            btnPayment.setEnabled(false);
            btnPayment.setAlpha(0.5f);
        }

        addInstallmentRows();
    }

    private void addInstallmentRows() {
        // Reads the list from the intent again; a null or empty list adds no rows.
        installments = getIntent().getParcelableArrayListExtra("itemInstallments");

        if (installments != null) {

            for (Parcelas installment : installments) {
                tableFinancial.addView(new FinancialPaymentView(this).bindParcela(installment));
            }
        }
    }

    private void showInstallment(String seq, String situation, String value, String maturity, boolean state, float alpha) {
        // When both seq and situation are empty, the no-installments title replaces the number and
        // status.
        if (seq.isEmpty() && situation.isEmpty())
            txtPortionSituation.setText(R.string.title_no_installments);
        else
            txtPortionSituation.setText(String.format("%s %s - %s", getString(R.string.title_plot), seq, situation));

        // Split the formatted amount into currency, whole part and cents
        String strValue = value.substring(3, value.lastIndexOf(','));
        // value must read as currency, space, amount, comma, cents. For "R$ 1.234,56" the whole
        // part is the text from index 3 up to the last comma, "1.234"; the currency is the text
        // before the last space, "R$"; the cents are "56". Without a comma or a space the
        // substring calls throw.
        txtPaymentValue.setText(strValue.isEmpty() ? "0" : strValue);

        String coin = value.substring(0, value.lastIndexOf(' '));
        txtCoin.setText(coin.isEmpty() ? "R$" : coin);

        String cents = value.substring(value.lastIndexOf(",") + 1);
        txtPaymentCentValue.setText(cents.isEmpty() ? ",0" : "," + cents);

        txtPaymentMaturity.setText(maturity.isEmpty() ? " - " : String.format("%s %s", getString(R.string.payment_maturity), maturity));

        // Applies the caller's choice; 0.5 alpha marks the button as inactive.
        btnPayment.setEnabled(state);
        btnPayment.setAlpha(alpha);
    }

    public void openInstallmentsPopup() {

        // Re-read from the intent on every press; with no list, no dialog opens.
        installments = getIntent().getParcelableArrayListExtra("itemInstallments");

        if (installments != null) {

            InstallmentDialog dialog = new InstallmentDialog(this, this, installments);
            dialog.showDialog(R.layout.activity_financial_popup);
            // Kept so permission results can be forwarded to the open dialog.
            installmentsPopup = dialog;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity; every other item is reported as handled without reaching the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded only to the dialog, and only after it has been opened at least
        // once.
        if (installmentsPopup != null) {
            installmentsPopup.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
