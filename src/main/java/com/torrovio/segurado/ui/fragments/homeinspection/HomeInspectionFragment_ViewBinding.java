/*
 * Connects a HomeInspectionFragment to the views of its inflated layout and later releases them.
 * The constructor looks up sixteen views by resource id under the given root and stores each one
 * in the matching fragment field, so those fields are usable as soon as construction returns.
 * unbind sets every one of them back to null. Each instance binds one fragment and may be unbound
 * once, since a second unbind throws.
 */
package com.torrovio.segurado.ui.fragments.homeinspection;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class HomeInspectionFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this instance filled. unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private HomeInspectionFragment target;

    /**
     * source must be the root that holds every id below. If a view is absent or of another type,
     * the lookup fails with an error carrying the quoted field description, and fields assigned
     * before it keep their values.
     */
    public HomeInspectionFragment_ViewBinding(HomeInspectionFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_recycle_view, "field 'recyclerView'", RecyclerView.class);
        target.editMessage = Utils.findRequiredViewAsType(source, R.id.chat_edit_user_message, "field 'editMessage'", EditText.class);
        target.editTextLayout = Utils.findRequiredViewAsType(source, R.id.edittext_layout, "field 'editTextLayout'", LinearLayout.class);
        target.twoButtonsLayout = Utils.findRequiredViewAsType(source, R.id.chat_two_buttons_layout, "field 'twoButtonsLayout'", LinearLayout.class);
        target.agreementButton = Utils.findRequiredViewAsType(source, R.id.chat_btn_agreement, "field 'agreementButton'", Button.class);
        target.disagreementButton = Utils.findRequiredViewAsType(source, R.id.chat_btn_disagreement, "field 'disagreementButton'", Button.class);
        target.singleButtonLayout = Utils.findRequiredViewAsType(source, R.id.chat_single_button_layout, "field 'singleButtonLayout'", LinearLayout.class);
        target.singleButton = Utils.findRequiredViewAsType(source, R.id.chat_single_btn, "field 'singleButton'", Button.class);
        target.autoCompleteLayout = Utils.findRequiredViewAsType(source, R.id.chat_autocomplete_layout, "field 'autoCompleteLayout'", RelativeLayout.class);
        target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.chat_autocomplete_text, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
        target.choiceListLayout = Utils.findRequiredViewAsType(source, R.id.chat_list_layout, "field 'choiceListLayout'", LinearLayout.class);
        target.itemListView = Utils.findRequiredViewAsType(source, R.id.chat_list_item, "field 'itemListView'", ListView.class);
        target.iconSend = Utils.findRequiredViewAsType(source, R.id.chat_btn_send_message, "field 'iconSend'", AppCompatImageButton.class);
        target.layoutDots = Utils.findRequiredViewAsType(source, R.id.layout_dots, "field 'layoutDots'", RelativeLayout.class);
        target.iconRecord = Utils.findRequiredViewAsType(source, R.id.chat_btn_record_message, "field 'iconRecord'", ImageView.class);
        target.layoutProgressHomeInspection = Utils.findRequiredViewAsType(source, R.id.relative_layout_progress_home_inspection, "field 'layoutProgressHomeInspection'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copied to a local because the stored reference is cleared on the next lines, before the
        // fragment's fields are nulled through this copy.
        HomeInspectionFragment target = this.target;
        if (target == null) {
            // Reached when unbind runs a second time on the same instance.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first marks this binding as spent and stops it holding the
        // fragment. Nulling the fragment's fields afterwards drops its references to the old
        // views.
        this.target = null;
        target.recyclerView = null;
        target.editMessage = null;
        target.editTextLayout = null;
        target.twoButtonsLayout = null;
        target.agreementButton = null;
        target.disagreementButton = null;
        target.singleButtonLayout = null;
        target.singleButton = null;
        target.autoCompleteLayout = null;
        target.autoCompleteTextView = null;
        target.choiceListLayout = null;
        target.itemListView = null;
        target.iconSend = null;
        target.layoutDots = null;
        target.iconRecord = null;
        target.layoutProgressHomeInspection = null;
    }
}
