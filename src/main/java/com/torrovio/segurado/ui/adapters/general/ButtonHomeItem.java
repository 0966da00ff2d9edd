/*
 * A home-screen button built on a LinearLayout. Its text and image children are found once
 * inflation finishes, then filled in by setData, which also keeps the title for getTitle.
 */
package com.torrovio.segurado.ui.adapters.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ButtonHomeItem extends LinearLayout {

    private TextView titleView;
    private ImageView iconView;
    private String title;

    public ButtonHomeItem(Context context) {
        super(context);
    }

    public ButtonHomeItem(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /**
     * If several children share a type, the last one of each type wins. Children of other types
     * are ignored.
     */
    private void getObjects() {
        View child;
        for (int index = 0; index < this.getChildCount(); index++) {
            child = this.getChildAt(index);
            if (child instanceof TextView)   {
                this.titleView = (TextView) child;
            } else if (child instanceof ImageView) {
                this.iconView = (ImageView) child;
            }
        }
    }

    /**
     * Call this only after inflation has found both children. A button built in code without a
     * TextView and an ImageView child leaves these fields null.
     */
    public void setData(String title, int drawableResId) {
        this.title = title;
        this.titleView.setText(title);
        this.iconView.setImageResource(drawableResId);
        this.titleView.setLines(1);
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.getObjects();
    }
}
