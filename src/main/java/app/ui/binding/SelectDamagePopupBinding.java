/*
 * Wraps the damage selection popup layout: a RelativeLayout root with five damage Buttons, a done
 * Button, a rollover CheckBox, a car ImageView and a RelativeLayout of buttons. inflate turns
 * R.layout.content_chat_pop_up_select_damage into a view and passes it to bind. bind resolves the
 * nine children in a fixed order and throws naming the first missing one; otherwise it builds an
 * immutable binding through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class SelectDamagePopupBinding {
  /**
   * Popup root returned by getRoot; getRootView returns the same object typed as View.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button bottomDamageButton;

  @NonNull
  public final Button centerDamageButton;

  @NonNull
  public final ImageView carTopImage;

  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final CheckBox rolloverCheckBox;

  @NonNull
  public final Button doneSelectDamageButton;

  @NonNull
  public final Button sideLeftDamageButton;

  @NonNull
  public final Button sideRightDamageButton;

  @NonNull
  public final Button topDamageButton;

  /**
   * Parameter order differs from field declaration order: the five damage Buttons and the done
   * Button come first, then the CheckBox, ImageView and layout. Six parameters are Buttons, so the
   * call in bind must match this order by position.
   */
  private SelectDamagePopupBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button bottomDamageButton, @NonNull Button centerDamageButton,
      @NonNull Button sideLeftDamageButton, @NonNull Button sideRightDamageButton,
      @NonNull Button topDamageButton, @NonNull Button doneSelectDamageButton,
      @NonNull CheckBox rolloverCheckBox, @NonNull ImageView carTopImage,
      @NonNull RelativeLayout buttonsLayout) {
    this.rootLayout = rootLayout;
    this.bottomDamageButton = bottomDamageButton;
    this.centerDamageButton = centerDamageButton;
    this.sideLeftDamageButton = sideLeftDamageButton;
    this.sideRightDamageButton = sideRightDamageButton;
    this.topDamageButton = topDamageButton;
    this.doneSelectDamageButton = doneSelectDamageButton;
    this.rolloverCheckBox = rolloverCheckBox;
    this.carTopImage = carTopImage;
    this.buttonsLayout = buttonsLayout;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SelectDamagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; a true attachToParent adds the root by hand and needs a
   * non-null parent.
   */
  @NonNull
  public static SelectDamagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_chat_pop_up_select_damage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast for the root field after all lookups
   * succeed.
   */
  @NonNull
  public static SelectDamagePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.btn_damage_bottom;
      Button bottomDamageButton = rootView.findViewById(id);
      if (bottomDamageButton == null) {
        break missingId;
      }

      id = R.id.btn_damage_center;
      Button centerDamageButton = rootView.findViewById(id);
      if (centerDamageButton == null) {
        break missingId;
      }

      id = R.id.btn_damage_side_left;
      Button sideLeftDamageButton = rootView.findViewById(id);
      if (sideLeftDamageButton == null) {
        break missingId;
      }

      id = R.id.btn_damage_side_right;
      Button sideRightDamageButton = rootView.findViewById(id);
      if (sideRightDamageButton == null) {
        break missingId;
      }

      id = R.id.btn_damage_top;
      Button topDamageButton = rootView.findViewById(id);
      if (topDamageButton == null) {
        break missingId;
      }

      // R.id.btn_done_select_damage is also looked up by SelectDamageTopBinding. Each search is
      // limited to its own rootView subtree, so neither binding picks up the other's button unless
      // one layout is nested in the other.
      id = R.id.btn_done_select_damage;
      Button doneSelectDamageButton = rootView.findViewById(id);
      if (doneSelectDamageButton == null) {
        break missingId;
      }

      id = R.id.checkbox_rollover;
      CheckBox rolloverCheckBox = rootView.findViewById(id);
      if (rolloverCheckBox == null) {
        break missingId;
      }

      id = R.id.img_car_top;
      ImageView carTopImage = rootView.findViewById(id);
      if (carTopImage == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      RelativeLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // Same order as the constructor parameters, not the field declarations.
      return new SelectDamagePopupBinding((RelativeLayout) rootView, bottomDamageButton,
          centerDamageButton, sideLeftDamageButton, sideRightDamageButton, topDamageButton,
          doneSelectDamageButton, rolloverCheckBox, carTopImage, buttonsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
