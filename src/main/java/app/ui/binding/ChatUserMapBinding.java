/*
 * Gives typed access to the views of content_chat_user_map: a message TextView, a CircleImageView
 * avatar, a map ImageView and several RelativeLayouts. inflate inflates that layout and passes it
 * to bind. bind finds each child by id under the root, treats the root as a RelativeLayout, and
 * stores it both as rootView and as rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatUserMapBinding {
  private final RelativeLayout rootView;

  public final TextView messageText;

  public final CircleImageView avatarImage;

  public final RelativeLayout conversationLayout;

  public final RelativeLayout sendMessageLayout;

  public final ImageView mapImage;

  public final RelativeLayout rootLayout;

  public final RelativeLayout editLayout;

  private ChatUserMapBinding(RelativeLayout rootView, TextView messageText,
      CircleImageView avatarImage, RelativeLayout conversationLayout,
      RelativeLayout sendMessageLayout, ImageView mapImage, RelativeLayout rootLayout,
      RelativeLayout editLayout) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.avatarImage = avatarImage;
    this.conversationLayout = conversationLayout;
    this.sendMessageLayout = sendMessageLayout;
    this.mapImage = mapImage;
    this.rootLayout = rootLayout;
    this.editLayout = editLayout;
  }

  /**
   * Each step records its id before the lookup. The first null result breaks out of the labeled
   * block, so the exception names that id and no binding is built from a partial tree.
   */
  public static ChatUserMapBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chat_txt_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.chat_user_avatar;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.chat_user_conversation;
      RelativeLayout conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.chat_user_send_message;
      RelativeLayout sendMessageLayout = rootView.findViewById(id);
      if (sendMessageLayout == null) {
        break missingId;
      }

      id = R.id.image_map_location;
      ImageView mapImage = rootView.findViewById(id);
      if (mapImage == null) {
        break missingId;
      }

      // This step needs no lookup, so it cannot reach the missing-view path. A root that is not a
      // RelativeLayout fails here with ClassCastException, before rl_edit is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_edit;
      RelativeLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      return new ChatUserMapBinding((RelativeLayout) rootView, messageText, avatarImage, conversationLayout, sendMessageLayout, mapImage, rootLayout, editLayout);
    }
    // Only reached through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChatUserMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, with parent used only for layout params. When
   * attachToParent is true the root is added afterwards, which needs a non-null parent.
   */
  public static ChatUserMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_chat_user_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return getRootView();
  }

  public RelativeLayout getRootView() {
    return rootView;
  }
}
