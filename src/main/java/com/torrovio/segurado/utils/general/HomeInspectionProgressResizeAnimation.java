/*
 * Grows a photo-upload progress layout's width frame by frame and shows a status text inside it.
 * Before startAnimation, the width is baseWidth plus startDelta times the interpolated time.
 * startAnimation recomputes the target from the screen width and stores a status. The final frame
 * then replaces the text with a success or failure message and notifies the listener.
 */
package com.torrovio.segurado.utils.general;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public class HomeInspectionProgressResizeAnimation extends Animation {

    private float startDelta;
    private float endDelta;
    private int baseWidth;
    private View parentView;
    private HomeInspectionListener listener;
    private float progress;
    private Transformation transformation;
    private boolean animating = false;
    private String status;

    /**
     * Fixed Portuguese texts that initMessages sets in the constructor: one for sending, one for
     * success and one for failure.
     */
    private String sendingMessage;
    private String successMessage;
    private String failureMessage;


    public HomeInspectionProgressResizeAnimation(float startDelta, float endDelta, View parentView, int baseWidth, HomeInspectionListener listener) {
        this.endDelta = endDelta;
        this.startDelta = startDelta;
        this.parentView = parentView;
        this.baseWidth = baseWidth;
        this.listener = listener;

        initMessages();
    }

    /**
     * Example: a display 1080 pixels wide gives 1000.
     */
    private static int computeTargetWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        return size.x - 80;
    }

    private void initMessages() {
        sendingMessage = "Enviando as fotos. Por favor, aguarde...";
        successMessage = "Concluído.";
        failureMessage = "Aconteceu algum erro.";
    }

    /**
     * Package-private, so other classes in this package can show the failure text directly; this
     * also notifies the listener.
     */
    void showFailure(TextView txtAnimation) {
        txtAnimation.setText(failureMessage);
        listener.onStatusChanged(AnimationHomeInspectionProgress.HOME_INSPECTION_FAILED.name());
    }

    /**
     * The sending text is written on every frame, so the success or failure text from the final
     * frame is the only one that stays. Example after startAnimation with baseWidth 60 and
     * endDelta 1000: time 0.25 gives a width of 310.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        LinearLayout linearLayout = parentView.findViewById(R.id.linear_layout_home_inspection);
        TextView txtAnimation = parentView.findViewById(R.id.txt_animation);
        txtAnimation.setText(sendingMessage);
        this.progress = interpolatedTime;
        this.transformation = t;
        if (!animating) {
            int output = (int) (baseWidth + startDelta * interpolatedTime);
            linearLayout.getLayoutParams().width = output;
            linearLayout.requestLayout();
        } else {
            // Only a frame with interpolated time exactly 1 reports the outcome; any other status
            // string only resizes.
            if (interpolatedTime == 1.0f) {
                if (status.equals(AnimationHomeInspectionProgress.HOME_INSPECTION_SUCCESS.name())) {
                    showSuccess(txtAnimation);
                } else if (status.equals(AnimationHomeInspectionProgress.HOME_INSPECTION_FAILED.name())) {
                    showFailure(txtAnimation);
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

    void showSuccess(TextView txtAnimation) {
        txtAnimation.setText(successMessage);
        listener.onStatusChanged(AnimationHomeInspectionProgress.HOME_INSPECTION_SUCCESS.name());
    }

    /**
     * Reapplies the last frame at once with the new target. Before any frame has run, progress is
     * 0 and the width returns to baseWidth.
     */
    public void startAnimation(Activity activity, String status) {
        animating = true;
        endDelta = computeTargetWidth(activity);
        this.status = status;
        applyTransformation(progress, transformation);
    }

    public interface HomeInspectionListener {
        void onStatusChanged(String status);
    }

    public enum AnimationHomeInspectionProgress{
        HOME_INSPECTION_SUCCESS,
        HOME_INSPECTION_FAILED,
    }
}
