/*
 * Binds activity_support_chat: a LinearLayout root with a SupportChatView, several TextViews, an
 * ImageView and a toolbar. The toolbar is found as a plain View and handed to ToolbarBinding.bind,
 * so this binding holds a nested binding for that subtree rather than the toolbar view itself.
 * inflate inflates the layout and calls bind, which needs every listed id to be present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.SupportChatView;

public final class SupportChatBinding2 {
  private final LinearLayout rootView;

  public final ImageView carImage;

  public final SupportChatView supportChatView;

  /**
   * Built from the toolBar view during bind; the toolbar's own views are reached through it.
   */
  public final ToolbarBinding toolbarBinding;

  public final TextView plateText;

  public final TextView sinisterText;

  public final TextView sinisterNumberText;

  public final TextView subjectText;

  private SupportChatBinding2(LinearLayout rootView, ImageView carImage,
      SupportChatView supportChatView, ToolbarBinding toolbarBinding, TextView plateText,
      TextView sinisterText, TextView sinisterNumberText, TextView subjectText) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.supportChatView = supportChatView;
    this.toolbarBinding = toolbarBinding;
    this.plateText = plateText;
    this.sinisterText = sinisterText;
    this.sinisterNumberText = sinisterNumberText;
    this.subjectText = subjectText;
  }

  /**
   * Lookups run in order and stop at the first missing id. ToolbarBinding.bind runs as soon as
   * toolBar is found, so it has already been called when a later id such as tv_car_plate turns out
   * to be missing.
   */
  public static SupportChatBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_car;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.support_chat;
      SupportChatView supportChatView = rootView.findViewById(id);
      if (supportChatView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Typed only as View, since it is passed on to ToolbarBinding.bind rather than stored.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolBar);

      id = R.id.tv_car_plate;
      TextView plateText = rootView.findViewById(id);
      if (plateText == null) {
        break missingId;
      }

      id = R.id.tv_sinister;
      TextView sinisterText = rootView.findViewById(id);
      if (sinisterText == null) {
        break missingId;
      }

      id = R.id.tv_sinister_number;
      TextView sinisterNumberText = rootView.findViewById(id);
      if (sinisterNumberText == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView subjectText = rootView.findViewById(id);
      if (subjectText == null) {
        break missingId;
      }

      return new SupportChatBinding2((LinearLayout) rootView, carImage, supportChatView, toolbarBinding, plateText, sinisterText, sinisterNumberText, subjectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SupportChatBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only. The root is added to it after inflation when
   * attachToParent is true, which requires a non-null parent.
   */
  public static SupportChatBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_support_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }
}
