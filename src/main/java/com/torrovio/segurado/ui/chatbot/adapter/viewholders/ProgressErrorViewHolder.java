/*
 * Chat row holder that binds the relative_layout_progress container but, unlike
 * ProgressViewHolder, starts no animation. Its bind does nothing with either the content or the
 * layout.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.chatbot.utils.PopupContent;

public class ProgressErrorViewHolder extends BaseViewHolder  {

    @BindView(R.id.relative_layout_progress)
    RelativeLayout layoutProgress;


    public ProgressErrorViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bind(PopupContent content) {

    }

}
