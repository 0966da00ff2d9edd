/*
 * Shows a list of terms as cards in a RecyclerView, pairing each title with the subtitle at the
 * same index. Each holder inflates its row once and is then bound by position, and tapping any
 * card opens the terms screen in the hosting activity.
 */
package com.torrovio.segurado.ui.adapters.drive;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.fragments.terms.AcceptTermsFragment;

import java.util.List;
import java.util.Objects;

public class TermsListAdapter extends RecyclerView.Adapter<TermsListAdapter.ViewHolder> {
    private List<String> titles;
    private List<String> subtitles;
    private Activity activity;
    private OnTermClickListener onTermClickListener;

    /**
     * titles and subtitles are kept by reference. subtitles must hold at least as many entries as
     * titles, since the row count comes from titles alone.
     */
    public TermsListAdapter(Activity activity, List<String> titles, List<String> subtitles) {
        this.activity = activity;
        this.titles = titles;
        this.subtitles = subtitles;
        onTermClickListener = onTermClickListener;
    }

    public interface OnTermClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public TermsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list_terms, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TermsListAdapter.ViewHolder holder, int position) {
        holder.title.setText(titles.get(position));
        holder.subtitle.setText(subtitles.get(position));
        // The image level comes from resolveIcon. A title equal to the one name it checks,
        // ignoring case, yields the ic_menu_drive resource id, and any other title yields 0.
        holder.imageView.setImageLevel(resolveIcon(titles.get(position)));
        holder.cardView.setOnClickListener(this::onCardClick);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.terms_icon)
        ImageView imageView;
        @BindView(R.id.terms_title)
        TextView title;
        @BindView(R.id.terms_subtitles)
        TextView subtitle;
        @BindView(R.id.cardview_terms)
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every card opens the same AcceptTermsFragment with readTerms set to true, whatever its
     * position. The activity must be non-null, or requireNonNull throws, and it must be a
     * MainActivity, or the cast throws.
     */
    private void onCardClick(View view) {
        Log.d("card", "click");
        Fragment fragment = new AcceptTermsFragment();
        Bundle args = new Bundle();
        args.putBoolean("readTerms", true);
        fragment.setArguments(args);
        Objects.requireNonNull(activity);
        ((MainActivity) activity).replaceMainFragment(fragment);
    }

    private int resolveIcon(String type) {
        if (type.equalsIgnoreCase("hdi drive")) {
            return R.drawable.ic_menu_drive;
        } else {
            return 0;
        }
    }
}
