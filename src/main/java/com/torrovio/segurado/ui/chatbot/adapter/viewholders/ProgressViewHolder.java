/*
 * Loading-indicator chat row. Each bind ignores the content and starts a LoadingAnimation on the
 * bound progress layout, so binding a recycled holder again restarts the animation.
 */
package com.torrovio.segurado.ui.chatbot.adapter.viewholders;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.chatbot.utils.PopupContent;
import com.torrovio.segurado.utils.general.LoadingAnimation;

public class ProgressViewHolder extends BaseViewHolder  {

    @BindView(R.id.relative_layout_progress)
    RelativeLayout layoutProgress;


    public ProgressViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

    }

    private void startProgressAnimation() {
        Animation a = new LoadingAnimation(600, layoutProgress, 0);
        // One run of the animation lasts 6500 milliseconds, and startAnimation replaces any
        // animation already running on the layout.
        a.setDuration(6500);
        layoutProgress.startAnimation(a);
    }
    @Override
    public void bind(PopupContent content) {
        startProgressAnimation();
    }



}
