/*
 * Backs a list view with two parallel string lists, showing titles[i] as each row's title and
 * subtitles[i] as its subtitle. The row count comes from titles alone, so subtitles must hold at
 * least as many entries or getView throws IndexOutOfBoundsException. Rows are inflated once and
 * then reused through convertView.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torrovio.segurado.R;

import com.androidquery.AQuery;

import java.util.List;

public class VehicularAccidentAdapter extends BaseAdapter {
    private List<String> titles;
    private List<String> subtitles;
    private Context context;

    public VehicularAccidentAdapter(Context context, List<String> titles, List<String> subtitles){
        this.context = context;
        this.titles = titles;
        this.subtitles = subtitles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null)
            v = LayoutInflater.from(context).inflate(R.layout.adapter_list_vehicular_accident,
                    parent, false);

        // A new AQuery wraps the fresh or recycled row on every call, and both texts are always
        // set, so a reused row's old text is overwritten.
        AQuery d = new AQuery(v);

        String title = titles.get(position);
        String subtitle = subtitles.get(position);

        d.id(R.id.adapter_title_vehicular).text(title);
        d.id(R.id.adapter_subtitle_vehicular).text(subtitle);

        return v;
    }
}
