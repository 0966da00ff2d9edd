/*
 * Inflates one installment row and fills it from a Parcelas object. The constructor inflates
 * without a parent, so layout_ attributes on the layout's root are not applied. bindParcela writes
 * number, status, due date, value and endorsement as labelled text and returns that same view, so
 * each instance shows one installment and a second bind overwrites the first.
 */
package ui.financial;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Parcelas;

public class FinancialPaymentView {

	private View view;
	private com.androidquery.AQuery holder;

	public FinancialPaymentView(Context context) {
		this.view = LayoutInflater.from(context).inflate(R.layout.adapter_financial_payment, null);
		this.holder = new com.androidquery.AQuery(view);
	}

	public View getView() {
		return this.view;
	}

	public View bindParcela(Parcelas parcela) {
		holder.id(R.id.financial_payment_number).text("Parcela " + parcela.getSeqParcela());
		holder.id(R.id.financial_payment_situation).text(parcela.getSituacao());
        holder.id(R.id.financial_payment_situation).text(parcela.getSituacao());
        // Status is compared ignoring case, so "paga" or "PAGA" gets the primary dark colour and
        // any other status a fixed grey.
        holder.id(R.id.financial_payment_situation).textColor(
                parcela.getSituacao().equalsIgnoreCase("paga") ?
                        this.view.getResources().getColor(R.color.colorPrimaryDark) : Color.parseColor("#757474")
        );
		holder.id(R.id.financial_maturity).text("Vencimento: " + parcela.getDataVencimento());
		holder.id(R.id.financial_payment_value).text("Valor: " + parcela.getValorParcela());
		holder.id(R.id.financial_endorsement).text("Endosso: " + parcela.getSeqEndosso());
		return getView();
	}
}
