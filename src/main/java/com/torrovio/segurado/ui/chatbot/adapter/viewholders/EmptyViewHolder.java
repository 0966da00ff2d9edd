/*
 * Chat row holder with no bound view fields. bind ignores the content it receives, so the row
 * keeps its layout exactly as inflated.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import com.torrovio.segurado.ui.chatbot.utils.PopupContent;

public class EmptyViewHolder extends BaseViewHolder  {


    public EmptyViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bind(PopupContent content) {

    }
}
