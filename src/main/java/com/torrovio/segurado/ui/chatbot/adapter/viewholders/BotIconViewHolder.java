/*
 * Chat row holder that shows a PopupContent's label in one text view. ButterKnife.bind in the
 * constructor fills txtPersonalAssistance through BotIconViewHolder_ViewBinding, so bind works
 * only after construction has finished.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.chatbot.utils.PopupContent;

public class BotIconViewHolder extends BaseViewHolder  {

    @BindView(R.id.personal_assistance)
    TextView txtPersonalAssistance;

    public BotIconViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PopupContent content) {
        txtPersonalAssistance.setText(content.getLabel());
    }
}
