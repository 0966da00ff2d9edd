/*
 * Shows a dialog in which the user picks one of three flood levels and confirms the choice.
 * showLayoutDelayed waits 2.8 seconds, then showLayout shows the layout and binds the three rows,
 * the level picture and the confirm button. Each row's click handler paints that row in the
 * primary colour, resets the other two rows, swaps the picture and stores the row's text in
 * selectedText. The confirm button passes that text to LevelListener and closes the dialog, or
 * shows an info dialog when nothing was picked.
 */
package ui.inspection.floodlevel;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.DialogHelper;

public class FloodLevelDialog {

    private Activity activity;

    private RelativeLayout layoutLevel1;
    private RelativeLayout layoutLevel2;
    private RelativeLayout layoutLevel3;

    private TextView titleLevel1;
    private TextView descriptionLevel1;
    private TextView titleLevel2;
    private TextView descriptionLevel2;
    private TextView titleLevel3;
    private TextView descriptionLevel3;

    private ImageView levelImage;
    private LevelListener listener;
    /**
     * Empty until a row is clicked; confirmSelection treats empty or null as no choice.
     */
    private String selectedText = "";

    public FloodLevelDialog(Activity activity, LevelListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private View.OnClickListener level1Click = view -> {
        levelImage.setImageResource(R.drawable.inundacao_nivel_1);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        descriptionLevel1.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
        titleLevel1.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
        // Paints the two other rows white and their texts black, so only one row looks chosen.
        highlightLayouts(layoutLevel2, layoutLevel3);
        resetTextColors(titleLevel2, descriptionLevel2, titleLevel3, descriptionLevel3);
        // With title A and description B the stored text is "A - B".
        selectedText = titleLevel1.getText().toString() + " - " + descriptionLevel1.getText().toString();
    };

    private View.OnClickListener level2Click = view -> {
        levelImage.setImageResource(R.drawable.inundacao_nivel_2);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        descriptionLevel2.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
        titleLevel2.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
        highlightLayouts(layoutLevel1, layoutLevel3);
        resetTextColors(titleLevel1, descriptionLevel1, titleLevel3, descriptionLevel3);
        selectedText = titleLevel2.getText().toString() + " - " + descriptionLevel2.getText().toString();
    };

    private View.OnClickListener level3Click = view -> {
        levelImage.setImageResource(R.drawable.inundacao_nivel_3);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        titleLevel3.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
        descriptionLevel3.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
        // The argument order differs from the other handlers, but both rows get the same white
        // background either way.
        highlightLayouts(layoutLevel2, layoutLevel1);
        resetTextColors(titleLevel2, descriptionLevel2, titleLevel1, descriptionLevel1);
        selectedText = titleLevel3.getText().toString() + " - " + descriptionLevel3.getText().toString();
    };

    private void highlightLayouts(RelativeLayout selectedLayout1, RelativeLayout selectedLayout2) {
        selectedLayout1.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
        selectedLayout2.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
    }

    private void resetTextColors(TextView title1, TextView description1, TextView title2, TextView description2) {
        title1.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
        description1.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
        title2.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
        description2.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
    }

    private void confirmSelection(Dialog dialog, View view) {
        // Only a non-empty choice reaches the listener; the dialog is dismissed after the listener
        // returns.
        if (selectedText != null && !selectedText.isEmpty()) {
            listener.onLevelSelected(selectedText);
            dialog.dismiss();
        } else {
            // The dialog stays open, so the user can still pick a level and confirm.
            DialogHelper.showInfoDialog(activity, activity.getString(R.string.title_selected_any_damage), true);
        }
    }

    private void showLayout(int layout) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layout);
        // Back-button and outside-touch dismissal are blocked, so in this code the dialog closes
        // only through a confirmed choice.
        dialog.setCancelable(false);

        // With no window the dialog is not shown, yet the views below are still looked up and
        // bound.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }

        // The layout must hold every one of these ids; a missing one leaves a null view and the
        // setOnClickListener calls below throw.
        layoutLevel1 = dialog.findViewById(R.id.layout_group_1);
        layoutLevel2 = dialog.findViewById(R.id.layout_group_2);
        layoutLevel3 = dialog.findViewById(R.id.layout_group_3);
        levelImage = dialog.findViewById(R.id.image_level);
        titleLevel1 = dialog.findViewById(R.id.title_name_level);
        titleLevel2 = dialog.findViewById(R.id.title_name_level_2);
        titleLevel3 = dialog.findViewById(R.id.title_name_level_3);
        titleLevel1 = dialog.findViewById(R.id.title_name_level);
        descriptionLevel1 = dialog.findViewById(R.id.level_description_1);
        descriptionLevel2 = dialog.findViewById(R.id.level_description_2);
        descriptionLevel3 = dialog.findViewById(R.id.level_description_3);

        layoutLevel1.setOnClickListener(level1Click);
        layoutLevel2.setOnClickListener(level2Click);
        layoutLevel3.setOnClickListener(level3Click);

        Button btnLevelWater = dialog.findViewById(R.id.btn_level_water);
        // The dialog is captured by the lambda so confirmSelection can dismiss the same instance.
        btnLevelWater.setOnClickListener(view -> confirmSelection(dialog, view));
    }

    // Shows the dialog once the timer has run out.
    public void showLayoutDelayed(int layout) {
        // Runs 2800 ms; ticks do nothing and only onFinish acts.
        new CountDownTimer(2800, 1000) {
            @Override
            public void onTick(long l) {}

            @Override
            public void onFinish() {
                // Showing a dialog on a finishing or destroyed activity can fail, so the delayed
                // call is dropped in that case.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                showLayout(layout);
            }
        }.start();
    }

    public interface LevelListener {
        /**
         * Receives the chosen row's text in the form "title - description".
         */
        void onLevelSelected(String selectedLevel);
    }
}
