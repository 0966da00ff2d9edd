/*
 * Builds a typed holder for the support chat layout: the send button, the message input, and the
 * input and message containers. Both inflate overloads create the layout and end in bind. bind
 * resolves each view in a fixed order and throws on the first one missing. The holder only stores
 * the references it was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.torrovio.segurado.R;

public final class SupportChatBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton btnSendMessage;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llMessages;

  /**
   * Private; only bind constructs it, after all four lookups have succeeded.
   */
  private SupportChatBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnSendMessage, @NonNull EditText etMessage,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llMessages) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.etMessage = etMessage;
    this.llInput = llInput;
    this.llMessages = llMessages;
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
  public static SupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind.
    View root = inflater.inflate(R.layout.support_chat_layout, parent, false);
    // A true flag is only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Each lookup stores its id before searching, which lets the final lines name the missing
    // view.
    missingId: {
      id = R.id.btn_send_message;
      AppCompatImageButton btnSendMessage = rootView.findViewById(id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_messages;
      LinearLayout llMessages = rootView.findViewById(id);
      if (llMessages == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type fails the cast with
      // ClassCastException.
      return new SupportChatBinding((RelativeLayout) rootView, btnSendMessage, etMessage, llInput,
          llMessages);
    }
    // If btn_send_message and et_message are found but ll_input is not, the message names ll_input
    // and ll_messages is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
