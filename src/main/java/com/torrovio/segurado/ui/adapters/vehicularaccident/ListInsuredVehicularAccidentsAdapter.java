/*
 * Shows a list of insured vehicular accidents in a RecyclerView and lets the caller narrow it by
 * status or by text. The full list stays untouched, and each filter rebuilds a separate filtered
 * list that every binding, count and click reads. After each rebuild the whole view is refreshed.
 * A tapped row hands its accident from the filtered list to the OnAccidentClickListener given at
 * construction.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.InsuredVehicularAccident;
import com.torrovio.segurado.ui.activities.vehicularaccident.FilterInsuredVehicularAccidentsActivity;
import com.torrovio.segurado.utils.general.FormHelper;

import java.util.ArrayList;

public class ListInsuredVehicularAccidentsAdapter extends RecyclerView.Adapter<ListInsuredVehicularAccidentsAdapter.ListSinisterViewHolder> {

    /**
     * Kept as the caller's list itself, so items the caller adds later take part in the next
     * filter call.
     */
    private ArrayList<InsuredVehicularAccident> accidents;
    /**
     * Holds the rows actually shown; positions in binding and clicks always index into this list,
     * never into accidents.
     */
    private ArrayList<InsuredVehicularAccident> filteredAccidents;
    private Resources resources;
    private OnAccidentClickListener listener;

    public class ListSinisterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_car_plate)
        TextView tvCarPlate;
        @BindView(R.id.tv_sinister_number)
        TextView tvSinisterNumber;
        @BindView(R.id.tv_sinister_status)
        TextView tvSinisterStatus;
        @BindView(R.id.tv_occur_date)
        TextView tvOccurDate;
        @BindView(R.id.tv_warning_date)
        TextView tvWarningDate;
        @BindView(R.id.cards_img_type)
        ImageView ivCarIcon;

        ListSinisterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnAccidentClickListener {
        void onAccidentClick(InsuredVehicularAccident sinister);
    }

    public ListInsuredVehicularAccidentsAdapter(ArrayList<InsuredVehicularAccident> accidents,
                                                Resources resources,
                                                OnAccidentClickListener clickListener) {
        this.accidents = accidents;
        // A copy, so clearing and refilling the filtered rows never alters the caller's list.
        this.filteredAccidents = new ArrayList<>(accidents);
        this.resources = resources;
        this.listener = clickListener;
    }

    private void onItemClick(int position, View view) {
        // The position was captured at bind time, so the accident passed on is whatever sits at
        // that index of the current filtered list.
        listener.onAccidentClick(filteredAccidents.get(position));
    }

    /**
     * RESULT_CANCEL shows every accident again. RESULT_OPEN_ONLY keeps status "EM ABERTO" and
     * RESULT_DONE_ONLY keeps "ENCERRADO". Any other value leaves the list empty, because the loop
     * adds nothing for it.
     */
    public void filterByStatus(int filter) {
        this.filteredAccidents.clear();
        if (filter == FilterInsuredVehicularAccidentsActivity.RESULT_CANCEL) {
            // Replaces the cleared list with a fresh full copy rather than refilling it.
            filteredAccidents = new ArrayList<>(accidents);
        } else {
            for (InsuredVehicularAccident sinister : this.accidents) {
                if (filter == FilterInsuredVehicularAccidentsActivity.RESULT_OPEN_ONLY) {
                    // The status match is exact and case-sensitive, and a null status throws here.
                    if (sinister.getVehicularAccidentStatus().equals("EM ABERTO")) {
                        filteredAccidents.add(sinister);
                    }
                } else if (filter == FilterInsuredVehicularAccidentsActivity.RESULT_DONE_ONLY) {
                    if (sinister.getVehicularAccidentStatus().equals("ENCERRADO")) {
                        filteredAccidents.add(sinister);
                    }
                }
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Keeps accidents whose plate or accident id contains text as a case-sensitive substring. For
     * example "12" keeps plate "ABC1234". An empty text matches every accident, and a null plate
     * or id throws.
     */
    public void filterByText(String text) {
        this.filteredAccidents.clear();
        for (InsuredVehicularAccident sinister : this.accidents) {
            if (sinister.getCarPlate().contains(text) ||
                    sinister.getVehicularAccidentId().contains(text)) {
                this.filteredAccidents.add(sinister);
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ListSinisterViewHolder holder, int position) {
        // When the product type is not auto, the plate and car icon are hidden below, and the
        // other fields are still filled.
        boolean notAuto = FormHelper.isNotAutoType(filteredAccidents.get(position).getProductType());
        holder.tvCarPlate.setText(resources.getString(R.string.vehicular_accident_item_car_plate,
                filteredAccidents.get(position).getCarPlate()));
        holder.tvCarPlate.setVisibility(notAuto ? View.GONE : View.VISIBLE);
        holder.ivCarIcon.setVisibility(notAuto ? View.GONE : View.VISIBLE);
        holder.tvOccurDate.setText(resources.getString(R.string.vehicular_accident_occur_date,
                filteredAccidents.get(position).getOccurDate()));
        holder.tvWarningDate.setText(resources.getString(R.string.vehicular_accident_warning_date,
                filteredAccidents.get(position).getWarningDate()));
        holder.tvSinisterNumber.setText(resources.getString(R.string.vehicular_accident_item_sinister_number,
                filteredAccidents.get(position).getVehicularAccidentId()));
        holder.tvSinisterStatus.setText(resources.getString(R.string.vehicular_accident_item_sinister_status,
                filteredAccidents.get(position).getVehicularAccidentStatus()));
        // The listener is set again on every bind, so a recycled row view always reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener((view) -> onItemClick(position, view));
    }

    @Override
    public ListSinisterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_vehicular_accident_monitoring_item, viewGroup, false);
        return new ListSinisterViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Returns zero when no filtered list is set, instead of throwing.
        return filteredAccidents != null ? filteredAccidents.size() : 0;
    }
}
