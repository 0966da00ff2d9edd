/*
 * Shows support conversation entries in a RecyclerView, one row per item, each presenting either
 * the user's question or the answer it received. onCreateViewHolder inflates a row whose views are
 * bound into HistoryViewHolder. onBindViewHolder fills the date, subject, message and avatar, and
 * sends taps through onPreviewClick to the listener with that row's item. The item list is held by
 * reference and read on every bind.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.core.web.entities.vehicularaccident.GetAgendaVehicularAccidentResponseDataItem;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BitmapUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SupportVehicularAccidentHistoryPreviewAdapter
        extends RecyclerView.Adapter<SupportVehicularAccidentHistoryPreviewAdapter.HistoryViewHolder>{

    private ArrayList<GetAgendaVehicularAccidentResponseDataItem> items;
    private OnHistoryItemClickListener listener;
    /**
     * 24*3600*1000 = 86,400,000 ms, which fits in an int. formatDate uses it as both the one-day
     * and the two-day threshold.
     */
    private static long oneDayMillis = 24*3600*1000;

    public SupportVehicularAccidentHistoryPreviewAdapter(ArrayList<GetAgendaVehicularAccidentResponseDataItem> items, OnHistoryItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public interface OnHistoryItemClickListener {
        void onHistoryItemClick(GetAgendaVehicularAccidentResponseDataItem historyItem);
    }

    // Time only within the last day, "Ontem" within two days, otherwise the date part
    private String formatDate(String date){

        // With the "yy" pattern, a year with other than two digits is parsed literally. The
        // substrings below treat the first ten characters as the date and index 11 onward as the
        // time, so "05/03/2024 14:30:00" yields "14:30:00" or "05/03/2024".
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy HH:mm:ss");

        try {

            Date parsedDate = sdf.parse(date);
            long currentMillis = Calendar.getInstance().getTime().getTime();

            // The age is measured from the current clock. A timestamp in the future gives a
            // negative difference, which also takes this branch and shows only the time.
            if (currentMillis - parsedDate.getTime() <= oneDayMillis){

                return date.substring(11);

            } else if (currentMillis - parsedDate.getTime() > oneDayMillis && currentMillis - parsedDate.getTime() <= 2*oneDayMillis){

                return "Ontem";

            } else{

                return date.substring(0, 10);

            }


        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only when parsing fails. Unparseable text falls back to its first ten
        // characters, the same as an old date.
        return date.substring(0, 10);
    }

    private void onPreviewClick(int position, View v){
        // Uses the position captured when the row was last bound to pick the item handed to the
        // listener.
        listener.onHistoryItemClick(items.get(position));
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user) ImageView ivUser;
        @BindView(R.id.tv_date) TextView tvDate;
        @BindView(R.id.tv_subject) TextView tvSubject;
        @BindView(R.id.tv_preview_msg) TextView tvPreviewMessage;
        /**
         * Holds the image the layout sets on ivUser, taken before any bind changes it. Answered
         * rows restore it after a recycled holder has shown the user's photo.
         */
        final Drawable defaultUserImage;

        HistoryViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultUserImage = ivUser.getDrawable();

        }
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {

        // Auth is built on each bind from the application instance. Its stored photo is a Base64
        // string that BitmapUtils decodes into a bitmap.
        Auth auth = new Auth(HDIApplication.getInstance());

        // A null or empty answer means the entry is still only the user's question. The row then
        // shows the question's date and text, with the user's photo, or the logged-out avatar when
        // no photo is stored.
        if ((items.get(position).getQuestionAnswer() == null) || items.get(position).getQuestionAnswer().isEmpty()){ //Sent by user

            holder.tvDate.setText(formatDate(items.get(position).getQuestionDate()));
            holder.tvPreviewMessage.setText(items.get(position).getUserQuestion());

            if (auth.getUserPhoto() != null) {
                holder.ivUser.setImageBitmap(BitmapUtils.fromBase64(auth.getUserPhoto()));
            } else {
                holder.ivUser.setImageResource(R.drawable.ic_avatar_logout);
            }

        } else{ //Answered

            holder.tvDate.setText(formatDate(items.get(position).getAnswerDate()));
            holder.tvPreviewMessage.setText(items.get(position).getQuestionAnswer());
            // Setting the default image here keeps a recycled holder from carrying over the user's
            // photo into an answered row.
            holder.ivUser.setImageDrawable(holder.defaultUserImage);

        }

        holder.tvSubject.setText(items.get(position).getSubjectDescription());
        // The click handler is replaced on every bind, so a recycled view reports the position it
        // currently shows.
        holder.itemView.setOnClickListener(v -> onPreviewClick(position, v));

    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because the RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vehicular_accident_history_preview, parent, false);
        return new SupportVehicularAccidentHistoryPreviewAdapter.HistoryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return items != null ? items.size() : 0;
    }

}
