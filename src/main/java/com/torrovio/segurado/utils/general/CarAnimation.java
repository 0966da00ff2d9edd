/*
 * Animates the width of a progress layout inside parentView in two phases and reports the outcome
 * through a listener. Until startAnimation is called, each frame sets the width to baseWidth plus
 * startDelta scaled by the frame's interpolated time. startAnimation switches to a target derived
 * from the screen width and records a status. The final frame then swaps the icon and notifies the
 * listener of success or failure.
 */
package com.torrovio.segurado.utils.general;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torrovio.segurado.R;
import com.torrovio.segurado.app.HDIApplication;

public class CarAnimation extends Animation {

    private float startDelta;
    private float endDelta;
    private int baseWidth;
    private View parentView;
    private CarAnimationListener listener;
    /**
     * progress and transformation keep the last frame's values so startAnimation can reapply that
     * frame at once with the new target.
     */
    private float progress;
    private Transformation transformation;
    private boolean animating = false;
    private String status;

    public CarAnimation(float startDelta, float endDelta, View parentView, int baseWidth, CarAnimationListener listener) {
        this.endDelta = endDelta;
        this.startDelta = startDelta;
        this.parentView = parentView;
        this.baseWidth = baseWidth;
        this.listener = listener;
    }

    private void showFailure(ImageView icon, LinearLayout layout) {
        icon.setImageResource(R.drawable.vehicularaccidentcreationfail);
        icon.setMaxHeight(22);
        icon.setMaxWidth(22);

        layout.setBackgroundColor(HDIApplication.getAppContext().getResources().getColor(R.color.lineChatError));
        listener.onStatusChanged(AnimationCarProgress.CAR_FAILED.name());
    }

    private void showSuccess(ImageView icon) {
        icon.setImageResource(R.drawable.ic_progress_done);
        icon.setMaxHeight(22);
        icon.setMaxWidth(22);
        listener.onStatusChanged(AnimationCarProgress.CAR_SUCCESS.name());
        icon.setImageResource(R.drawable.ic_progress_done);
    }

    /**
     * Example: a display 1080 pixels wide gives 950.
     */
    private static int computeTargetWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        return size.x - 130;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        LinearLayout linearLayout = parentView.findViewById(R.id.linear_layout);
        ImageView icon = parentView.findViewById(R.id.ic_car_progress);
        this.progress = interpolatedTime;
        this.transformation = t;
        if (!animating) {
            int output = (int) (baseWidth + startDelta * interpolatedTime);
            linearLayout.getLayoutParams().width = output;
            linearLayout.requestLayout();
        } else {
            // The comparison is exact, so the result is shown only on a frame whose interpolated
            // time is exactly 1. A status that matches neither constant only changes the width.
            if (interpolatedTime == 1.0f) {
                if (status.equals(AnimationCarProgress.CAR_SUCCESS.name())) {
                    showSuccess(icon);
                } else if (status.equals(AnimationCarProgress.CAR_FAILED.name())) {
                    showFailure(icon, linearLayout);
                }
            }

            int output = (int) (baseWidth + endDelta * interpolatedTime);
            linearLayout.getLayoutParams().width = output;
            linearLayout.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    /**
     * Pass a CAR_SUCCESS or CAR_FAILED name once the outcome is known. If no frame has run yet,
     * progress is 0 and transformation is null, so the width returns to baseWidth.
     */
    public void startAnimation(Activity activity, String status) {
        animating = true;
        endDelta = computeTargetWidth(activity);
        this.status = status;
        applyTransformation(progress, transformation);
    }

    public interface CarAnimationListener {
        void onStatusChanged(String status);
    }

    public enum AnimationCarProgress{
        CAR_SUCCESS,
        CAR_FAILED,
    }
}
