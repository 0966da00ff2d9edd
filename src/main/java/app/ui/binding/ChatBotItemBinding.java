/*
 * Binds the chat message row layout: inflate produces R.layout.support_chat_bot_item and bind
 * collects its avatar image and message text, throwing NullPointerException on the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatBotItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextView tvMessage;

  private ChatBotItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivUserImage, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true the row is added afterwards, so
    // the returned root is the row and not parent, which must then be non-null.
    View root = inflater.inflate(R.layout.support_chat_bot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBotItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar is checked before the message text, so if both are missing the error names
      // R.id.iv_user_image.
      id = R.id.iv_user_image;
      CircleImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ChatBotItemBinding((LinearLayout) rootView, ivUserImage, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
