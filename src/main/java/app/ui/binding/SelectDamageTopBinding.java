/*
 * Wraps the top-view damage selection layout: a RelativeLayout root with a done Button, a GridView
 * and two TextViews. inflate turns R.layout.content_chat_pop_up_select_damage_top into a view and
 * passes it to bind, which resolves the four children in order and throws naming the first missing
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class SelectDamageTopBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button doneSelectDamageButton;

  @NonNull
  public final GridView damageImageGrid;

  @NonNull
  public final TextView backSelectDamageText;

  @NonNull
  public final TextView damageSubtitleText;

  private SelectDamageTopBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button doneSelectDamageButton, @NonNull GridView damageImageGrid,
      @NonNull TextView backSelectDamageText, @NonNull TextView damageSubtitleText) {
    this.rootLayout = rootLayout;
    this.doneSelectDamageButton = doneSelectDamageButton;
    this.damageImageGrid = damageImageGrid;
    this.backSelectDamageText = backSelectDamageText;
    this.damageSubtitleText = damageSubtitleText;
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
  public static SelectDamageTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with parent.addView
   * after inflating without attaching.
   */
  @NonNull
  public static SelectDamageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_chat_pop_up_select_damage_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDamageTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Shares its id with the done Button in SelectDamagePopupBinding; the lookup only searches
      // this rootView's subtree, so it finds the one in this layout.
      id = R.id.btn_done_select_damage;
      Button doneSelectDamageButton = rootView.findViewById(id);
      if (doneSelectDamageButton == null) {
        break missingId;
      }

      // The GridView is only located here; its adapter and items are left to the code that holds
      // the binding.
      id = R.id.grid_img_damage;
      GridView damageImageGrid = rootView.findViewById(id);
      if (damageImageGrid == null) {
        break missingId;
      }

      id = R.id.text_back_select_damage;
      TextView backSelectDamageText = rootView.findViewById(id);
      if (backSelectDamageText == null) {
        break missingId;
      }

      id = R.id.text_damage_subtitle;
      TextView damageSubtitleText = rootView.findViewById(id);
      if (damageSubtitleText == null) {
        break missingId;
      }

      // backSelectDamageText and damageSubtitleText are both TextViews, so their positions must
      // match the constructor or the fields would be swapped silently.
      return new SelectDamageTopBinding((RelativeLayout) rootView, doneSelectDamageButton,
          damageImageGrid, backSelectDamageText, damageSubtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
