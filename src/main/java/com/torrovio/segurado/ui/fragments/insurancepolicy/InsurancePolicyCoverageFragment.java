/*
 * Fills a list with the coverages of the policy that buildViewModel stored. populateViews reads
 * the product type from the first return record. It then adds rows in three passes: each branch
 * with its coverages and values, a section of mandatory deductibles, and finally the print text of
 * every coverage. Each row is four strings passed to InsurancePolicyAdapter, and which slot is
 * filled sets the role of the row.
 */
package com.torrovio.segurado.ui.fragments.insurancepolicy;

import android.widget.ListView;

import butterknife.BindView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Cobertura;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.FranquiaObrigatoria;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Ramo;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Retorno;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp;
import com.torrovio.segurado.ui.fragments.insurancepolicy.base.BaseInsurancePolicyFragment;
import com.torrovio.segurado.utils.general.FormHelper;
import app.insurance.adapter.InsurancePolicyAdapter;

public class InsurancePolicyCoverageFragment extends BaseInsurancePolicyFragment<InsurancePolicyCoverageFragment> {

    @BindView(R.id.policy_coverage_list)
    ListView listView;


    public InsurancePolicyCoverageFragment() {
        super(R.layout.fragment_insuranse_policy_coverage, R.string.title_insurancepolicy);
    }

    @Override
    public void populateViews() {
        InsurancePolicyAdapter adapter = new InsurancePolicyAdapter(getActivity());
        // The adapter is attached only when the response has output data with at least one return
        // record; otherwise setAdapter is not called and the list keeps its current adapter.
        if (this.policy != null) {
            if (this.policy.getDadosSaida() != null && !this.policy.getDadosSaida().getRetorno().isEmpty()) {
                Retorno retorno;
                // Only the first return record is read, and its product type decides whether the
                // deductible and referenced-value rows appear. If that record is null, no rows are
                // added but the empty adapter is still attached.
                if (this.policy.getDadosSaida().getRetorno().get(0) != null) {
                    retorno = this.policy.getDadosSaida().getRetorno().get(0);
                    // Example: a non-Property policy with one branch of two coverages, each with
                    // an insured value, gives 1 branch row plus 4 rows per coverage, 9 rows. For a
                    // Property policy the same data gives 1 + 2×2 = 5 rows. A branch with no
                    // coverages adds no header.
                    for (Ramo ramo : this.policy.getDadosSaida().getRamo()) {
                        if (ramo != null) {
                            if (!ramo.getCobertura().isEmpty()) {
                                adapter.addItem(ramo.getDes_ramo(), "", "", "");
                                if (!ramo.getCobertura().isEmpty()) {
                                    for (Cobertura cobertura : ramo.getCobertura()) {
                                        adapter.addItem("", cobertura.getDes_cobertura(), "", "");
                                        if (cobertura.getVlr_segurado() == null || !cobertura.getVlr_segurado().isEmpty()) {
                                            adapter.addItem("", "", "VALOR SEGURADO", cobertura.getVlr_segurado() != null &&
                                                    !cobertura.getVlr_segurado().isEmpty() ? cobertura.getVlr_segurado() : "-");
                                        }
                                        // Deductibles are not shown for property products
                                        if (!retorno.getTipoProduto().equalsIgnoreCase("Property")) {
                                            adapter.addItem("", "", "VALOR FRANQUIA", cobertura.getVlr_franquia() != null &&
                                                    !cobertura.getVlr_franquia().isEmpty() ? cobertura.getVlr_franquia() : "-");
                                        }
                                        if (!retorno.getTipoProduto().equalsIgnoreCase("Property")) {
                                            adapter.addItem("", "", "", cobertura.getVlr_referenciada() != null &&
                                                    !cobertura.getVlr_referenciada().isEmpty() ? cobertura.getVlr_referenciada() : "-");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Mandatory deductibles follow all branches, under one header row that is
                    // added only when the list is non-empty.
                    if (!this.policy.getDadosSaida().getFranquiaObrigatoria().isEmpty()) {
                        adapter.addItem("FRANQUIAS OBRIGATÓRIAS", "", "", "");
                        for (FranquiaObrigatoria franquiaObrigatoria : this.policy.getDadosSaida().getFranquiaObrigatoria()) {
                            if (franquiaObrigatoria != null) {
                                // An entry whose description is "texto", in any case, gets no
                                // COBERTURA row, but its FRANQUIA OBRIGATÓRIA row is still added,
                                // with "-" for a missing value.
                                if (!"texto".equalsIgnoreCase(franquiaObrigatoria.getDes_cobertura())) {
                                    adapter.addItem("", "", "COBERTURA", franquiaObrigatoria.getDes_cobertura() != null &&
                                            !franquiaObrigatoria.getDes_cobertura().isEmpty() ? franquiaObrigatoria.getDes_cobertura() : "-");
                                }
                                adapter.addItem("", "", "FRANQUIA OBRIGATÓRIA", franquiaObrigatoria.getVlr_franquia() != null &&
                                        !franquiaObrigatoria.getVlr_franquia().isEmpty() ? franquiaObrigatoria.getVlr_franquia() : "-");
                            }
                        }
                    }
                    // A second pass over the same branches appends the print texts after the
                    // deductibles, so they end the list instead of sitting under their coverage.
                    // Null or empty texts are skipped, and the rest go through
                    // FormHelper.normalizeWhitespace.
                    for (Ramo ramo : this.policy.getDadosSaida().getRamo()) {
                        if (ramo != null) {
                            if (!ramo.getCobertura().isEmpty()) {
                                for (Cobertura cobertura : ramo.getCobertura()) {
                                    if (cobertura.getDes_impressao() != null && !cobertura.getDes_impressao().isEmpty()) {
                                        adapter.addItem("", "", "", FormHelper.normalizeWhitespace(cobertura.getDes_impressao()));
                                    }
                                }
                            }
                        }
                    }
                }
                listView.setAdapter(adapter);
            }
        }
    }

    /**
     * Only stores the response for a later populateViews and returns this so the call can be
     * chained; no views are touched.
     */
    @Override
    public InsurancePolicyCoverageFragment buildViewModel(SeguradoApoliceDTOResp data) {
        this.policy = data;
        return this;
    }

    @Override
    public void onDataRefresh() {

    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onDataEmpty() {

    }
}
