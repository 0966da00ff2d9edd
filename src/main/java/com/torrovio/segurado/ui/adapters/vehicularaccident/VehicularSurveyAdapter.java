/*
 * Lists vehicle surveys in a RecyclerView. Each row shows the survey type, franchise, repair
 * status, expected and actual dates, and a location with its phone. The product type passed to the
 * constructor applies to every row. FormHelper.isNotAutoType on that type picks the labels: either
 * a survey address and contact phone with the workshop name hidden, or a workshop address, phone
 * and name. onCreateViewHolder inflates the row whose views ViewHolder binds.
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
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicleSurvey;
import com.torrovio.segurado.utils.general.FormHelper;

import java.util.ArrayList;

public class VehicularSurveyAdapter extends RecyclerView.Adapter<VehicularSurveyAdapter.ViewHolder> {

    private ArrayList<InsuredVehicleSurvey> surveys;
    private String productType;

    public VehicularSurveyAdapter(ArrayList<InsuredVehicleSurvey> surveys, String productType) {

        this.surveys = surveys;
        this.productType = productType;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_survey_type) TextView tvSurveyType;
        @BindView(R.id.tv_franchise_amount) TextView tvFranchiseAmount;
        @BindView(R.id.tv_status) TextView tvStatus;
        @BindView(R.id.tv_expected_date) TextView tvExpectedDate;
        @BindView(R.id.tv_date) TextView tvDate;
        @BindView(R.id.tv_workshop_address) TextView tvWorkshopAddress;
        @BindView(R.id.tv_workshop_name) TextView tvWorkshopName;
        @BindView(R.id.tv_workshop_phone) TextView tvWorkshopPhone;
        @BindView(R.id.tv_title_phone) TextView tvTitlePhone;
        @BindView(R.id.tv_mechanical_offices_address) TextView tvGarnoToAddressTitle;
        @BindView(R.id.tv_mechanical_offices_name) TextView tvGarnoToNameTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The check is repeated on each bind, but productType is fixed for the adapter, so every
        // row takes the same branch.
        boolean isNotAutoProduct = FormHelper.isNotAutoType(productType);

        if (isNotAutoProduct) {
            holder.tvGarnoToAddressTitle.setText("Endereço da Vistoria");
            holder.tvTitlePhone.setText("Telefone de Contato");
            // Both the workshop name label and its value are removed from the layout for non-auto
            // products.
            holder.tvGarnoToNameTitle.setVisibility(View.GONE);
            holder.tvWorkshopName.setVisibility(View.GONE);

        } else {
            // Visibility is not reset in this branch. Because every row shares productType, no
            // holder hidden by the other branch ever reaches this one.
            holder.tvGarnoToAddressTitle.setText("Endereço da Oficina");
            holder.tvTitlePhone.setText("Telefone da Oficina");
            // isEmpty is called without a null check here and in the lines below, so each of these
            // getters must return a non-null string. An empty string shows as "---".
            holder.tvWorkshopName.setText(surveys.get(position).getWorkshopName().isEmpty() ? "---" : surveys.get(position).getWorkshopName());
        }

        holder.tvSurveyType.setText(surveys.get(position).getSurveyType().isEmpty() ? "---" : surveys.get(position).getSurveyType());
        holder.tvFranchiseAmount.setText(surveys.get(position).getHiredFranchise().isEmpty() ? "---" : surveys.get(position).getHiredFranchise());
        // The status view shows the survey's repairs text.
        holder.tvStatus.setText(surveys.get(position).getRepairs().isEmpty() ? "---" : surveys.get(position).getRepairs());
        holder.tvExpectedDate.setText(surveys.get(position).getExpectedSurveyDate().isEmpty() ? "---" : surveys.get(position).getExpectedSurveyDate());
        holder.tvDate.setText(surveys.get(position).getSurveyDate().isEmpty() ? "---" : surveys.get(position).getSurveyDate());
        holder.tvWorkshopAddress.setText(surveys.get(position).getWorkshopAddress().isEmpty() ? "---" : surveys.get(position).getWorkshopAddress());
        holder.tvWorkshopPhone.setText(surveys.get(position).getWorkshopTelephone().isEmpty() ? "---" : surveys.get(position).getWorkshopTelephone());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicular_survey_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return surveys != null ? surveys.size() : 0;
    }
}
