/*
 * Password field whose allowed input and feedback come from XML attributes. The attributes supply
 * a hint, a rules description, an error message, a font style, an array of regexes and an array of
 * rule hints. Each regex becomes a PasswordRuleView in the specification layout. Every edit first
 * drops a last character that no rule accepts. It then refreshes validation, which brightens the
 * rules that match and lets an external PasswordValidator decide whether the error text is shown.
 * The specification area is hidden whenever neither the rules text nor the error text is visible.
 */
package com.torrovio.segurado.ui.components.password;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

import java.util.ArrayList;
import java.util.List;

public class PasswordComponent extends RelativeLayout {

    private final List<PasswordRuleView> ruleViews = new ArrayList<>();
    private String[] regexes, ruleHints;
    private Typeface typeface;

    private String hint = "";
    private String rulesDescription = "";
    private String errorMessage = "";

    TextView errorText;
    LinearLayout specificationLayout;
    TextView rulesText;

    EditText ruledEditText;
    private PasswordValidator passwordValidator;

    public PasswordComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordComponent);

        // Attributes are read by their position in the PasswordComponent styleable: 0 is the font
        // style, 1 the hint, 2 the rule hints array, 3 the regex array, 4 the error message and 5
        // the rules description.
        String hintApp = a.getString(1);
        String rulesDescriptionApp = a.getString(5);
        String errorMessageApp = a.getString(4);
        // The default is 0. Typeface.defaultFromStyle(0) gives the normal style, so typeface
        // remains null only when the attribute is explicitly -1.
        int passwordFont = a.getInt(0, 0);

        // A value of -1 means the array reference was not supplied, and in that case the
        // corresponding array stays null.
        int rulesApp = a.getResourceId(3, -1);
        int rulesDescriptionsApp = a.getResourceId(2, -1);

        // The TypedArray is recycled only after every attribute has been read; it must not be read
        // after this point.
        a.recycle();

        if (hintApp != null)
            hint = hintApp;
        if (errorMessageApp != null)
            errorMessage = errorMessageApp;
        if (rulesDescriptionApp != null)
            rulesDescription = rulesDescriptionApp;
        if (rulesApp != -1)
            regexes = context.getResources().getStringArray(rulesApp);
        if (rulesDescriptionsApp != -1)
            ruleHints = context.getResources().getStringArray(rulesDescriptionsApp);


        if (passwordFont != -1)
            typeface = Typeface.defaultFromStyle(passwordFont);

        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.password_layout_component, this);
    }

    private void onFocusChanged(View view, boolean b) {
        refreshValidation();
    }

    private void setupListeners() {
        ruledEditText.setOnFocusChangeListener((view, b) -> {
            onFocusChanged(view, b);
        });
        ruledEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Drops the last typed character if no rule accepts it
                if (!editable.toString().isEmpty() && !matchesAnyRule(editable.toString().substring(editable.toString().length() - 1))) {
                    editable.delete(editable.toString().length() - 1, editable.toString().length());
                }
                refreshValidation();
            }
        });
    }

    private void updateSpecificationVisibility() {
        // The specification block is collapsed only when both texts are hidden. The height is then
        // reset to wrap content so that the component resizes to fit the rows that are shown.
        boolean removeComponent = (errorText.getVisibility() != VISIBLE && rulesText.getVisibility() != VISIBLE);
        specificationLayout.setVisibility(removeComponent ? GONE : VISIBLE);
        this.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * This returns true only when an error message is configured and the validator returns true,
     * and the error text is shown exactly in that case. Without a validator, it returns false and
     * leaves errorText untouched.
     */
    public boolean isPasswordValid() {
        if (passwordValidator == null) {
            return false;
        }

        boolean result = false;

        result = !(errorMessage.isEmpty()) && passwordValidator.isValid();
        errorText.setVisibility(result ? VISIBLE : GONE);

        return result;
    }

    public boolean refreshValidation() {
        boolean valid = isPasswordValid();
        // This also updates the alpha of every rule view as a side effect.
        boolean isComplete = matchesAllRules(this.ruledEditText.getText().toString());
        updateSpecificationVisibility();
        // The result is true when every rule matches and the error case did not trigger. If all
        // rules match but the validator returns true with an error message set, the result is
        // false and the error is shown.
        return isComplete && !valid;
    }

    public EditText getRuledEditText() {
        return ruledEditText;
    }

    public Editable getText() {
        return ruledEditText.getText();
    }

    public boolean matchesAllRules(String passwordToValidate) {
        boolean result = true;

        if (this.ruleViews == null) {
            return result;
        }

        for (PasswordRuleView ruleView : this.ruleViews) {
            // The call comes before "&& result" so that every rule view is evaluated and dimmed or
            // brightened, even after an earlier rule has failed.
            result = ruleView.matchesAndUpdateAlpha(passwordToValidate) && result;
        }

        return result;
    }

    public boolean matchesAnyRule(String passwordToValidate) {

        // A component with no rules accepts any input.
        boolean result = ruleViews.size() == 0;

        for (PasswordRuleView ruleView : ruleViews) {
            result = ruleView.matchesRegex(passwordToValidate) || result;
        }

        return result;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ruledEditText = findViewById(R.id.edit_text_password_ruled);
        // A null typeface leaves the EditText with its default font.
        ruledEditText.setTypeface(typeface);
        specificationLayout = findViewById(R.id.show_specification);
        rulesText = findViewById(R.id.password_rules);
        errorText = findViewById(R.id.message_error);

        if (!this.hint.isEmpty())
            ruledEditText.setHint(this.hint);
        if (!this.rulesDescription.isEmpty())
            rulesText.setText(this.rulesDescription);
        if (!this.errorMessage.isEmpty())
            this.errorText.setText(this.errorMessage);
        // The rules text is shown only when regexes were supplied. Rule hints are paired with
        // regexes by index, and a missing hint gives an empty label.
        if (this.regexes != null) {
            rulesText.setVisibility(VISIBLE);
            for (int i = 0; i < regexes.length; i++) {
                PasswordRuleView passwordRuleView = new PasswordRuleView(this.getContext(), regexes[i], ruleHints != null && ruleHints.length > i ? ruleHints[i] : "");
                this.ruleViews.add(passwordRuleView);
                specificationLayout.addView(passwordRuleView);
            }
        }
        // Listeners are attached after all child views are found, because both listeners reach
        // errorText, rulesText and the rule views.
        setupListeners();
    }

    public void setEnable(boolean enable) {
        ruledEditText.setEnabled(enable);
        // Validation is refreshed only when the field is enabled; disabling it leaves the current
        // feedback in place.
        if (enable) {
            refreshValidation();
        }
    }


    public void setPasswordValidate(PasswordValidator validate) {
        passwordValidator = validate;
    }

}
