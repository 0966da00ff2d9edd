/*
 * Wraps the views of the activity_cards layout in final typed fields, so callers reach each view
 * without their own lookups. inflate builds the view tree and hands its root to bind. bind finds
 * each required child by id and wraps the front and back card views in their own bindings. It then
 * builds the object, or throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public final class ActivityCardsBinding {
  private final RelativeLayout rootView;

  public final View auxView;

  public final CardBackBinding backCard;

  public final FrameLayout cardFrame;

  public final EasyFlipView flipView;

  public final CardFrontBinding frontCard;

  /**
   * Same object as rootView: bind casts the root for this field instead of looking it up by id.
   */
  public final RelativeLayout cardsLayout;

  public final TextView titleTouchText;

  private ActivityCardsBinding(RelativeLayout rootView, View auxView,
      CardBackBinding backCard, FrameLayout cardFrame,
      EasyFlipView flipView, CardFrontBinding frontCard,
      RelativeLayout cardsLayout, TextView titleTouchText) {
    this.rootView = rootView;
    this.auxView = auxView;
    this.backCard = backCard;
    this.cardFrame = cardFrame;
    this.flipView = flipView;
    this.frontCard = frontCard;
    this.cardsLayout = cardsLayout;
    this.titleTouchText = titleTouchText;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCardsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCardsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so inflate returns the layout's root, not parent, which bind needs;
    // addView attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCardsBinding bind(View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    // Each null breaks out of this block with id still set, so later lookups are skipped and the
    // code below reports that id.
    missingId: {
      id = R.id.aux_view;
      View auxView = rootView.findViewById(id);
      if (auxView == null) {
        break missingId;
      }

      id = R.id.back_card;
      View backCard = rootView.findViewById(id);
      if (backCard == null) {
        break missingId;
      }
      CardBackBinding backCardBinding = CardBackBinding.bind(backCard);

      id = R.id.fl_card;
      FrameLayout cardFrame = rootView.findViewById(id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.flip_view;
      EasyFlipView flipView = rootView.findViewById(id);
      if (flipView == null) {
        break missingId;
      }

      id = R.id.front_card;
      View frontCard = rootView.findViewById(id);
      if (frontCard == null) {
        break missingId;
      }
      CardFrontBinding frontCardBinding = CardFrontBinding.bind(frontCard);

      // Throws ClassCastException here if the root is not a RelativeLayout, before
      // title_touch_card is checked.
      RelativeLayout cardsLayout = (RelativeLayout) rootView;

      id = R.id.title_touch_card;
      TextView titleTouchText = rootView.findViewById(id);
      if (titleTouchText == null) {
        break missingId;
      }

      return new ActivityCardsBinding((RelativeLayout) rootView, auxView, backCardBinding, cardFrame,
          flipView, frontCardBinding, cardsLayout, titleTouchText);
    }
    // For example, a missing fl_card leaves id equal to R.id.fl_card, and the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
