/*
 * Fills a list with the general data of a policy from the response that buildViewModel stored:
 * number, validity period, bonus, branch office, insured person, product and benefits.
 * populateViews reads the first return record. When findErrorMessage finds a closing message, it
 * attaches that message as extra info to the policy number row. The CPF or CNPJ comes from getAuth
 * rather than from the response. findDriverQuestion searches a separate driver result type for one
 * question text.
 */
package com.torrovio.segurado.ui.fragments.insurancepolicy;

import android.widget.ListView;

import butterknife.BindView;

import com.google.common.collect.Collections2;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Beneficios;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Retorno;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp;
import com.torrovio.segurado.core.web.entities.insurancepolicy.InsurancePolicyDetailsResult;
import com.torrovio.segurado.ui.fragments.insurancepolicy.base.BaseInsurancePolicyFragment;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.FormHelper;
import app.insurance.adapter.InsurancePolicyAdapter;

import java.util.ArrayList;
import java.util.List;

public class InsurancePolicyDetailsFragment extends BaseInsurancePolicyFragment<InsurancePolicyDetailsFragment> {

    @BindView(R.id.policy_details_type_product_list)
    ListView listView;

    public InsurancePolicyDetailsFragment() {
        super(R.layout.fragment_insurance_policy_details, R.string.title_insurancepolicy);
    }

    // Question of factor "007"; a later driver with a match overrides an earlier one
    private String findDriverQuestion(InsurancePolicyDetailsResult.InsurancePolicyDetailsResponse.PolicyDriver[] drivers) {
        // Returns null when drivers is null or empty, or when no driver has a matching question. A
        // driver whose policyAskDriver is null is skipped, and only the first match within a
        // driver is kept.
        String driverQuestion = null;
        if (drivers != null && drivers.length > 0) {
            for (InsurancePolicyDetailsResult.InsurancePolicyDetailsResponse.PolicyDriver driver : drivers) {
                if (driver.policyAskDriver != null) {
                    // Collections2.filter gives a lazy view; copying it into an ArrayList runs the
                    // predicate once and keeps the matches in list order.
                    List<InsurancePolicyDetailsResult.InsurancePolicyDetailsResponse.PolicyAskDriver> filteredList =
                            new ArrayList<>(Collections2.filter(driver.policyAskDriver,
                                    (InsurancePolicyDetailsResult.InsurancePolicyDetailsResponse.PolicyAskDriver askDriver) ->
                                            askDriver.getCodFactor().equals("007")));

                    if (!filteredList.isEmpty()) {
                        driverQuestion = filteredList.get(0).getDriverQuestion();
                    }
                }
            }
        }

        return driverQuestion;
    }

    /**
     * Returns the first message's text only when its error code is 0 and the text equals one of
     * the two closing messages in the string resources. Every other case gives null, including a
     * null policy or an empty message list. Example: code 0 with an unrelated text returns null,
     * so the number row gets no info.
     */
    private String findErrorMessage(SeguradoApoliceDTOResp policy) {
        if (policy != null && policy.getDadosSaida() != null &&
                !policy.getDadosSaida().getMensagem().isEmpty()) {
            if (policy.getDadosSaida().getMensagem().size() > 0) {
                if (policy.getDadosSaida().getMensagem().get(0).getErrorCode() == 0) {
                    if (policy.getDadosSaida().getMensagem().get(0).getErrorMessage() != null) {
                        String message = policy.getDadosSaida().getMensagem().get(0).getErrorMessage();
                        if (message.equals(getString(R.string.message_finish_endosso)) ||
                                message.equals(getString(R.string.message_finish_policy))) {
                            return message;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void populateViews() {
        Auth auth = getAuth();
        InsurancePolicyAdapter adapter = new InsurancePolicyAdapter(getActivity());
        if (this.policy != null) {
            if (this.policy.getDadosSaida() != null && !this.policy.getDadosSaida().getRetorno().isEmpty()) {
                if (policy.getDadosSaida().getRetorno().get(0) != null) {
                    Retorno retorno = this.policy.getDadosSaida().getRetorno().get(0);
                    adapter.addItem("Apólice", "", "", "");
                    // A non-null message makes the policy number row carry that message as extra
                    // info; the other three values stay the same.
                    String errorMessage = findErrorMessage(this.policy);
                    if (errorMessage != null) {
                        adapter.addItemWithInfo("", "", "NÚMERO DA APÓLICE", retorno.getNumeroApolice(), errorMessage);
                    } else {
                        adapter.addItem("", "", "NÚMERO DA APÓLICE", retorno.getNumeroApolice());
                    }
                    adapter.addItem("", "", "PERÍODO DA VIGÊNCIA", String.format("%s - %s", retorno.getVigenciaInicio(), retorno.getVigenciaFim()));
                    // The literal "00 - 0,0 %" is shown as two spaces instead of a formatted rate;
                    // any other class goes through FormHelper.formatRate.
                    adapter.addItem("", "", "BÔNUS", retorno.getClasseBonus().equalsIgnoreCase("00 - 0,0 %") ? "  " : FormHelper.formatRate(retorno.getClasseBonus()));
                    adapter.addItem("", "", "FILIAL", retorno.getNomeFilial());
                    adapter.addItem("Segurado", "", "", "");
                    adapter.addItem("", "", "NOME", retorno.getNomeSeguradoDecoded());
                    // The document number comes from getAuth(), not from the policy. A length
                    // other than 11 or 14 adds no row at all, while a null number adds one row of
                    // four empty strings.
                    if (auth.getCpfCnpj() != null) {
                        // 11 digits is a CPF, 14 digits a CNPJ
                        int cpfRnpjLen = auth.getCpfCnpj().length();
                        if (cpfRnpjLen == 11) {
                            adapter.addItem("", "", "CPF", FormHelper.formatCpf(auth.getCpfCnpj()));
                        } else if (cpfRnpjLen == 14) {
                            adapter.addItem("", "", "CNPJ", FormHelper.formatCnpj(auth.getCpfCnpj()));
                        }
                    } else {
                        adapter.addItem("", "", "", "");
                    }
                    adapter.addItem("", "", "ENDEREÇO", retorno.getEnderecoCorrespDecoded());
                    adapter.addItem("", "", "TELEFONE", retorno.getTelefoneClienteDecoded());

                    adapter.addItem("Produto - " + retorno.getNomeProduto(), "", "", "");
                    // Property products show the risk location; every other type gets the four
                    // vehicle rows, with "-" for an empty plate.
                    if (retorno.getTipoProduto().equalsIgnoreCase("Property")) {
                        adapter.addItem("", "", "LOCAL DO RISCO", retorno.getLocalRisco());
                    } else {
                        adapter.addItem("", "", "VEÍCULO", retorno.getModeloVeiculo());
                        adapter.addItem("", "", "PLACA", retorno.getPlacaVeiculo().isEmpty() ? "-" : retorno.getPlacaVeiculo());
                        adapter.addItem("", "", "ANO FABRICAÇÃO/MODELO", String.format("%s/%s", retorno.getAnoFabricacao(), retorno.getAnoModelo()));
                        adapter.addItem("", "", "CHASSI", retorno.getChassiVeiculo());
                    }
                }
                // Benefits are added even when the first return record is null, because this block
                // sits outside that check; each benefit adds one BENEFÍCIO row.
                if (!this.policy.getDadosSaida().getBeneficios().isEmpty() && this.policy.getDadosSaida().getBeneficios().size() > 0) {
                    if (!this.policy.getDadosSaida().getBeneficios().get(0).toString().isEmpty()) {
                        adapter.addItem("Benefícios", "", "", "");
                    }
                    for (Beneficios beneficios : this.policy.getDadosSaida().getBeneficios()) {
                        adapter.addItem("", "", "BENEFÍCIO", beneficios.getDes_beneficio());
                    }
                }
                listView.setAdapter(adapter);
            }

        }
    }

    /**
     * Stores the response for populateViews and returns this for chaining.
     */
    @Override
    public InsurancePolicyDetailsFragment buildViewModel(SeguradoApoliceDTOResp data) {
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
