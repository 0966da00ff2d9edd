/*
 * Abstract RecyclerView holder for chat rows, so an adapter can fill any row type through one bind
 * call taking a PopupContent.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovio.segurado.ui.chatbot.utils.PopupContent;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(PopupContent content);
}
