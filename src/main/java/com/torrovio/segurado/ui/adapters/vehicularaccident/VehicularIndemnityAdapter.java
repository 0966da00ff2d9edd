/*
 * Lists indemnity payments in a RecyclerView, one card per item. onBindViewHolder copies each text
 * field from the item, showing "---" when the value is null or empty. It hands the bank details
 * and amounts to helper methods. The amount to receive is computed as indemnity value minus
 * installment deductions and printed as Brazilian currency. Rows come from onCreateViewHolder,
 * which inflates the item layout.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicleIndemnity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class VehicularIndemnityAdapter extends RecyclerView.Adapter<VehicularIndemnityAdapter.ViewHolder> {

    private ArrayList<InsuredVehicleIndemnity> indemnities;

    public VehicularIndemnityAdapter(ArrayList<InsuredVehicleIndemnity> indemnities) {
        this.indemnities = indemnities;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_indemnity_type) TextView tvIndemnityType;
        @BindView(R.id.tv_indemnity_status) TextView tvStatus;
        @BindView(R.id.tv_beneficiary) TextView tvBeneficiary;
        @BindView(R.id.tv_document) TextView tvDocument;
        @BindView(R.id.tv_bank_info) TextView tvBankInfo;
        @BindView(R.id.tv_credit_date) TextView tvCreditDate;
        @BindView(R.id.tv_indemnity_value) TextView tvIndemnityValue;
        @BindView(R.id.tv_installment_deduction) TextView tvInstallmentDeduction;
        @BindView(R.id.tv_receive_value) TextView tvIndemnityPayback;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private String formatBankInfo(InsuredVehicleIndemnity indemnity){

        // All three parts must be non-null. If any is null the result is an empty string, not
        // "---". For example, bank "B", agency "0001" and account "123" give "B Ag.0001 Conta
        // 123".
        if (indemnity.getBankName() != null && indemnity.getBankAgencyCode() != null && indemnity.getBankAccountNumber() != null) {

            return indemnity.getBankName() + " Ag." + indemnity.getBankAgencyCode() + " Conta " + indemnity.getBankAccountNumber();

        } else {

            return "";

        }

    }

    private String formatIndemnityValue(InsuredVehicleIndemnity indemnity){

        // Spaces are removed before the prefix is added, so "1.234,56 " becomes "R$1.234,56". A
        // null or empty value becomes "R$ ---".
        return indemnity.getIndemnityValue() != null && !indemnity.getIndemnityValue().isEmpty() ? "R$" + indemnity.getIndemnityValue().replaceAll(" ", "") : "R$ ---";

    }

    private String formatInstallmentDeductions(InsuredVehicleIndemnity indemnity){

        return indemnity.getInstallmentDeductions() != null && !indemnity.getInstallmentDeductions().isEmpty() ? "R$" + indemnity.getInstallmentDeductions().replaceAll(" ", "") : "R$ ---"; 

    }
    
    private String formatPaybackValue(InsuredVehicleIndemnity indemnity){

        // Turns Brazilian-formatted text into a double: "1.234,56" loses its dots to give
        // "1234,56", then the comma becomes a point to give 1234.56. A missing value counts as
        // 0.0. Text that still fails to parse makes parseDouble throw NumberFormatException, and
        // nothing here catches it.
        Double indemnityValue = indemnity.getIndemnityValue() != null && !indemnity.getIndemnityValue().isEmpty() ? 
                Double.parseDouble(indemnity.getIndemnityValue().replaceAll(" ", "").replace(".","").replace(",", ".")) : 0.0;

        Double installmentDeductions = indemnity.getInstallmentDeductions() != null && !indemnity.getInstallmentDeductions().isEmpty() ? 
                Double.parseDouble(indemnity.getInstallmentDeductions().replaceAll(" ", "").replace(".", "").replace(",", ".")) : 0.0;

        // For example, 1234.56 minus 200.00 is 1034.56, shown as "R$ 1.034,56". Missing deductions
        // leave the whole indemnity value. The currency formatter rounds any binary remainder to
        // two decimals.
        Double installmentPayback = indemnityValue - installmentDeductions;

        // This uses the Brazilian Portuguese locale for symbol and separators, matching the "R$"
        // prefix on the other two amounts.
        return String.valueOf(NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(installmentPayback));

    }

    @Override
    public void onBindViewHolder(VehicularIndemnityAdapter.ViewHolder holder, int position) {

        // This and the other plain text fields fall back to "---" when the value is null or empty.
        holder.tvIndemnityType.setText(indemnities.get(position).getIndemnityType() != null && !indemnities.get(position).getIndemnityType().isEmpty() ? 
                indemnities.get(position).getIndemnityType() : "---");

        holder.tvStatus.setText(indemnities.get(position).getStatusIndemnity() != null && !indemnities.get(position).getStatusIndemnity().isEmpty() ?
                indemnities.get(position).getStatusIndemnity() : "---");

        holder.tvBeneficiary.setText(indemnities.get(position).getBeneficiaryName() != null && !indemnities.get(position).getBeneficiaryName().isEmpty() ? 
                indemnities.get(position).getBeneficiaryName() : "---");

        holder.tvDocument.setText(indemnities.get(position).getBeneficiaryDocument() != null && !indemnities.get(position).getBeneficiaryDocument().isEmpty() ? 
                indemnities.get(position).getBeneficiaryDocument() : "---");

        // Bank info has no "---" fallback. Incomplete details leave the view blank.
        holder.tvBankInfo.setText(formatBankInfo(indemnities.get(position)));

        holder.tvCreditDate.setText(indemnities.get(position).getCreditDate() != null && !indemnities.get(position).getCreditDate().isEmpty() ? 
                indemnities.get(position).getCreditDate() : "---");

        holder.tvIndemnityValue.setText(formatIndemnityValue(indemnities.get(position)));

        holder.tvInstallmentDeduction.setText(formatInstallmentDeductions(indemnities.get(position)));

        holder.tvIndemnityPayback.setText(formatPaybackValue(indemnities.get(position)));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicular_indemnity_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return indemnities != null ? indemnities.size() : 0;
    }
}
