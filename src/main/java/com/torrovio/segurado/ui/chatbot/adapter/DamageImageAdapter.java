/*
 * Fills a list or grid with damage items, each showing its label, its decoded image and a check
 * mark when the item is selected. The item layout comes from the constructor, and the context and
 * items come from setData. getCount reads the item list directly, so setData must run before the
 * adapter is attached.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.BitmapUtils;

import com.androidquery.AQuery;
import com.androidquery.AbstractAQuery;
import chatbot.damage.dialog.DamageSelectionDialog;

import java.util.List;

public class DamageImageAdapter extends BaseAdapter {

    private Context context;
    private List<DamageSelectionDialog.DamageItem> damages;
    private int layoutResId;

    public DamageImageAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /**
     * Only stores the values and does not call notifyDataSetChanged, so a caller changing data on
     * an attached adapter must refresh it.
     */
    public void setData(Context context, List<DamageSelectionDialog.DamageItem> damages) {
        this.context = context;
        this.damages = damages;
    }

    @Override
    public int getCount() {
        return damages.size();
    }

    @Override
    public Object getItem(int position) {
        return damages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when there is none to reuse; otherwise the recycled row is filled in
        // again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }

        AbstractAQuery<AQuery> helper = new AQuery(convertView);
        DamageSelectionDialog.DamageItem damage = damages.get(position);

        helper.id(R.id.title_img_damage).text(damage.getLabel());
        ImageView imgView = convertView.findViewById(R.id.img_damage);
        // The bitmap is decoded again each time a row is shown; nothing is cached between calls.
        imgView.setImageBitmap(BitmapUtils.decodeSampledResource(context, damage.getImageResId()));

        // Visibility is set in both branches because a reused row still carries the check-mark
        // state of the item it showed before.
        if (damage.isSelected()) {
            helper.id(R.id.img_damage_checked).visibility(View.VISIBLE);
        } else {
            helper.id(R.id.img_damage_checked).visibility(View.GONE);
        }

        return convertView;
    }
}
