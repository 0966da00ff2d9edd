/*
 * Shows the chat conversation as a list of PopupContent entries, where each entry's id is also its
 * view type. onCreateViewHolder turns that id into a layout and holder, and onBindViewHolder fills
 * the holder. When the entry at position 0 is a type-100 bot message, its text, with placeholders
 * filled in, is also copied into a separate conversation view. User entries of types 101, 105 and
 * 102 get an edit button: after confirmation the chosen entry goes to OnMessageRemovedListener and
 * the list is cut down. New entries go in at index 0, so index 0 holds the newest message and the
 * loading placeholder.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.ui.chatbot.adapter.viewholders.BaseViewHolder;
import com.torrovio.segurado.ui.chatbot.adapter.viewholders.BlankViewHolder;
import com.torrovio.segurado.ui.chatbot.adapter.viewholders.BotIconViewHolder;
import com.torrovio.segurado.ui.chatbot.adapter.viewholders.BotViewHolder;
import com.torrovio.segurado.ui.chatbot.adapter.viewholders.EmptyViewHolder;
import com.torrovio.segurado.ui.chatbot.adapter.viewholders.ProgressViewHolder;
import com.torrovio.segurado.ui.chatbot.adapter.viewholders.UserImageViewHolder;
import com.torrovio.segurado.ui.chatbot.adapter.viewholders.UserMapViewHolder;
import com.torrovio.segurado.ui.chatbot.adapter.viewholders.UserTextViewHolder;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.ui.chatbot.utils.PopupContent;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.FormHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<PopupContent> messages;
    private OnMessageRemovedListener listener;
    /**
     * Built by both constructors from the application context; handed to every user-message holder
     * and read for the user name in the Welcome text.
     */
    private Auth auth;
    /**
     * Both views are null until onBindViewHolder binds a type-100 bot message at position 0.
     * showMessage relies on them being set by then.
     */
    private RelativeLayout conversationLayout;
    private TextView messageView;
    /**
     * Replaced by a new instance on each replacePlaceholders call, so it always reflects the
     * current stored vehicle data.
     */
    private VehicularAccidentAuth vehicleAuth;
    private ChatCallbacks callbacks;

    /**
     * Starts with a new empty list owned by the adapter.
     */
    public ChatAdapter(Activity activity, OnMessageRemovedListener listener, ChatCallbacks callbacks) {
        this.activity = activity;
        this.messages = new ArrayList<>();
        this.listener = listener;
        this.callbacks = callbacks;
        auth = new Auth(HDIApplication.getAppContext(), true);
    }

    /**
     * Uses the caller's list itself: addMessage and the remove methods change that list in place
     * until deleteMessage swaps in a copy.
     */
    public ChatAdapter(Activity activity, ArrayList<PopupContent> messages, OnMessageRemovedListener listener, ChatCallbacks callbacks) {
        this.activity = activity;
        this.messages = messages;
        this.listener = listener;
        this.callbacks = callbacks;
        auth = new Auth(HDIApplication.getAppContext(), true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here; the other methods use messages directly and expect it
        // to be set.
        return messages != null ? messages.size() : 0;
    }

    public void clearMessages() {
        messages.clear();
    }


    public PopupContent getMessage(int position) {
        return messages.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The stored id drives the view type, so ids such as 100, 101 or 104 pick the holders in
        // onCreateViewHolder. A null entry maps to 0.
        PopupContent content = messages.get(position);
        if (content != null) {
            return content.getId();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PopupContent content = messages.get(position);

        // Entries without a label are not bound. The edit-button wiring below still runs for them.
        if (content.getLabel() != null) {
            ((BaseViewHolder) holder).bind(content);
            // Only the newest entry, and only a type-100 bot message, is echoed into the
            // conversation view. The holder's views are kept for showMessage, and the entry's
            // title is the intent key that picks the placeholder set.
            if (position == 0 && content.getId() == 100 && holder instanceof BotViewHolder) {
                conversationLayout = holder.itemView.findViewById(R.id.chat_bot_conversation);
                messageView = holder.itemView.findViewById(R.id.chat_txt_message);
                String message = replacePlaceholders(content.getLabel(), content.getTitle());
                showMessage(message);
            }
        }

        // user messages (text 101, images 105, map 102) can be edited
        if (content.getId() == 101 && holder instanceof UserTextViewHolder) {
            bindEditButton(holder);
        } else if (content.getId() == 105 && holder instanceof UserImageViewHolder) {
            bindEditButton(holder);
        } else if (content.getId() == 102 && holder instanceof UserMapViewHolder) {
            bindEditButton(holder);
        }

    }

    /**
     * canEdit is read once, when the row is bound, and captured by the click handler. A later
     * change to the stored flag does not reach a row that is already bound. The layout must
     * contain rl_edit.
     */
    private void bindEditButton(RecyclerView.ViewHolder holder) {
        String canEdit;
        VehicularAccidentAuth vehicularAuth = new VehicularAccidentAuth(holder.itemView.getContext());
        canEdit = vehicularAuth.getCanEdit();

        RelativeLayout editButton = holder.itemView.findViewById(R.id.rl_edit);
        editButton.setOnClickListener(view -> {
            showEditDialog(canEdit, holder, view);
        });
    }


    /**
     * A null intent returns an empty string, never the raw message, because a Java switch on a
     * null String would throw. vehicleAuth is refreshed before that check, so it updates even
     * then.
     */
    private String replacePlaceholders(String message, String intent) {

        vehicleAuth = new VehicularAccidentAuth(HDIApplication.getAppContext());

        if (intent == null) return "";


        String newMessage;
        switch (intent) {
            case "Welcome":
                newMessage = message;
                // %smile is replaced only when a user name exists; without one, both placeholders
                // stay in the text.
                if (auth.getUserName() != null) {
                    newMessage = newMessage.replace("%name", FormHelper.firstWord(auth.getUserName()));
                    newMessage = newMessage.replace("%smile", "\uD83D\uDE01");
                }
                return newMessage;
            case "SelectOccurrenceType":
                newMessage = message;
                // Each placeholder is replaced only when its value is non-null; otherwise the
                // literal token is left in the text. %vehicleid must be replaced before %vehicle,
                // because "%vehicle" is a prefix of it. In the other order, "%vehicleid" would
                // become the model followed by "id".
                if (vehicleAuth.getCarPlate() != null)
                    newMessage = newMessage.replace("%vehicleid", vehicleAuth.getCarPlate());

                if (vehicleAuth.getCarModel() != null)
                    newMessage = newMessage.replace("%vehicle", vehicleAuth.getCarModel());

                if (vehicleAuth.getPolicyNumber() != null)
                    newMessage = newMessage.replace("%insurancepolicynumber", vehicleAuth.getPolicyNumber());

                return newMessage;
            case "SelectedTheft":
                newMessage = message.replace("%afraid", new String(Character.toChars(0x1F631)));
                return newMessage;
            // Both intents share the same two replacements.
            case "SelectGarnoTo":
            case "SelectOccurrenceDescription":
                newMessage = message.replace("%thumbsup", new String(Character.toChars(0x1F44D)));
                newMessage = newMessage.replace("%heart", new String(Character.toChars(0x2764)));
                return newMessage;

            case "SelectOtherCity":
                newMessage = message.replace("%blink", new String(Character.toChars(0x1F609)));
                return newMessage;
            default:
                return message;
        }
    }

    /**
     * The dialog appears only when canEdit is null or empty; with any other value, the click does
     * nothing. "Cancelar" just closes the dialog, and "Editar" runs deleteMessage.
     */
    private void showEditDialog(String canEdit, RecyclerView.ViewHolder holder, View view) {
        if(canEdit == null || canEdit.isEmpty()) {
            SweetAlertDialog.OnSweetClickListener clickListenerDelete = dialog -> {
                deleteMessage(holder, dialog);
            };

            SweetAlertDialog.OnSweetClickListener clickListenerDismiss = SweetAlertDialog::dismissWithAnimation;

            DialogHelper.showBlueButtonDialog(activity, activity.getString(R.string.edit_message_bot), "Cancelar", clickListenerDismiss, "Editar", clickListenerDelete, false);
        }
    }

    /**
     * Notifies the listener with the chosen entry, then keeps only the entries after index getAdapterPosition().
     * That entry and every newer one before it are dropped: with five messages and getAdapterPosition() = 2, the
     * new list holds the former entries 3 and 4. The list is replaced by a fresh copy, so a list
     * passed in by a caller stops tracking this adapter.
     */
    private void deleteMessage(RecyclerView.ViewHolder holder, SweetAlertDialog dialog) {
        try {
            listener.onDelete(messages.get(holder.getAdapterPosition()));
            messages = new ArrayList<>(messages.subList(holder.getAdapterPosition()+1, messages.size()));
            // The whole list object was replaced, so a full refresh is used rather than per-item
            // notifications.
            notifyDataSetChanged();
            dialog.dismissWithAnimation();
            // The owner is told only after the list is trimmed and the dialog closed.
            callbacks.onMessageRemoved();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Types 100 and 104 share the bot layout and BotViewHolder; 104 is the loading placeholder
     * that addLoadingIndicator inserts. Only the user-message holders (101, 105, 102) receive
     * auth. Types 192 and 194 both use BlankViewHolder with different car-progress layouts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case 100:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_chat_bot_message,
                        parent, false);
                viewHolder = new BotViewHolder(view);
                break;
            case 101:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_chat_user_message,
                        parent, false);

                viewHolder = new UserTextViewHolder(view, auth);
                break;
            case 105:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_chat_user_message_images,
                        parent, false);

                viewHolder = new UserImageViewHolder(view, auth);
                break;
            case 102:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_chat_user_map,
                        parent, false);

                viewHolder = new UserMapViewHolder(view, auth);
                break;
            case 104:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_chat_bot_message,
                        parent, false);
                viewHolder = new BotViewHolder(view);
                break;
            case 110:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_chat_progress,
                        parent, false);
                viewHolder = new ProgressViewHolder(view);
                break;
            case 192:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_chat_progress_car,
                        parent, false);
                viewHolder = new BlankViewHolder(view);
                break;
            case 194:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_chat_progress_car_error,
                        parent, false);
                viewHolder = new BlankViewHolder(view);
                break;
            case 300:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_chat_personal_assistence,
                        parent, false);
                viewHolder = new BotIconViewHolder(view);
                break;
            case 400:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_chat_progress_success_home_inspection,
                        parent, false);
                viewHolder = new EmptyViewHolder(view);
                break;
            default:
                break;
        }


        return viewHolder;
    }

    /**
     * Receives the entry the user chose to edit, before it and the newer entries are dropped.
     */
    public interface OnMessageRemovedListener {
        void onDelete(PopupContent content);
    }

    /**
     * Called only from onBindViewHolder after both views are captured. It shows the text, then
     * asks the owner to react and scroll to the end.
     */
    private void showMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        conversationLayout.setVisibility(View.VISIBLE);
        messageView.setText(message);
        callbacks.onShowMessage();
        callbacks.onScrollToEnd();
    }

    /**
     * Inserts at index 0, the newest end of the list, and notifies only that slot.
     */
    public void addMessage(PopupContent bundle) {
        messages.add(0, bundle);
        notifyItemInserted(0);
    }

    public ArrayList<PopupContent> getMessages() {
        return this.messages;
    }

    /**
     * Looks only at index 0, where addLoadingIndicator puts the placeholder. On an empty list,
     * ArrayList.get(0) throws IndexOutOfBoundsException.
     */
    public void removeLoadingIndicator() {
        // 104 is the view type of the loading placeholder
        if(messages.get(0).getId() == 104) {
            messages.remove(0);
            notifyItemRemoved(0);
        }
    }

    /**
     * Adds at the oldest end without notifying, so the caller must refresh the view.
     */
    public void appendMessage(PopupContent bundle) {
        messages.add(messages.size(), bundle);
    }

    public void removeFirstMessage() {
        messages.remove(0);
        notifyItemRemoved(0);
    }

    /**
     * Removes in argument order, and each removal shifts later entries down. With [a, b, c, d],
     * removeMessagesAt(1, 2) removes b, leaving [a, c, d], then removes index 2, which is d,
     * leaving [a, c].
     */
    public void removeMessagesAt(int... indexes) {
        for(int index : indexes) {
            messages.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Swaps the list without notifying; the caller must refresh the view.
     */
    public void setMessages(ArrayList<PopupContent> messages) {
        this.messages = messages;
    }

    /**
     * The placeholder is a bare PopupContent whose only setting is id 104, which
     * removeLoadingIndicator later looks for at index 0.
     */
    public void addLoadingIndicator() {
        PopupContent loadingMessage = new PopupContent();
        loadingMessage.setId(104);
        messages.add(0, loadingMessage);
        notifyItemInserted(0);
    }

    /**
     * onShowMessage and onScrollToEnd follow each showMessage; onMessageRemoved follows a
     * completed deleteMessage.
     */
    public interface ChatCallbacks {
        void onScrollToEnd();

        void onMessageRemoved();

        void onShowMessage();
    }


}
