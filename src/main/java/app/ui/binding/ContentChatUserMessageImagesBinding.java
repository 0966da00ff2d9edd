/*
 * Gives typed access to the views of the content_chat_user_message_images layout: a message text,
 * a circular avatar, a RecyclerView of images and five RelativeLayout areas. inflate creates the
 * tree and hands its root to bind. bind looks up eight ids in order and either builds the binding
 * or throws with the name of the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrovio.segurado.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentChatUserMessageImagesBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout conversationLayout;

  public final RecyclerView damageImagesList;

  public final RelativeLayout editLayout;

  public final TextView messageText;

  public final RelativeLayout messageLayout;

  public final RelativeLayout sendMessageLayout;

  public final RelativeLayout userIconLayout;

  /**
   * Typed as CircleImageView from the de.hdodenhof library; the view with id chat_user_avatar must
   * be of that class or the cast in bind fails.
   */
  public final CircleImageView userAvatar;

  private ContentChatUserMessageImagesBinding(RelativeLayout rootView,
      RelativeLayout conversationLayout, RecyclerView damageImagesList,
      RelativeLayout editLayout, TextView messageText,
      RelativeLayout messageLayout, RelativeLayout sendMessageLayout,
      RelativeLayout userIconLayout, CircleImageView userAvatar) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.damageImagesList = damageImagesList;
    this.editLayout = editLayout;
    this.messageText = messageText;
    this.messageLayout = messageLayout;
    this.sendMessageLayout = sendMessageLayout;
    this.userIconLayout = userIconLayout;
    this.userAvatar = userAvatar;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ContentChatUserMessageImagesBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the inflated root is left unattached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ContentChatUserMessageImagesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so inflate returns the layout root, not parent, which bind needs.
    // Attaching, if asked, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.content_chat_user_message_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentChatUserMessageImagesBinding bind(View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    // Lookups go in the order below, not field order; the first null breaks out with id still set,
    // so later ids are never checked.
    missingId: {
      id = R.id.chat_txt_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.chat_user_avatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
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

      id = R.id.layout_message;
      RelativeLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.recycle_grid_img_damage;
      RecyclerView damageImagesList = rootView.findViewById(id);
      if (damageImagesList == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RelativeLayout userIconLayout = rootView.findViewById(id);
      if (userIconLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ContentChatUserMessageImagesBinding((RelativeLayout) rootView, conversationLayout,
          damageImagesList, editLayout, messageText, messageLayout, sendMessageLayout,
          userIconLayout, userAvatar);
    }
    // If recycle_grid_img_damage is absent, id still equals R.id.recycle_grid_img_damage here and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
