/*
 * Shows vehicular accident report items in a RecyclerView, narrows them by a text query, and hands
 * a tapped item to the OnReportClickListener. A copy of the items serves as the source for
 * filtering. The displayed list is the same list object the caller passed in, so filter clears and
 * refills the caller's own list and then refreshes the whole view.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.VehicularAccidentItem;

import java.util.ArrayList;

public class ListVehicularAccidentsAdapter extends RecyclerView.Adapter<ListVehicularAccidentsAdapter.ListSinisterViewHolder> {

    private ArrayList<VehicularAccidentItem> allItems;
    private ArrayList<VehicularAccidentItem> filteredItems;
    private OnReportClickListener listener;
    private Resources resources;

    public class ListSinisterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_car_plate)
        TextView tvCarPlate;
        @BindView(R.id.tv_sinister_number)
        TextView tvSinisterNumber;
        @BindView(R.id.tv_occur_date)
        TextView tvOccurDate;
        @BindView(R.id.tv_warning_date)
        TextView tvWarningDate;

        ListSinisterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnReportClickListener {
        void onReportSelected(VehicularAccidentItem item);
    }

    public ListVehicularAccidentsAdapter(ArrayList<VehicularAccidentItem> items,
                                         OnReportClickListener listener,
                                         Resources resources) {
        // This copy is the only full record of the items once filter has run, since the other list
        // is emptied and rebuilt from it.
        this.allItems = new ArrayList<>(items);
        // Not copied: binding, counting and clicks all read the caller's list, and filter rewrites
        // it in place.
        this.filteredItems = items;
        this.listener = listener;
        this.resources = resources;
    }

    private void onItemClick(int position, View view) {
        listener.onReportSelected(filteredItems.get(position));
    }

    /**
     * The argument is used as a plain substring, not a pattern. For example "1.2" keeps only
     * values that literally contain "1.2". Matching is case-sensitive, an empty string keeps every
     * item, and a null plate or accident number throws.
     */
    public void filter(String regex) {
        this.filteredItems.clear();
        for (VehicularAccidentItem item : this.allItems) {
            if (item.getCarPlate().contains(regex) || item.getVehicularAccidentNumber().contains(regex)) {
                this.filteredItems.add(item);
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ListSinisterViewHolder holder, int position) {
        holder.tvCarPlate.setText(resources.getString(R.string.vehicular_accident_item_car_plate,
                filteredItems.get(position).getCarPlate()));
        holder.tvOccurDate.setText(resources.getString(R.string.vehicular_accident_occur_date,
                filteredItems.get(position).getOccurDate()));
        holder.tvWarningDate.setText(resources.getString(R.string.vehicular_accident_warning_date,
                filteredItems.get(position).getWarningDate()));
        holder.tvSinisterNumber.setText(resources.getString(R.string.vehicular_accident_item_sinister_number,
                filteredItems.get(position).getVehicularAccidentNumber()));
        // The position is captured when the row is bound, and the click looks it up in the current
        // filtered list.
        holder.itemView.setOnClickListener((view) -> onItemClick(position, view));
    }

    @Override
    public ListSinisterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_vehicular_accident_report, viewGroup, false);
        return new ListSinisterViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return filteredItems != null ? filteredItems.size() : 0;
    }
}
