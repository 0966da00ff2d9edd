/*
 * Lists ChatOption entries, each showing its value as black text and, when the option has a
 * non-zero image resource, that image. Rows are reused when the list provides one.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torrovio.segurado.R;

import com.androidquery.AQuery;
import com.androidquery.AbstractAQuery;

import java.util.ArrayList;

public class OptionListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ChatOption> options;

    public OptionListAdapter(Context context, ArrayList<ChatOption> options) {
        this.context = context;
        this.options = options;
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
        helper.id(R.id.list_chat_title).text(item.getValue());
        // The color is set every time a row is filled, so reused rows always get black text.
        helper.id(R.id.list_chat_title).textColor(Color.BLACK);

        // 0 is the unset default from ChatOption, meaning no image. In that case the image view is
        // left as it is.
        if(item.getImageRes() != 0) {
            helper.id(R.id.im_list_chat).image(item.getImageRes());
        }

        return convertView;

    }

}
