/*
 * Shows a non-cancelable dialog built from the square alert layout as soon as the object is
 * constructed. The caller then calls one show method to fill in the texts and wire the buttons.
 * Each show method stores its callback or callbacks and sets a click handler. Every handler
 * dismisses the dialog before running its callback. showMessage hides both the title and the
 * negative button, showTitledAlert hides only the negative button, and showConfirmDialog uses both
 * buttons, each with its own callback.
 */
package com.torrovio.segurado.utils.general;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torrovio.segurado.R;

public class SquareAlertDialog {

    private Dialog dialog;
    private TextView titleText;
    private Button positiveButton;
    private Button negativeButton;
    private TextView messageText;

    private NegativeCallback negativeCallback;
    private PositiveCallback positiveCallback;

    public SquareAlertDialog(Activity context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.layout_square_alert);
        // The back key and outside touches do not close the dialog, so only the buttons dismiss
        // it.
        dialog.setCancelable(false);
        dialog.show();

        // Must run after setContentView so the layout's ids can be found in the dialog.
        bindViews();
    }

    private void bindViews(){
        titleText = dialog.findViewById(R.id.txt_title_pop_up);
        positiveButton = dialog.findViewById(R.id.btn_positive_pop_up);
        messageText = dialog.findViewById(R.id.txt_msg_pop_up);

        negativeButton = dialog.findViewById(R.id.btn_negative_pop_up);
    }

    /**
     * Behaves the same as onPositiveClick and onSingleClick; each show method wires its own
     * handler.
     */
    private void onConfirmClick(View view){
        dialog.dismiss();
        // A null callback passed to the show method throws here, after the dialog has been
        // dismissed.
        positiveCallback.onAction();
    }

    private void onPositiveClick(View view){
        dialog.dismiss();
        positiveCallback.onAction();
    }

    private void onNegativeClick(View view){
        dialog.dismiss();
        negativeCallback.onAction();
    }

    private void onSingleClick(View view){
        dialog.dismiss();
        positiveCallback.onAction();
    }

    public void showMessage(String message, String okText, PositiveCallback positiveCallback){
        this.positiveCallback = positiveCallback;
        messageText.setText(message);
        positiveButton.setText(okText);
        positiveButton.setOnClickListener(this::onSingleClick);

        // Nothing later makes these visible again, so a different show method called afterwards
        // keeps them hidden.
        titleText.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
    }

    public void showTitledAlert(String title, String message, String okText, PositiveCallback positiveCallback){
        this.positiveCallback = positiveCallback;

        negativeButton.setVisibility(View.GONE);

        titleText.setText(title);
        messageText.setText(message);
        positiveButton.setText(okText);
        positiveButton.setOnClickListener(this::onConfirmClick);
    }

    public void showConfirmDialog(String title, String message, String positiveText, PositiveCallback positiveCallback, String negativeText, NegativeCallback negativeCallback){
        this.positiveCallback = positiveCallback;
        this.negativeCallback = negativeCallback;

        titleText.setText(title);
        messageText.setText(message);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);
        positiveButton.setOnClickListener(this::onPositiveClick);
        negativeButton.setOnClickListener(this::onNegativeClick);
    }

    public interface PositiveCallback{
        void onAction();
    }

    public interface NegativeCallback{
        void onAction();
    }
}
