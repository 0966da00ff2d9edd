/*
 * Fills SupportChatView's annotated fields from a source view, which is the view itself by
 * default. It also sets a debouncing click listener on the send button that calls sendMessage.
 * unbind nulls the fields and removes that listener. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.torrovio.segurado.utils.general;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class SupportChatView_ViewBinding implements Unbinder {
  private SupportChatView target;

  private View sendMessageView;

  public SupportChatView_ViewBinding(SupportChatView target) {
    this(target, target);
  }

  public SupportChatView_ViewBinding(final SupportChatView target, View source) {
    this.target = target;

    target.llMessages = Utils.findRequiredViewAsType(source, R.id.ll_messages, "field 'llMessages'", LinearLayout.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    // The button is looked up once as a plain View so it can be both cast into the field and kept
    // for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage' and method 'sendMessage'");
    target.btnSendMessage = Utils.castView(view, R.id.btn_send_message, "field 'btnSendMessage'", AppCompatImageButton.class);
    // Kept separately so unbind can still remove the listener after the btnSendMessage field is
    // nulled.
    sendMessageView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap calls sendMessage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendMessage();
      }
    });
  }

  @Override
  public void unbind() {
    SupportChatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMessages = null;
    target.llInput = null;
    target.etMessage = null;
    target.btnSendMessage = null;

    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
  }
}
