/*
 * Binds a small layout whose root is a LinearLayout to a circular image view and a text view.
 * inflate inflates it detached, optionally adds it to a parent, and calls bind. bind builds an
 * instance only if both views are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrovio.segurado.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SupportChatUserItemBinding implements ViewBinding {
  /**
   * Root view cast from the view passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextView tvMessage;

  private SupportChatUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivUserImage, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportChatUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportChatUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_chat_user_item, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportChatUserItemBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // With only two lookups, the failure exit reports whichever of iv_user_image or tv_message
    // came back null first.
    missingId: {
      id = R.id.iv_user_image;
      CircleImageView ivUserImage = (CircleImageView) rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new SupportChatUserItemBinding((LinearLayout) rootView, ivUserImage, tvMessage);
    }
    // Example: if tv_message is missing, id holds R.id.tv_message and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
