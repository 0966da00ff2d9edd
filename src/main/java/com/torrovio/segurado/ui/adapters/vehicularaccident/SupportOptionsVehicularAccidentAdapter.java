/*
 * Lists support subject options in a RecyclerView, one text row per option, showing each option's
 * subject description. A tapped row passes its option to the OnOptionSelectedListener. The list is
 * used as given, with no filtering or copying.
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
import com.torrovio.segurado.core.web.entities.vehicularaccident.QuantityMessagesVehicularAccidentResponseDataItem;

import java.util.ArrayList;

public class SupportOptionsVehicularAccidentAdapter extends RecyclerView.Adapter<SupportOptionsVehicularAccidentAdapter.OptionsViewHolder> {

    private ArrayList<QuantityMessagesVehicularAccidentResponseDataItem> options;
    private OnOptionSelectedListener listener;

    public class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject)
        TextView tvSubject;

        OptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(QuantityMessagesVehicularAccidentResponseDataItem option);
    }

    public SupportOptionsVehicularAccidentAdapter(ArrayList<QuantityMessagesVehicularAccidentResponseDataItem> options,
                                                  OnOptionSelectedListener listener) {
        // Kept as the caller's list, so later changes to it appear only after the caller notifies
        // the adapter.
        this.options = options;
        this.listener = listener;
    }

    private void onOptionClick(int position, View view) {
        listener.onOptionSelected(options.get(position));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        holder.tvSubject.setText(options.get(position).getSubjectDescription());
        // The bound position is captured in the lambda, and onOptionClick reads the option at that
        // index when the row is tapped.
        holder.itemView.setOnClickListener((view) -> onOptionClick(position, view));
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_support_option_item, viewGroup, false);
        return new OptionsViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null options list counts as zero rows, so the adapter can be built before any data
        // arrives.
        return options != null ? options.size() : 0;
    }
}
