/*
 * Binds the three views of the content_chat_adapter_list layout, two images and a title text, into
 * final typed fields. inflate builds the view tree and passes its root to bind, which resolves
 * each id in turn and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class ContentChatAdapterListBinding {
  private final RelativeLayout rootView;

  public final ImageView chatImage;

  public final ImageView selectedIcon;

  public final TextView titleText;

  private ContentChatAdapterListBinding(RelativeLayout rootView,
      ImageView chatImage, ImageView selectedIcon, TextView titleText) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.selectedIcon = selectedIcon;
    this.titleText = titleText;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ContentChatAdapterListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentChatAdapterListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent, which bind requires;
    // a true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_chat_adapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentChatAdapterListBinding bind(View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    // The first lookup that returns null exits this block with id still holding it, so the code
    // below builds the error message.
    missingId: {
      id = R.id.im_list_chat;
      ImageView chatImage = rootView.findViewById(id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.list_chat_item_selected;
      ImageView selectedIcon = rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.list_chat_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // ClassCastException here if the root of content_chat_adapter_list is not a RelativeLayout.
      return new ContentChatAdapterListBinding((RelativeLayout) rootView, chatImage, selectedIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
