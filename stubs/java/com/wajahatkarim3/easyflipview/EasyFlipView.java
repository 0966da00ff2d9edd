// Stand-in for EasyFlipView (not served here): only the members this app calls. As in the library,
// the first child is the back side (hidden at start) and the second the front; flipTheView() swaps
// them, without the animation.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setVisibility(GONE);
    }

    public void flipTheView() {
        View back = getChildAt(0);
        boolean showBack = back.getVisibility() != VISIBLE;
        back.setVisibility(showBack ? VISIBLE : GONE);
        getChildAt(1).setVisibility(showBack ? GONE : VISIBLE);
    }
}
