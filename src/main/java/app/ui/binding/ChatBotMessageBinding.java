/*
 * Builds a typed holder for the chat bot message layout, so callers reach its avatar, its two
 * containers and its text view through fields instead of lookups. Either inflate overload creates
 * the layout and hands it to bind, and bind can also take a view inflated elsewhere. bind must
 * find every view or it throws, so a built instance never holds a null field.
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

public final class ChatBotMessageBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView chatBotAvatar;

  @NonNull
  public final RelativeLayout chatBotConversation;

  @NonNull
  public final RelativeLayout chatBotMessage;

  @NonNull
  public final TextView chatTxtMessage;

  /**
   * Private, so instances only come from bind after all four child views were found.
   */
  private ChatBotMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView chatBotAvatar, @NonNull RelativeLayout chatBotConversation,
      @NonNull RelativeLayout chatBotMessage, @NonNull TextView chatTxtMessage) {
    this.rootView = rootView;
    this.chatBotAvatar = chatBotAvatar;
    this.chatBotConversation = chatBotConversation;
    this.chatBotMessage = chatBotMessage;
    this.chatTxtMessage = chatTxtMessage;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBotMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, and bind always receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.content_chat_bot_message, parent, false);
    // A true attachToParent requires a non-null parent, since the inflate overload with no parent
    // passes null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBotMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.chat_bot_avatar;
      CircleImageView chatBotAvatar = rootView.findViewById(id);
      if (chatBotAvatar == null) {
        break missingId;
      }

      id = R.id.chat_bot_conversation;
      RelativeLayout chatBotConversation = rootView.findViewById(id);
      if (chatBotConversation == null) {
        break missingId;
      }

      id = R.id.chat_bot_message;
      RelativeLayout chatBotMessage = rootView.findViewById(id);
      if (chatBotMessage == null) {
        break missingId;
      }

      id = R.id.chat_txt_message;
      TextView chatTxtMessage = rootView.findViewById(id);
      if (chatTxtMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException, even after every lookup has succeeded.
      return new ChatBotMessageBinding((RelativeLayout) rootView, chatBotAvatar,
          chatBotConversation, chatBotMessage, chatTxtMessage);
    }
    // id still holds the value set just before the break. If chat_bot_avatar is found but
    // chat_bot_conversation is not, the message names chat_bot_conversation and the later views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
