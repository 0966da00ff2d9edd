/*
 * Animation that widens a progress layout and changes its status text as time advances. Each frame
 * looks up linear_layout and tv1 inside targetView and picks a message by the elapsed fraction. It
 * then sets the layout width linearly from startWidth to startWidth + widthDelta.
 */
package com.torrovio.segurado.utils.general;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public class LoadingAnimation extends Animation {

    private int widthDelta;
    private int startWidth;
    private View targetView;
    private String msgPolicyAnalysis;
    private String msgLocationAnalysis;
    private String msgServiceChoice;
    private String msgConcluding;
    private String msgDone;

    public LoadingAnimation(int widthDelta, View targetView, int startWidth) {
        this.widthDelta = widthDelta;
        this.targetView = targetView;
        this.startWidth = startWidth;

        initMessages();
    }

    private void initMessages() {
        msgPolicyAnalysis = "Analisando os dados da apólice";
        msgLocationAnalysis = "Analisando os dados da localização";
        msgServiceChoice = "Definindo o melhor serviço";
        msgConcluding = "Concluindo...";
        msgDone = "Concluído";
    }

    /**
     * Returns true because applyTransformation resizes the layout instead of only changing how it
     * is drawn.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        LinearLayout layout = targetView.findViewById(R.id.linear_layout);
        TextView textView1 = targetView.findViewById(R.id.tv1);

        // Message bands over interpolatedTime: up to 0.37, 0.55, 0.75 and 0.99 select the four
        // stage messages in order. Only above 0.99 is msgDone shown.
        float progress = 37;
        if (interpolatedTime <= progress / 100) {
            textView1.setText(msgPolicyAnalysis);
        } else if (interpolatedTime > progress / 100 && interpolatedTime <= 55f / 100) {
            textView1.setText(msgLocationAnalysis);
        } else if (interpolatedTime > 55f / 100 && interpolatedTime <= 75f / 100) {
            textView1.setText(msgServiceChoice);
        } else if (interpolatedTime > 75f / 100 && interpolatedTime <= 99f / 100) {
            textView1.setText(msgConcluding);
        } else {
            textView1.setText(msgDone);
        }

        // Width grows linearly with time. For example, startWidth 100 and widthDelta 200 give 200
        // at time 0.5.
        int newWidth = (int) (startWidth + widthDelta * interpolatedTime);
        layout.getLayoutParams().width = newWidth;
        layout.requestLayout();
    }
}
