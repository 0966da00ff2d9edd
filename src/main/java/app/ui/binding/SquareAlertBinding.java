/*
 * Binds layout_square_alert, whose LinearLayout root holds title and message texts, two buttons
 * and a buttons layout. inflate inflates the layout and hands it to bind. bind requires all five
 * child ids and also exposes the root itself as rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class SquareAlertBinding {
  private final LinearLayout rootView;

  public final Button negativeButton;

  public final Button positiveButton;

  public final LinearLayout buttonsLayout;

  /**
   * The same object as the private rootView: bind fills it by casting the root, not by an id
   * lookup.
   */
  public final LinearLayout rootLayout;

  public final TextView messageText;

  public final TextView titleText;

  private SquareAlertBinding(LinearLayout rootView, Button negativeButton, Button positiveButton,
      LinearLayout buttonsLayout, LinearLayout rootLayout, TextView messageText,
      TextView titleText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.buttonsLayout = buttonsLayout;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  public static SquareAlertBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_negative_pop_up;
      Button negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btn_positive_pop_up;
      Button positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // Cast mid-sequence with no null check. A root that is not a LinearLayout throws
      // ClassCastException after the buttons are found but before the text views are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txt_msg_pop_up;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.txt_title_pop_up;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new SquareAlertBinding((LinearLayout) rootView, negativeButton, positiveButton,
          buttonsLayout, rootLayout, messageText, titleText);
    }
    // Reached only via a break, so id holds the first missing view, such as txt_msg_pop_up when
    // the message text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SquareAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflated unattached. attachToParent only decides whether the root is added to parent
   * afterwards, and parent must be non-null when it is.
   */
  public static SquareAlertBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_square_alert, parent, false);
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
