/*
 * Compound view that inflates a label and a switch into itself. It sets the label from the first
 * CustomSwitch attribute and mirrors the switch state in a field that isChecked reads. Child views
 * are looked up only in onFinishInflate, after inflation has completed.
 */
package com.torrovio.segurado.ui.components.customswitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.torrovio.segurado.R;

public class CustomSwitchComponent extends RelativeLayout {

    TextView label;
    SwitchCompat switchButton;
    private String labelText = "";
    private boolean checked;

    public CustomSwitchComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSwitch);
        // Index 0 is the first attribute of the CustomSwitch styleable. When that attribute is
        // absent, the label stays an empty string.
        String labelApp = a.getString(0);

        if (labelApp != null)
            labelText = labelApp;

        inflateLayout(context);
    }

    /**
     * This keeps the field in step with user toggles, so isChecked works without reading the
     * widget.
     */
    private void onSwitchChanged(CompoundButton compoundButton, boolean checked) {
        this.checked = checked;
    }

    public void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.switch_component, this);
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        label = findViewById(R.id.switch_label);
        switchButton = findViewById(R.id.switch_button);
        label.setText(labelText);
        switchButton.setOnCheckedChangeListener((compoundButton, b) -> {
            onSwitchChanged(compoundButton, b);
        });
    }

    public void setChecked(boolean isChecked) {
        this.checked = isChecked;
        // Setting the widget fires the change listener only when the state actually changes, and
        // that listener writes the same value again.
        switchButton.setChecked(isChecked);
    }
}
