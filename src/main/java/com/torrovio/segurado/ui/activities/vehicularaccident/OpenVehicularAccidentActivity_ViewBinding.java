/*
 * Fills the chat-screen fields of an OpenVehicularAccidentActivity with views found by resource
 * id, and later clears them. The one-argument constructor searches the activity's window decor
 * view, while the two-argument one searches any given root, so the layout must already be inflated
 * there. Each lookup goes through ButterKnife's Utils, which throws an exception naming the field
 * when an id is absent or the view has another type. A layout change that drops or retypes one of
 * these ids therefore breaks construction. unbind releases every field and can run only once.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class OpenVehicularAccidentActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that is how a repeated unbind
     * is detected.
     */
    private OpenVehicularAccidentActivity target;

    public OpenVehicularAccidentActivity_ViewBinding(OpenVehicularAccidentActivity target) {
        // Uses the whole window as the search root, so setContentView must have run before this
        // constructor or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public OpenVehicularAccidentActivity_ViewBinding(OpenVehicularAccidentActivity target, View source) {
        this.target = target;

        // The quoted string only labels the field in the exception thrown when the id is missing
        // or the view cannot be cast to the given class.
        target.recyclerView =  Utils.findRequiredViewAsType(source, R.id.chat_recycle_view, "field 'recyclerView'", RecyclerView.class);
        target.editMessage =   Utils.findRequiredViewAsType(source, R.id.chat_edit_user_message, "field 'editMessage'", EditText.class);
        target.characterCountLayout = Utils.findRequiredViewAsType(source, R.id.edittext_count_layout, "field 'characterCountLayout'", LinearLayout.class);
        target.characterCountEditText = Utils.findRequiredViewAsType(source, R.id.textview_character_count, "field 'characterCountEditText'", TextView.class);
        target.editTextLayout = Utils.findRequiredViewAsType(source, R.id.edittext_layout, "field 'editTextLayout'", LinearLayout.class);
        target.twoButtonsLayout = Utils.findRequiredViewAsType(source, R.id.chat_two_buttons_layout, "field 'twoButtonsLayout'", LinearLayout.class);
        target.firstButton =  Utils.findRequiredViewAsType(source, R.id.chat_btn_agreement, "field 'firstButton'", Button.class);
        target.secondButton =  Utils.findRequiredViewAsType(source, R.id.chat_btn_disagreement, "field 'secondButton'", Button.class);
        target.singleButtonLayout =  Utils.findRequiredViewAsType(source, R.id.chat_single_button_layout,"field 'singleButtonLayout'", LinearLayout.class);
        target.singleButton =  Utils.findRequiredViewAsType(source, R.id.chat_single_btn, "field 'singleButton'", Button.class);
        target.autoCompleteLayout =  Utils.findRequiredViewAsType(source, R.id.chat_autocomplete_layout, "field 'autoCompleteLayout'", RelativeLayout.class);
        target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.chat_autocomplete_text, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
        target.choiceListLayout =  Utils.findRequiredViewAsType(source, R.id.chat_list_layout, "field 'choiceListLayout'", LinearLayout.class);
        target.itemListView =  Utils.findRequiredViewAsType(source, R.id.chat_list_item, "field 'itemListView'", ListView.class);
        target.autoCompleteAddress =  Utils.findRequiredViewAsType(source, R.id.chat_autocomplete_address, "field 'autoCompleteAddress'", AutoCompleteTextView.class);
        target.layoutAutoCompleteAddress = Utils.findRequiredViewAsType(source, R.id.chat_autocomplete_layout_address, "field 'layoutAutoCompleteAddress'", RelativeLayout.class);
        // iconSend is cast to AppCompatImageButton while the record icons are cast to ImageView,
        // so the layout must declare matching view types for these ids.
        target.iconSend = Utils.findRequiredViewAsType(source, R.id.chat_btn_send_message, "field 'iconSend'", AppCompatImageButton.class);
        target.iconRecord = Utils.findRequiredViewAsType(source, R.id.chat_btn_record_message, "field 'iconRecord'", ImageView.class);
        target.iconRecordAutoComplete = Utils.findRequiredViewAsType(source, R.id.icon_record_auto_complete, "field 'iconRecordAutoComplete'", ImageView.class);
        target.iconRecordAutoCompleteAddress = Utils.findRequiredViewAsType(source, R.id.icon_record_auto_complete_address, "field 'iconRecordAutoCompleteAddress'", ImageView.class);
        target.layoutDots =  Utils.findRequiredViewAsType(source, R.id.layout_dots ,"field 'layoutDots'", RelativeLayout.class);
        target.layoutChatBot = Utils.findRequiredViewAsType(source, R.id.layout_chat, "field 'layoutChatBot'", RelativeLayout.class);
        // Both progress views are fetched with findRequiredView, which checks presence but does no
        // cast, so any View subclass in the layout is accepted here.
        target.progressBarAddressCorp = Utils.findRequiredView(source, R.id.progressAddress, "field 'progressBarAddressCorp'");
        target.progressBarEditText =  Utils.findRequiredView(source, R.id.progressEditText, "field 'progressBarEditText'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.relative_layout_progress, "field 'layoutProgress'", RelativeLayout.class);
        // Also bound as a plain View: only its presence under source is enforced.
        target.viewDisableEdit = Utils.findRequiredView(source, R.id.view_block_edit,"field 'viewDisableEdit'");
    }

    @Override
    public void unbind() {
        // Copied to a local first so the fields can still be cleared after the shared reference is
        // dropped.
        OpenVehicularAccidentActivity target = this.target;
        // A second unbind finds target null and fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's hold on the view tree, so these views can be
        // collected even while the activity object is still referenced.
        target.recyclerView = null;
        target.editMessage = null;
        target.characterCountLayout = null;
        target.characterCountEditText = null;
        target.editTextLayout = null;
        target.twoButtonsLayout = null;
        target.firstButton = null;
        target.secondButton = null;
        target.singleButtonLayout = null;
        target.singleButton = null;
        target.autoCompleteLayout = null;
        target.autoCompleteTextView = null;
        target.choiceListLayout = null;
        target.itemListView = null;
        target.autoCompleteAddress = null;
        target.layoutAutoCompleteAddress = null;
        target.iconSend = null;
        target.iconRecord = null;
        target.iconRecordAutoComplete = null;
        target.iconRecordAutoCompleteAddress = null;
        target.layoutDots = null;
        target.layoutChatBot = null;
        target.progressBarAddressCorp = null;
        target.progressBarEditText = null;
        target.toolbar = null;
        target.layoutProgress = null;
        target.viewDisableEdit = null;
    }
}
