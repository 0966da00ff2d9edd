/*
 * Lists the send-photo choices, each with an icon picked by matching the option's value against
 * three fixed texts. The icons are decoded once, in the constructor, into a list read by row
 * position. The options must contain only those three values, so that the icon list has one entry
 * per option and the positions line up.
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
import com.androidquery.AbstractAQuery;

import java.util.ArrayList;

public class SendPhotoOptionAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ChatOption> options;
    private ArrayList<Bitmap> icons;

    public SendPhotoOptionAdapter(Context context, ArrayList<ChatOption> options) {
        this.context = context;
        this.options = options;

        // The context field must be assigned first, because buildIcons decodes through it.
        icons = buildIcons(options);
    }

    private ArrayList<Bitmap> buildIcons(ArrayList<ChatOption> options) {
        ArrayList<Bitmap> icons = new ArrayList<>();
        for(ChatOption option : options) {
            // Options with any other value add no icon, so the icon list gets shorter and later
            // positions no longer match their options. A null value makes the String switch throw.
            switch (option.getValue()) {
                case "Enviar agora":
                    icons.add(BitmapUtils.decodeSampledResource(context, R.drawable.ic_send_photos_now));
                    break;
                case "Enviar depois":
                    icons.add(BitmapUtils.decodeSampledResource(context, R.drawable.ic_send_photos_later));
                    break;
                case "N\u00e3o enviar":
                    icons.add(BitmapUtils.decodeSampledResource(context, R.drawable.ic_no_send_photos));
                    break;
            }
        }

        return icons;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.content_chat_adapter_list, parent, false);
        }

        AbstractAQuery<AQuery> helper = new AQuery(convertView);
        ChatOption item = options.get(position);
        // The icon comes from the list built in the constructor, at the same index as the option.
        helper.id(R.id.im_list_chat).image(icons.get(position));
        // The title is set only for the three known values; every branch shows the value
        // unchanged.
        switch (item.getValue()) {
            case "Enviar agora":
                helper.id(R.id.list_chat_title).text(item.getValue());
                break;
            case "Enviar depois":
                helper.id(R.id.list_chat_title).text(item.getValue());
                break;
            case "N\u00e3o enviar":
                helper.id(R.id.list_chat_title).text(item.getValue());
                break;
        }

        helper.id(R.id.list_chat_title).textColor(Color.BLACK);

        return convertView;
    }
}
