/*
 * Lists each driver of the policy from the response that buildViewModel stored. For every driver,
 * populateViews adds a type header and the name. It then adds up to four answers under fixed
 * labels, each taken from the first question with that factor code, and then every remaining
 * question under its own text. When the response has no output data or no drivers, the no-results
 * text is shown and the list is hidden.
 */
package com.torrovio.segurado.ui.fragments.insurancepolicy;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.collect.Collections2;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Condutor;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.PerguntaCondutor;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp;
import com.torrovio.segurado.ui.fragments.insurancepolicy.base.BaseInsurancePolicyFragment;
import app.insurance.adapter.InsurancePolicyAdapter;

import java.util.ArrayList;
import java.util.List;

public class InsurancePolicyDriverFragment extends BaseInsurancePolicyFragment<InsurancePolicyDriverFragment> {

    @BindView(R.id.policy_details_driver_list)
    ListView listView;

    @BindView(R.id.no_results)
    TextView noResults;

    public InsurancePolicyDriverFragment() {
        super(R.layout.fragment_insurance_policy_driver, R.string.title_insurancepolicy);
    }

    @Override
    public void populateViews() {
        InsurancePolicyAdapter adapter = new InsurancePolicyAdapter(getActivity());

        // In both empty cases the empty adapter is still attached at the end.
        if (this.policy.getDadosSaida() != null) {
            if (!this.policy.getDadosSaida().getCondutor().isEmpty() &&
                    this.policy.getDadosSaida().getCondutor().size() > 0) {
                for (Condutor condutor : this.policy.getDadosSaida().getCondutor()) {
                    adapter.addItem(condutor.getTipo(), "", "", "");
                    adapter.addItem("", "", "NOME", condutor.getNomeDecoded());
                    // Example: factor codes [002, 010, DATANASC, 002] give GÊNERO from the first
                    // 002, then DATA DE NASCIMENTO (that match ignores case), then one row for
                    // 010. The second 002 is dropped, because the labelled rows use only the first
                    // match and the last filter excludes all four codes.
                    List<PerguntaCondutor> perguntas = condutor.getPerguntaCondutor();

                    // Factor codes 002, 003, 004 and "datanasc" get their own labels
                    List<PerguntaCondutor> filteredPerguntas = new ArrayList<>(Collections2.filter(perguntas,
                            (PerguntaCondutor pergunta) -> pergunta.getCodFator().equals("002")));
                    // Each filter copies the matches out of Guava's lazy view into a new list,
                    // keeping the original question order.
                    if (!filteredPerguntas.isEmpty()) {
                        adapter.addItem("", "", "GÊNERO", filteredPerguntas.get(0).getResposta());
                    }
                    filteredPerguntas = new ArrayList<>(Collections2.filter(perguntas,
                            (PerguntaCondutor pergunta) -> pergunta.getCodFator().equals("003")));
                    if (!filteredPerguntas.isEmpty()) {
                        adapter.addItem("", "", "ESTADO CÍVIL", filteredPerguntas.get(0).getResposta());
                    }
                    filteredPerguntas = new ArrayList<>(Collections2.filter(perguntas,
                            (PerguntaCondutor pergunta) -> pergunta.getCodFator().equals("004")));
                    if (!filteredPerguntas.isEmpty()) {
                        adapter.addItem("", "", "TEMPO DE HABILITAÇÃO", filteredPerguntas.get(0).getResposta());
                    }
                    filteredPerguntas = new ArrayList<>(Collections2.filter(perguntas,
                            (PerguntaCondutor pergunta) -> pergunta.getCodFator().equalsIgnoreCase("datanasc")));
                    if (!filteredPerguntas.isEmpty()) {
                        adapter.addItem("", "", "DATA DE NASCIMENTO", filteredPerguntas.get(0).getResposta());
                    }

                    // All other questions are listed with their own text
                    filteredPerguntas = new ArrayList<>(Collections2.filter(perguntas,
                            (PerguntaCondutor pergunta) -> !pergunta.getCodFator().equals("002")
                                    && !pergunta.getCodFator().equals("003")
                                    && !pergunta.getCodFator().equals("004")
                                    && !pergunta.getCodFator().equalsIgnoreCase("datanasc")));
                    // These rows keep the original question order and always come after the
                    // labelled ones.
                    for (PerguntaCondutor question : filteredPerguntas) {
                        adapter.addItem("", "", question.getPergunta(), question.getResposta());
                    }
                }
            } else {
                // The list is hidden and the no-results text shown only in these branches; when
                // drivers exist, the visibility of both views is left as the layout set it.
                noResults.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        } else {
            noResults.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        listView.setAdapter(adapter);
    }

    /**
     * Stores the response for populateViews and returns this for chaining.
     */
    @Override
    public InsurancePolicyDriverFragment buildViewModel(SeguradoApoliceDTOResp data) {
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
