/*
 * Wraps the inflated password layout, whose root is a TextInputLayout, holding its edit field, two
 * text views and a LinearLayout container. Either inflate method hands the tree to bind, which
 * checks all four ids before the private constructor runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.torrovio.segurado.R;

public final class PasswordLayoutComponentBinding {
    /**
     * Typed as TextInputLayout. getRoot returns it with that type, and getRootView returns the
     * same object as a plain View.
     */
    @NonNull
    private final TextInputLayout rootView;

    @NonNull
    public final EditText editTextPasswordRuled;

    @NonNull
    public final TextView messageError;

    @NonNull
    public final TextView passwordRules;

    @NonNull
    public final LinearLayout showSpecification;

    private PasswordLayoutComponentBinding(@NonNull TextInputLayout rootView,
                                           @NonNull EditText editTextPasswordRuled,
                                           @NonNull TextView messageError,
                                           @NonNull TextView passwordRules,
                                           @NonNull LinearLayout showSpecification) {
        this.rootView = rootView;
        this.editTextPasswordRuled = editTextPasswordRuled;
        this.messageError = messageError;
        this.passwordRules = passwordRules;
        this.showSpecification = showSpecification;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public TextInputLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordLayoutComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so a given parent only supplies layout parameters;
     * addView attaches afterwards when asked. With attachToParent true, parent must be non-null or
     * addView throws NullPointerException.
     */
    @NonNull
    public static PasswordLayoutComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.password_layout_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks edit_text_password_ruled first and show_specification last. If message_error is
     * missing, the message names it, and password_rules and show_specification are never looked
     * up.
     */
    @NonNull
    public static PasswordLayoutComponentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.edit_text_password_ruled;
            EditText editTextPasswordRuled = rootView.findViewById(id);
            if (editTextPasswordRuled == null) {
                break missingId;
            }

            id = R.id.message_error;
            TextView messageError = rootView.findViewById(id);
            if (messageError == null) {
                break missingId;
            }

            id = R.id.password_rules;
            TextView passwordRules = rootView.findViewById(id);
            if (passwordRules == null) {
                break missingId;
            }

            id = R.id.show_specification;
            LinearLayout showSpecification = rootView.findViewById(id);
            if (showSpecification == null) {
                break missingId;
            }

            // The root is cast to TextInputLayout only after all four lookups succeed, so a root
            // of another class throws ClassCastException here.
            return new PasswordLayoutComponentBinding((TextInputLayout) rootView, editTextPasswordRuled,
                    messageError, passwordRules, showSpecification);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
