/*
 * Wraps the inflated chat user-message layout, rooted in a RelativeLayout, with six required
 * descendant views: the message text, a CircleImageView avatar and four RelativeLayout containers.
 * Both inflate methods end in bind, which checks the ids in order and is the only caller of the
 * private constructor. An instance therefore exists only when every view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentChatUserMessageBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView chatTxtMessage;

    /**
     * Typed as the CircleImageView library class, so the view under chat_user_avatar must be that
     * class or a subclass, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView chatUserAvatar;

    @NonNull
    public final RelativeLayout chatUserConversation;

    @NonNull
    public final RelativeLayout chatUserSendMessage;

    @NonNull
    public final RelativeLayout rlEdit;

    @NonNull
    public final RelativeLayout userIcon;

    private ContentChatUserMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView chatTxtMessage, @NonNull CircleImageView chatUserAvatar,
            @NonNull RelativeLayout chatUserConversation,
            @NonNull RelativeLayout chatUserSendMessage, @NonNull RelativeLayout rlEdit,
            @NonNull RelativeLayout userIcon) {
        this.rootView = rootView;
        this.chatTxtMessage = chatTxtMessage;
        this.chatUserAvatar = chatUserAvatar;
        this.chatUserConversation = chatUserConversation;
        this.chatUserSendMessage = chatUserSendMessage;
        this.rlEdit = rlEdit;
        this.userIcon = userIcon;
    }

    /**
     * Same object as getRoot, returned as a plain View.
     */
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentChatUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies layout parameters, because the inflater is told not to attach;
     * addView attaches the root afterwards when asked. attachToParent true with a null parent
     * makes addView throw NullPointerException.
     */
    @NonNull
    public static ContentChatUserMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_chat_user_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks chat_txt_message first and user_icon last. With rl_edit missing, the four earlier ids
     * have passed, the message names rl_edit, and user_icon is never looked up.
     */
    @NonNull
    public static ContentChatUserMessageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.chat_txt_message;
            TextView chatTxtMessage = rootView.findViewById(id);
            if (chatTxtMessage == null) {
                break missingId;
            }

            id = R.id.chat_user_avatar;
            CircleImageView chatUserAvatar = rootView.findViewById(id);
            if (chatUserAvatar == null) {
                break missingId;
            }

            id = R.id.chat_user_conversation;
            RelativeLayout chatUserConversation = rootView.findViewById(id);
            if (chatUserConversation == null) {
                break missingId;
            }

            id = R.id.chat_user_send_message;
            RelativeLayout chatUserSendMessage = rootView.findViewById(id);
            if (chatUserSendMessage == null) {
                break missingId;
            }

            id = R.id.rl_edit;
            RelativeLayout rlEdit = rootView.findViewById(id);
            if (rlEdit == null) {
                break missingId;
            }

            id = R.id.user_icon;
            RelativeLayout userIcon = rootView.findViewById(id);
            if (userIcon == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all six lookups succeed, so a root of
            // another class throws ClassCastException here.
            return new ContentChatUserMessageBinding((RelativeLayout) rootView, chatTxtMessage,
                    chatUserAvatar, chatUserConversation, chatUserSendMessage, rlEdit, userIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
