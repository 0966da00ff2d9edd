/*
 * Shows the property part of a policy as rows in an InsurancePolicyAdapter. buildViewModel stores
 * the details response, and populateViews reads it, so buildViewModel has to run first.
 * populateViews uses the first entry of getDadosSaida().getRetorno() to add a title row and then
 * address, activity and construction rows. When there is no usable entry it hides the list and
 * shows the no-results text.
 */
package com.torrovio.segurado.ui.fragments.insurancepolicy;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.insurance.adapter.InsurancePolicyAdapter;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Retorno;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp;
import com.torrovio.segurado.ui.fragments.insurancepolicy.base.BaseInsurancePolicyFragment;

public class InsurancePolicyPropertyFragment
    extends BaseInsurancePolicyFragment<InsurancePolicyPropertyFragment> {
  @BindView(R.id.policy_details_property_list) ListView listView;
  @BindView(R.id.no_results) TextView noResults;

  public InsurancePolicyPropertyFragment() {
    super(R.layout.fragment_insurance_policy_property, R.string.title_insurancepolicy);
  }

  @Override
  public void onDataRefresh() {}

  @Override
  public InsurancePolicyPropertyFragment buildViewModel(SeguradoApoliceDTOResp packet) {
    this.policy = packet;
    // Returns the fragment itself so the call can be chained.
    return InsurancePolicyPropertyFragment.this;
  }

  @Override
  public void populateViews() {
    InsurancePolicyAdapter adapter = new InsurancePolicyAdapter(this.getActivity());

    // getDadosSaida() must be non-null here. An empty Retorno list or a null first entry leads to
    // the no-results view.
    if (!this.policy.getDadosSaida().getRetorno().isEmpty()
        && this.policy.getDadosSaida().getRetorno().get(0) != null) {
      final Retorno policyRetorno = this.policy.getDadosSaida().getRetorno().get(0);
      // The title row fills only the first argument, while the detail rows fill only the last two,
      // as label and value.
      adapter.addItem("Detalhes da Residência", "", "", "");
      adapter.addItem("", "", "ENDEREÇO", policyRetorno.getEnderecoCorrespDecoded());
      // The activity label comes from the data and is upper-cased to match the fixed labels.
      adapter.addItem(
          "",
          "",
          policyRetorno.getLabelAtividade().toUpperCase(),
          policyRetorno.getDescrAtividade());
      adapter.addItem("", "", "TIPO DE CONSTRUÇÃO", policyRetorno.getBemSegurado());

      listView.setAdapter(adapter);
    } else {
      noResults.setVisibility(View.VISIBLE);
      listView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onViewReady() {}

  @Override
  public void onDataEmpty() {}
}
