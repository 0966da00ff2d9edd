/*
 * Runs a vehicle-damage picker that opens a selection dialog after a delay, with five area
 * buttons, a rollover checkbox and a Done button. The top, bottom and two side buttons each open a
 * popup grid over one of four shared item lists. Tapping a grid cell flips that item's selected
 * flag, and closing the popup colours the area button by whether any item in its list is selected.
 * The center button toggles a level string, and the rollover checkbox locks every area button and
 * forces the level to the top-damage string. Done serializes the selected items from all lists,
 * together with the level, for the listener, and VehicularAccidentAuth attributes for rollover and
 * the teto attribute are saved or cleared along the way.
 */
package chatbot.damage.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.chatbot.adapter.DamageImageAdapter;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.utils.general.FormHelper;
import com.torrovio.segurado.utils.general.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class DamageSelectionDialog {

    private Activity activity;
    /**
     * Created anew by each showDamageDialog call and set to null by resetDialog after a successful
     * Done.
     */
    private Dialog selectionDialog;
    /**
     * The area popup currently open; each area tap replaces it, and closing it through Done or
     * Back sets it back to null.
     */
    private Dialog popupDialog;
    private DamageSelectionListener listener;
    /**
     * Rebuilt from scratch on every collectSelectedDamages call, so it only reflects the state at
     * the last Done tap.
     */
    private List<DamageItem> selectedDamages;
    /**
     * The four area lists are built once in the constructor, and the same DamageItem objects back
     * every popup. A selection therefore survives closing and reopening its popup until rollover
     * clears it.
     */
    private List<DamageItem> frontDamages;
    private List<DamageItem> rearDamages;
    private List<DamageItem> leftDamages;
    private List<DamageItem> rightDamages;

    private Button topButton;
    private Button centerButton;
    private Button bottomButton;
    private Button sideLeftButton;
    private Button sideRightButton;
    private Button doneButton;
    private Button popupDoneButton;

    private TextView popupBackText;
    private CheckBox rolloverCheckBox;

    private GridView imageGrid;
    /**
     * Created in bindViews and re-pointed at the tapped area's list by setupPopup, so one adapter
     * serves all four popups.
     */
    private DamageImageAdapter imageAdapter;
    /**
     * Flipped only by the center button, and it decides whether the next tap selects or unselects
     * that button.
     */
    private boolean centerToggled = false;
    /**
     * Null until first set. It becomes the center string, the top-damage string under rollover, or
     * "" when the center button is untoggled or rollover is unchecked.
     */
    private String damageLevel;

    private CompoundButton.OnCheckedChangeListener rolloverListener = (compoundButton, b) ->
            onRolloverCheckedChanged(compoundButton, b);

    private View.OnClickListener doneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String damageCodes = collectSelectedDamages();
            // Proceeds when the serialized codes are neither null nor "[]", or when a level is
            // set. For example, with no items chosen but the center button toggled, the level is
            // the center string and Done goes through.
            if ((damageCodes != null && !damageCodes.equals("[]")) || (damageLevel != null && !damageLevel.isEmpty())) {
                // The teto attribute survives only when the level is a non-empty string other than
                // the top-damage string, such as the center string. With rollover checked the
                // level is the top-damage string, so teto is cleared.
                if (damageLevel == null || damageLevel.isEmpty() || damageLevel.equalsIgnoreCase(activity.getString(R.string.title_top_damage))) {
                    clearTetoAttribute();
                }
                listener.onDamagesSelected(damageCodes, damageLevel);
                // The dialog is dismissed before its reference is dropped by resetDialog, so the
                // next showing builds a fresh dialog.
                selectionDialog.dismiss();
                resetDialog();
            } else {
                // With no items and no level, the dialog stays open and only an informational
                // dialog appears.
                DialogHelper.showInfoDialog(activity, activity.getString(R.string.title_selected_any_damage_level), true);
            }
        }
    };

    private View.OnClickListener centerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without a window the tap changes nothing, including the rollover attribute.
            if (selectionDialog.getWindow() != null) {
                if (!centerToggled) {
                    selectButtons(selectionDialog.getWindow().getDecorView(), centerButton);
                    centerToggled = true;
                    damageLevel = selectionDialog.getContext().getResources().getString(R.string.title_btn_center);
                } else {
                    unselectButtons(selectionDialog.getWindow().getDecorView(), centerButton);
                    centerToggled = false;
                    damageLevel = "";
                }
                // The stored rollover attribute is cleared on every center tap, both when toggling
                // on and when toggling off.
                new VehicularAccidentAuth(activity).clearAttribute(VehicularAccidentAuth.Attribute.rollover.name());
            }
        }
    };

    private View.OnClickListener topClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each area tap builds a new non-cancelable popup from the selection dialog's context.
            // All four area listeners share this layout and differ only in the list and the button
            // passed to setupPopup.
            popupDialog = new Dialog(selectionDialog.getContext());
            popupDialog.setCancelable(false);
            popupDialog.setContentView(R.layout.content_chat_pop_up_select_damage_top);
            if (popupDialog.getWindow() != null) {
                popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            popupDialog.show();
            setupPopup(popupDialog, frontDamages, topButton);
        }
    };

    private View.OnClickListener bottomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            popupDialog = new Dialog(selectionDialog.getContext());
            popupDialog.setCancelable(false);
            popupDialog.setContentView(R.layout.content_chat_pop_up_select_damage_top);
            if (popupDialog.getWindow() != null) {
                popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            popupDialog.show();
            setupPopup(popupDialog, rearDamages, bottomButton);
        }
    };

    private View.OnClickListener sideLeftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            popupDialog = new Dialog(selectionDialog.getContext());
            popupDialog.setCancelable(false);
            popupDialog.setContentView(R.layout.content_chat_pop_up_select_damage_top);
            if (popupDialog.getWindow() != null) {
                popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            popupDialog.show();
            setupPopup(popupDialog, leftDamages, sideLeftButton);
        }
    };

    private View.OnClickListener sideRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            popupDialog = new Dialog(selectionDialog.getContext());
            popupDialog.setCancelable(false);
            popupDialog.setContentView(R.layout.content_chat_pop_up_select_damage_top);
            if (popupDialog.getWindow() != null) {
                popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            popupDialog.show();
            setupPopup(popupDialog, rightDamages, sideRightButton);
        }
    };

    public interface DamageSelectionListener {
        void onDamagesSelected(String damageCodes, String damageLevel);
    }

    /**
     * Non-static inner class whose code serves as the identity in toggleDamage and as the value
     * passed on by collectSelectedDamages. Only the selected flag can change after construction.
     */
    public class DamageItem {
        private int imageResId;
        private String label;
        private String code;
        private boolean selected;

        /**
         * Arguments come in the order code, image, label, selected, which differs from the field
         * order.
         */
        DamageItem(String code, int imageResId, String label, boolean selected) {
            this.imageResId = imageResId;
            this.label = label;
            this.code = code;
            this.selected = selected;
        }

        /**
         * @return code
         */
        public String getCode() {
            return this.code;
        }

        /**
         * @return label
         */
        public String getLabel() {
            return this.label;
        }

        /**
         * @return imageResId
         */
        public int getImageResId() {
            return this.imageResId;
        }

        /**
         * @return selected
         */
        public boolean isSelected() {
            return this.selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Only the item lists are prepared here. No views exist until showDialogAfterDelay eventually
     * calls showDamageDialog and bindViews.
     */
    public DamageSelectionDialog(Activity activity, DamageSelectionListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.frontDamages = createFrontDamages();
        this.rearDamages = createRearDamages();
        this.leftDamages = createLeftDamages();
        this.rightDamages = createRightDamages();
    }

    /**
     * The view serves only as a source of resources. Each button gets the not-selected drawable,
     * white text and a black hint.
     */
    private void unselectButtons(View view, Button... buttons) {
        for (Button button : buttons) {
            button.setBackground(view.getResources().getDrawable(R.drawable.button_damage_not_selected));
            button.setTextColor(view.getResources().getColor(R.color.colorWhite));
            button.setHintTextColor(view.getResources().getColor(R.color.colorBlack));
        }
    }

    /**
     * Returns at the first selected item, and returns false for an empty list.
     */
    private boolean anySelected(List<DamageItem> damages) {
        for (DamageItem damage : damages) {
            if (damage.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The dialog passed in is the popup being closed, which supplies resources through its decor
     * view. If it has no window, the area button is left as it was.
     */
    private void syncButtonState(Dialog dialog, List<DamageItem> damages, Button button) {
        boolean hasDamages = anySelected(damages);
        if (dialog.getWindow() != null) {
            if (hasDamages) {
                selectButtons(dialog.getWindow().getDecorView(), button);
            } else {
                unselectButtons(dialog.getWindow().getDecorView(), button);
            }
        }
    }

    /**
     * Resets every item in all four lists. Only applyRollover calls it, so Done alone leaves the
     * selections in place.
     */
    private void clearSelections() {
        for (int i = 0; i < frontDamages.size(); i++) {
            frontDamages.get(i).setSelected(false);
        }
        for (int i = 0; i < rearDamages.size(); i++) {
            rearDamages.get(i).setSelected(false);
        }
        for (int i = 0; i < leftDamages.size(); i++) {
            leftDamages.get(i).setSelected(false);
        }
        for (int i = 0; i < rightDamages.size(); i++) {
            rightDamages.get(i).setSelected(false);
        }
    }

    private void clearTetoAttribute() {
        new VehicularAccidentAuth(activity).clearAttribute(VehicularAccidentAuth.Attribute.teto.name());
    }

    /**
     * Disables all five area buttons and dims them to half alpha. It then forces the level to the
     * top-damage string and saves the rollover attribute with the radio-rollover string as its
     * value. When the window exists, it also repaints all five buttons as unselected and clears
     * every item selection.
     */
    private void applyRollover() {
        topButton.setEnabled(false);
        centerButton.setEnabled(false);
        bottomButton.setEnabled(false);
        sideLeftButton.setEnabled(false);
        sideRightButton.setEnabled(false);
        topButton.setAlpha(0.5f);
        centerButton.setAlpha(0.5f);
        bottomButton.setAlpha(0.5f);
        sideLeftButton.setAlpha(0.5f);
        sideRightButton.setAlpha(0.5f);
        damageLevel = selectionDialog.getContext().getResources().getString(R.string.title_top_damage);
        new VehicularAccidentAuth(activity).save(VehicularAccidentAuth.Attribute.rollover.name(), selectionDialog.getContext().getResources().getString(R.string.title_radio_rollover));
        if (selectionDialog.getWindow() != null) {
            unselectButtons(selectionDialog.getWindow().getDecorView(), topButton, sideRightButton, centerButton, sideLeftButton, bottomButton);
            clearSelections();
        }
    }

    private void onRolloverChanged(boolean value) {
        if (value) {
            applyRollover();
        } else {
            clearRollover();
        }
    }

    /**
     * Re-enables the buttons at full alpha, empties the level and clears the stored rollover
     * attribute. Item selections wiped by applyRollover are not restored.
     */
    private void clearRollover() {
        topButton.setEnabled(true);
        centerButton.setEnabled(true);
        bottomButton.setEnabled(true);
        sideLeftButton.setEnabled(true);
        sideRightButton.setEnabled(true);
        topButton.setAlpha(1.0f);
        centerButton.setAlpha(1.0f);
        bottomButton.setAlpha(1.0f);
        sideLeftButton.setAlpha(1.0f);
        sideRightButton.setAlpha(1.0f);
        damageLevel = "";
        new VehicularAccidentAuth(activity).clearAttribute(VehicularAccidentAuth.Attribute.rollover.name());
    }

    /**
     * Each code must be unique within its list, because toggleDamage matches items by code. The
     * codes are serialized unchanged, and the rear ones all begin with 4_.
     */
    private List<DamageItem> createRearDamages() {
        List<DamageItem> items = new ArrayList<>();
        items.add(new DamageItem("4_7", R.drawable.parachoque_traseiro, "Para-choque", false));
        items.add(new DamageItem("4_8", R.drawable.lanterna_dir, "Lanterna Direita", false));
        items.add(new DamageItem("4_24", R.drawable.lanterna_esq, "Lanterna Esquerda", false));
        items.add(new DamageItem("4_25", R.drawable.porta_malas, "Porta Malas", false));
        items.add(new DamageItem("4_27", R.drawable.vidro_dir, "Vidros", false));
        return items;
    }

    private List<DamageItem> createFrontDamages() {
        List<DamageItem> items = new ArrayList<>();
        items.add(new DamageItem("1_1", R.drawable.farol_dir, "Farol Direito", false));
        items.add(new DamageItem("1_2", R.drawable.farol_esq, "Farol Esquerdo", false));
        items.add(new DamageItem("1_9", R.drawable.parachoque_dianteiro, "Para-choque", false));
        items.add(new DamageItem("1_10", R.drawable.capo, "Capô", false));
        items.add(new DamageItem("1_15", R.drawable.paralama_dir, "Paralama Direito", false));
        items.add(new DamageItem("1_16", R.drawable.paralama_esq, "Paralama Esquerdo", false));
        items.add(new DamageItem("1_18", R.drawable.radiador, "Radiador", false));
        items.add(new DamageItem("1_26", R.drawable.parabrisa, "Para-brisa", false));
        items.add(new DamageItem("1_29", R.drawable.airbag, "Airbag", false));
        return items;
    }

    private List<DamageItem> createLeftDamages() {
        List<DamageItem> items = new ArrayList<>();
        items.add(new DamageItem("2_3", R.drawable.porta_diant_esq, "Porta Dianteira", false));
        items.add(new DamageItem("2_4", R.drawable.porta_trans_esq, "Porta Traseira", false));
        items.add(new DamageItem("2_11", R.drawable.lateral_tras_esq, "Lateral Traseira", false));
        items.add(new DamageItem("2_12", R.drawable.roda_diant_esq, "Pneu/Roda Dianteira", false));
        items.add(new DamageItem("2_13", R.drawable.roda_trans_esq, "Pneu/Roda Traseira", false));
        items.add(new DamageItem("2_14", R.drawable.retrovisor_esq, "Retrovisor", false));
        items.add(new DamageItem("2_19", R.drawable.vidro_esq, "Vidros", false));
        return items;
    }

    private List<DamageItem> createRightDamages() {
        List<DamageItem> items = new ArrayList<>();
        items.add(new DamageItem("3_5", R.drawable.porta_diant_dir, "Porta Dianteira", false));
        items.add(new DamageItem("3_6", R.drawable.porta_trans_dir, "Porta Traseira", false));
        items.add(new DamageItem("3_20", R.drawable.lateral_tras_dir, "Lateral Traseira", false));
        items.add(new DamageItem("3_21", R.drawable.roda_diant_dir, "Pneu/Roda Dianteira", false));
        items.add(new DamageItem("3_22", R.drawable.roda_trans_dir, "Pneu/Roda Traseira", false));
        items.add(new DamageItem("3_23", R.drawable.retrovisor_dir, "Retrovisor", false));
        items.add(new DamageItem("3_28", R.drawable.vidro_dir, "Vidros", false));
        return items;
    }

    /**
     * Gathers the selected items of every side and serializes them.
     */
    private String collectSelectedDamages() {
        // Items are gathered in the fixed order left, right, front, rear. For example, choosing
        // front 1_1 and left 2_3 yields the 2_3 item first and the 1_1 item second.
        selectedDamages = new ArrayList<>();
        if (leftDamages != null) {
            for (DamageItem item : leftDamages) {
                if (item.isSelected()) {
                    selectedDamages.add(item);
                }
            }
        }
        if (rightDamages != null) {
            for (DamageItem item : rightDamages) {
                if (item.isSelected()) {
                    selectedDamages.add(item);
                }
            }
        }
        if (frontDamages != null) {
            for (DamageItem item : frontDamages) {
                if (item.isSelected()) {
                    selectedDamages.add(item);
                }
            }
        }
        if (frontDamages != null) {
            for (DamageItem item : rearDamages) {
                if (item.isSelected()) {
                    selectedDamages.add(item);
                }
            }
        }
        // The string format is left to FormHelper, and the Done listener compares its result
        // against "[]".
        return FormHelper.serializeDamageTypes(selectedDamages);
    }

    /**
     * This must run after setContentView, since every findViewById result here is dereferenced at
     * once. It wires all seven controls and creates the shared grid adapter.
     */
    private void bindViews(Dialog dialog) {
        topButton = dialog.findViewById(R.id.btn_damage_top);
        centerButton = dialog.findViewById(R.id.btn_damage_center);
        bottomButton = dialog.findViewById(R.id.btn_damage_bottom);
        sideLeftButton = dialog.findViewById(R.id.btn_damage_side_left);
        sideRightButton = dialog.findViewById(R.id.btn_damage_side_right);
        rolloverCheckBox = dialog.findViewById(R.id.checkbox_rollover);
        doneButton = dialog.findViewById(R.id.btn_done_select_damage);
        topButton.setOnClickListener(topClickListener);
        bottomButton.setOnClickListener(bottomClickListener);
        sideLeftButton.setOnClickListener(sideLeftClickListener);
        sideRightButton.setOnClickListener(sideRightClickListener);
        rolloverCheckBox.setOnCheckedChangeListener(rolloverListener);
        centerButton.setOnClickListener(centerClickListener);
        doneButton.setOnClickListener(doneClickListener);
        imageAdapter = new DamageImageAdapter(R.layout.item_image_damage);
    }

    /**
     * The checkbox argument is ignored, and only the new checked state is forwarded.
     */
    private void onRolloverCheckedChanged(CompoundButton checkBox, boolean value) {
        onRolloverChanged(value);
    }

    /**
     * Reads the tapped item from the adapter view and toggles it within the list of the popup that
     * is open.
     */
    private void onDamageItemClick(List ref, AdapterView adapterView, View imgView, int position, long id) {
        DamageItem item = (DamageItem) adapterView.getItemAtPosition(position);
        toggleDamage(item, ref, imageAdapter);
    }

    /**
     * Done and Back behave the same way. Toggles made in the popup are kept either way, so tapping
     * Back after selecting an item still colours the area button as selected.
     */
    private void onPopupDone(Dialog dialog, List dialogRef, Button button, View mView) {
        syncButtonState(dialog, dialogRef, button);
        dialog.dismiss();
        popupDialog = null;
    }

    private void onPopupBack(Dialog dialog, List dialogRef, Button button, View mView) {
        syncButtonState(dialog, dialogRef, button);
        dialog.dismiss();
        popupDialog = null;
    }


    /**
     * The dialog is non-cancelable and is shown only when it has a window. Views are bound in
     * either case.
     */
    private void showDamageDialog(int layoutResID) {
        selectionDialog = new Dialog(activity);
        selectionDialog.setContentView(layoutResID);
        selectionDialog.setCancelable(false);
        if (selectionDialog.getWindow() != null) {
            selectionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            selectionDialog.show();
        }
        bindViews(selectionDialog);
    }

    /**
     * Overwrites the popup view fields on every call. The lambdas capture this call's list and
     * button, so closing the popup syncs the right area button even though the fields are shared.
     */
    private void setupPopup(Dialog dialog, List<DamageItem> list, Button button) {
        popupDoneButton = dialog.findViewById(R.id.btn_done_select_damage);
        popupBackText = dialog.findViewById(R.id.text_back_select_damage);
        imageGrid = dialog.findViewById(R.id.grid_img_damage);
        imageAdapter.setData(dialog.getContext(), list);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener((adapterView, imgView, position, id)
                -> onDamageItemClick(list, adapterView, imgView, position, id));
        popupDoneButton.setOnClickListener(mView -> onPopupDone(dialog, list, button, mView));
        popupBackText.setOnClickListener(mView -> onPopupBack(dialog, list, button, mView));
    }

    private void resetDialog() {
        selectionDialog = null;
    }

    /**
     * The new state is the inverse of the tapped item's flag, and it is applied to each entry
     * whose code matches. The adapter is then told to redraw.
     */
    private void toggleDamage(DamageItem item, List<DamageItem> damages, DamageImageAdapter adapter) {
        for (int i = 0; i < damages.size(); i++) {
            if (damages.get(i).getCode().equals(item.getCode())) {
                if (!item.isSelected()) {
                    damages.get(i).setSelected(true);
                } else {
                    damages.get(i).setSelected(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks a button as selected with the primary background colour and white text and hint, in
     * contrast with unselectButtons.
     */
    private void selectButtons(View view, Button... buttons) {
        for (Button button : buttons) {
            button.setBackgroundColor(view.getResources().getColor(R.color.colorPrimary));
            button.setTextColor(view.getResources().getColor(R.color.colorWhite));
            button.setHintTextColor(view.getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * The dialog appears about 2.8 s after the call unless the activity is finishing or destroyed
     * by then; the 1 s ticks do nothing.
     */
    public void showDialogAfterDelay(int layoutResID) {
        // Each call starts its own timer. Two calls show two dialogs, and the later one overwrites
        // selectionDialog and all the bound view fields.
        new CountDownTimer(2800, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Skips showing a dialog on an activity that is finishing or already destroyed.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                showDamageDialog(layoutResID);
            }
        }.start();
    }
}
