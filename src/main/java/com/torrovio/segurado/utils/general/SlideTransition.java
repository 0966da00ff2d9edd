/*
 * Shows or hides a view with a slide animation loaded from R.anim. When rightToLeft is set, the
 * incoming view is made visible first and slides in. Otherwise it plays the left-to-right
 * animation and is hidden once that ends. slideAndSwap also toggles outgoingView, so it needs the
 * four-argument constructor, while slideIn touches only incomingView.
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torrovio.segurado.R;

public class SlideTransition {

    private Context context;
    private View incomingView;
    private View outgoingView;
    private boolean rightToLeft;

    /**
     * Leaves outgoingView null, so this instance fits slideIn only.
     */
    public SlideTransition(Context ctx, View incoming, boolean rightToLeft) {
        this.context = ctx;
        this.incomingView = incoming;
        this.rightToLeft = rightToLeft;
    }

    public SlideTransition(Context ctx, View incoming, View outgoing, boolean rightToLeft) {
        this.context = ctx;
        this.incomingView = incoming;
        this.outgoingView = outgoing;
        this.rightToLeft = rightToLeft;
    }

    public void slideAndSwap() {
        Animation slideAnimation;

        if (this.rightToLeft) {
            // Visibility is switched before the animation starts, so the incoming view is visible
            // for its whole slide and the outgoing view disappears at once.
            this.incomingView.setVisibility(View.VISIBLE);
            this.outgoingView.setVisibility(View.GONE);

            slideAnimation = AnimationUtils.loadAnimation(this.context, R.anim.right_to_left_animation);

            this.incomingView.startAnimation(slideAnimation);
        } else {
            slideAnimation = AnimationUtils.loadAnimation(this.context, R.anim.left_to_right_animation);

            slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility changes wait for the animation to end, so the incoming view stays
                    // visible while it slides out, and only then does the outgoing view reappear.
                    incomingView.setVisibility(View.GONE);
                    outgoingView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            this.incomingView.startAnimation(slideAnimation);
        }
    }

    public void slideIn() {
        Animation slideAnimation;

        if (this.rightToLeft) {
            this.incomingView.setVisibility(View.VISIBLE);

            slideAnimation = AnimationUtils.loadAnimation(this.context, R.anim.right_to_left_animation);

            this.incomingView.startAnimation(slideAnimation);
        } else {
            slideAnimation = AnimationUtils.loadAnimation(this.context, R.anim.left_to_right_animation);

            slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hidden only after the slide finishes, so the exit stays visible.
                    incomingView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            this.incomingView.startAnimation(slideAnimation);
        }
    }
}
