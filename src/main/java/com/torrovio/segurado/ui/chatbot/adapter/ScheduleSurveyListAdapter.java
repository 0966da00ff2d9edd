/*
 * Shows survey dates in a RecyclerView and keeps one row highlighted. A tap on a row's area calls
 * the listener with the position, stores that position in selectedPosition and rebinds every row.
 * onBindViewHolder then paints the new selection gray and resets the former one to transparent.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;

import java.util.List;

public class ScheduleSurveyListAdapter extends RecyclerView.Adapter<ScheduleSurveyListAdapter.ViewHolder> {
    public interface OnSurveyClickListener {
        void onSurveyClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.schedule_survey_date)
        TextView schedule_survey_date;
        @BindView(R.id.celSurveyArea)
        View celSurveyArea;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * -1 means nothing is selected, since no position ever equals it.
     */
    private int selectedPosition = -1;
    private Context context;
    private List<String> dates;
    private OnSurveyClickListener listener;

    public ScheduleSurveyListAdapter(Context context, List<String> dates, OnSurveyClickListener listener) {
        this.context = context;
        this.dates = dates;
        this.listener = listener;
    }

    private void onItemClick(int position, View view){
        listener.onSurveyClick(view, position);
        // The listener runs before the highlight moves, so the old selection is still drawn when
        // it is called.
        selectedPosition=position;
        // A full refresh is needed because the previously selected row, wherever it is, must lose
        // its highlight.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.schedule_survey_date.setText(dates.get(position));
        viewHolder.celSurveyArea.setOnClickListener(view -> onItemClick(position, view));

        // Both branches set a color, so a recycled holder never keeps another row's highlight.
        if(selectedPosition == position){
            viewHolder.celSurveyArea.setBackgroundColor(context.getResources()
                    .getColor(R.color.gray_btn_bg_pressed_color));
        } else {
            viewHolder.celSurveyArea.setBackgroundColor(context.getResources()
                    .getColor(R.color.float_transparent));
        }
    }

    @Override
    public ScheduleSurveyListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_chat_adapter_schedule_survey_list, parent, false);
        return new ScheduleSurveyListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }
}
