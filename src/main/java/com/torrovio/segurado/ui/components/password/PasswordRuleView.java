/*
 * A text row that displays one password rule. The row is dimmed to half opacity and shown at full
 * opacity once input fully matches the rule's regex. Its layout parameters are meant for a
 * vertical LinearLayout with a 10 dp top margin.
 */
package com.torrovio.segurado.ui.components.password;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.torrovio.segurado.R;

import java.util.regex.Pattern;

public class PasswordRuleView extends AppCompatTextView {

    private final Pattern pattern;

    public PasswordRuleView(Context context, String regexString, String description) {
        super(context);
        // An invalid regex throws PatternSyntaxException here, so the row is never created.
        this.pattern = Pattern.compile(regexString);
        this.setText(description);
        this.setAlpha(0.5f);
        this.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        this.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(context.getResources(), R.drawable.grey_square, context.getTheme()), null, null, null);
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        this.setLayoutParams(buildLayoutParams(context, 10));
        this.setTextColor(ContextCompat.getColor(context, R.color.colorGreyRouteMap));
    }

    private LinearLayout.LayoutParams buildLayoutParams(Context context, int top) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The top margin in dp is scaled by screen density, so 10 dp at density 2.0 gives a margin
        // of 20 px.
        layoutParams.setMargins(0, (int) (top * context.getResources().getDisplayMetrics().density), 0, 0);
        return layoutParams;
    }

    public Pattern getRegex() {
        return pattern;
    }

    public boolean matchesAndUpdateAlpha(String input) {
        if (this.pattern == null) {
            return true;
        }
        // matches() requires the whole input to fit the pattern, so "[0-9]" accepts "7" but not
        // "a7".
        boolean val = this.pattern.matcher(input).matches();
        this.setAlpha(val ? 1.0f : 0.5f);
        return val;
    }

    public boolean matchesRegex(String input) {
        if (this.pattern == null) {
            return true;
        }
        // Unlike matchesAndUpdateAlpha, this leaves the row's opacity unchanged.
        return this.pattern.matcher(input).matches();
    }
}
