/*
 * Shows damage-type chat options as rows with an icon and a black title. Icons are decoded once in
 * the constructor by createIcons into a list parallel to items, and getView picks from that list
 * by position, so items must not change size after construction. Each recognised value maps to a
 * code from 0 to 6, and that code only chooses which title text is set. An unrecognised value
 * keeps code "-1", gets a null icon and sets no title, so a reused row may keep an older title.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.BitmapUtils;

import com.androidquery.AQuery;

import java.util.ArrayList;

public class DamageTypeAdapter extends BaseAdapter {
    private ArrayList<ChatOption> items;
    private Context context;
    /**
     * Parallel to items: icons.get(i) belongs to items.get(i), or is null when that option's value
     * is not one of the seven known ones.
     */
    private ArrayList<Bitmap> icons;

    public DamageTypeAdapter(Context context, ArrayList<ChatOption> items) {
        this.context = context;
        this.items = items;
        // Decoding happens here, once per option, so the cost is paid when the adapter is built
        // rather than in getView.
        this.icons = createIcons(items);
    }

    /**
     * Adds an icon for the seven known values. Other values add null, so this list keeps the
     * same size as items. A null value throws NullPointerException in the switch.
     */
    private ArrayList<Bitmap> createIcons(ArrayList<ChatOption> items) {
        ArrayList<Bitmap> icons = new ArrayList<>();
        for(ChatOption o: items) {
            switch (o.getValue()){
                case "Queda Objetos Transportados":
                    icons.add(BitmapUtils
                            .decodeSampledResource(context, R.drawable.ic_fall));
                    break;
                case "Colisão":
                    icons.add(BitmapUtils
                            .decodeSampledResource(context, R.drawable.ic_collision));
                    break;
                case "Inundação/Alagamento":
                    icons.add(BitmapUtils
                            .decodeSampledResource(context, R.drawable.ic_flooding));
                    break;
                case "Incêndio":
                    icons.add(BitmapUtils
                            .decodeSampledResource(context, R.drawable.ic_fire));
                    break;
                case "Roubo/Furto":
                    icons.add(BitmapUtils
                            .decodeSampledResource(context, R.drawable.ic_theft));
                    break;
                case "Granizo":
                    icons.add(BitmapUtils
                            .decodeSampledResource(context, R.drawable.ic_hail));
                    break;
                case "Arrombamento":
                    icons.add(BitmapUtils
                            .decodeSampledResource(context, R.drawable.ic_broken_in));
                    break;
                default:
                    icons.add(null);
                    break;
            }
        }
        return icons;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null)
            v = LayoutInflater.from(context)
                    .inflate(R.layout.content_chat_adapter_list, parent, false);

        AQuery d = new AQuery(v);
        ChatOption option = items.get(position);

        // Relies on icons having the same length as items; for example, row 3 uses icons.get(3),
        // which was built from items.get(3).
        d.id(R.id.im_list_chat).image(icons.get(position));


        final String value = option.getValue();
        // Stays "-1" when the value matches none of the cases. The next switch has no branch for
        // it, so the title view is left untouched.
        String damageCode = "-1";
        switch (value){
            case "Queda Objetos Transportados":
                damageCode = "0";
                break;
            case "Colisão":
                damageCode = "1";
                break;
            case "Inundação/Alagamento":
                damageCode = "2";
                break;
            case "Incêndio":
                damageCode = "3";
                break;
            case "Roubo/Furto":
                damageCode = "4";
                break;
            case "Granizo":
                damageCode = "5";
                break;
            case "Arrombamento":
                damageCode = "6";
                break;
        }

        // Every known code sets the option's own value as the title. Code "4" writes the literal
        // "Roubo/Furto", which is the same value that produced it. For example, "Granizo" gives
        // code "5" and the title "Granizo".
        switch (damageCode) {
            case "0":
                d.id(R.id.list_chat_title)
                        .text(option.getValue());
                break;
            case "1":
                d.id(R.id.list_chat_title)
                        .text(option.getValue());
                break;
            case "2":
                d.id(R.id.list_chat_title)
                        .text(option.getValue());
                break;
            case "3":
                d.id(R.id.list_chat_title)
                        .text(option.getValue());
                break;
            case "4":
                d.id(R.id.list_chat_title)
                        .text("Roubo/Furto");
                break;
            case "5":
                d.id(R.id.list_chat_title)
                        .text(option.getValue());
                break;
            case "6":
                d.id(R.id.list_chat_title)
                        .text(option.getValue());
                break;
        }

        // Applied to every row whatever the code, so even a row with an unknown value gets black
        // title text.
        d.id(R.id.list_chat_title).textColor(Color.BLACK);

        return v;
    }
}
