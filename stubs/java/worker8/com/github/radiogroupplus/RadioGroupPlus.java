// Stand-in for RadioGroupPlus (not served here): a LinearLayout that, like the library, lets only
// one of the RadioButtons nested anywhere inside it be checked.
package worker8.com.github.radiogroupplus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class RadioGroupPlus extends LinearLayout {
    public RadioGroupPlus(Context context) {
        super(context);
    }

    public RadioGroupPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        visit(this, null);
    }

    // With checked null, listens to every nested RadioButton; otherwise unchecks all but checked.
    private void visit(View view, CompoundButton checked) {
        if (view instanceof RadioButton) {
            if (checked == null) {
                ((RadioButton) view).setOnCheckedChangeListener((button, isChecked) -> {
                    if (isChecked) visit(this, button);
                });
            } else if (view != checked) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visit(((ViewGroup) view).getChildAt(i), checked);
            }
        }
    }
}
