/*
 * Binds content_chat_pop_up_lavel_water, a RelativeLayout-rooted layout with a button and an
 * image. It also has a RadioGroup with three RadioButtons and three parallel sets of containers,
 * descriptions and titles numbered one to three. inflate builds the layout and calls bind, which
 * resolves all sixteen child IDs under the root in a fixed order and only then builds the binding
 * through the private constructor. Nothing here links the numbered sets together or selects a
 * radio button; the binding only holds references for the code that uses the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class WaterLevelPopUpBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLevelWater;

  @NonNull
  public final ImageView imageLevel;

  /**
   * layoutGroup1 to layoutGroup3 are separate fields with no array or list over them, so code that
   * handles the levels by index must pick the field itself.
   */
  @NonNull
  public final RelativeLayout layoutGroup1;

  @NonNull
  public final RelativeLayout layoutGroup2;

  @NonNull
  public final RelativeLayout layoutGroup3;

  @NonNull
  public final TextView tvLevelDescription1;

  @NonNull
  public final TextView tvLevelDescription2;

  @NonNull
  public final TextView tvLevelDescription3;

  /**
   * bind only checks that radio_group_level exists; it does not check that the three radio buttons
   * below are children of it.
   */
  @NonNull
  public final RadioGroup radioGroupLevel;

  @NonNull
  public final RadioButton radioLevel1;

  @NonNull
  public final RadioButton radioLevel2;

  @NonNull
  public final RadioButton radioLevel3;

  @NonNull
  public final TextView tvTitleLevelWater;

  /**
   * Unlike its two siblings, this first title has no numeric suffix: it is bound to
   * R.id.title_name_level, the others to title_name_level_2 and title_name_level_3.
   */
  @NonNull
  public final TextView tvTitleNameLevel;

  @NonNull
  public final TextView tvTitleNameLevel2;

  @NonNull
  public final TextView tvTitleNameLevel3;

  /**
   * Seventeen parameters are taken by position from the single call in bind. Many share a type, so
   * reordering here without changing that call would compile yet swap views.
   */
  private WaterLevelPopUpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLevelWater,
      @NonNull ImageView imageLevel, @NonNull RelativeLayout layoutGroup1,
      @NonNull RelativeLayout layoutGroup2, @NonNull RelativeLayout layoutGroup3,
      @NonNull TextView tvLevelDescription1, @NonNull TextView tvLevelDescription2,
      @NonNull TextView tvLevelDescription3, @NonNull RadioGroup radioGroupLevel,
      @NonNull RadioButton radioLevel1, @NonNull RadioButton radioLevel2,
      @NonNull RadioButton radioLevel3, @NonNull TextView tvTitleLevelWater,
      @NonNull TextView tvTitleNameLevel, @NonNull TextView tvTitleNameLevel2,
      @NonNull TextView tvTitleNameLevel3) {
    this.rootView = rootView;
    this.btnLevelWater = btnLevelWater;
    this.imageLevel = imageLevel;
    this.layoutGroup1 = layoutGroup1;
    this.layoutGroup2 = layoutGroup2;
    this.layoutGroup3 = layoutGroup3;
    this.tvLevelDescription1 = tvLevelDescription1;
    this.tvLevelDescription2 = tvLevelDescription2;
    this.tvLevelDescription3 = tvLevelDescription3;
    this.radioGroupLevel = radioGroupLevel;
    this.radioLevel1 = radioLevel1;
    this.radioLevel2 = radioLevel2;
    this.radioLevel3 = radioLevel3;
    this.tvTitleLevelWater = tvTitleLevelWater;
    this.tvTitleNameLevel = tvTitleNameLevel;
    this.tvTitleNameLevel2 = tvTitleNameLevel2;
    this.tvTitleNameLevel3 = tvTitleNameLevel3;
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
  public static WaterLevelPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterLevelPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the popup root that bind casts. The
    // parent, when given, shapes layout params, and attaching is done next.
    View root = inflater.inflate(R.layout.content_chat_pop_up_lavel_water, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterLevelPopUpBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // findViewById searches the root and all its descendants, so each lookup only proves that the
    // ID exists somewhere under the root.
    missingId: {
      id = R.id.btn_level_water;
      Button btnLevelWater = rootView.findViewById(id);
      if (btnLevelWater == null) {
        break missingId;
      }

      id = R.id.image_level;
      ImageView imageLevel = rootView.findViewById(id);
      if (imageLevel == null) {
        break missingId;
      }

      id = R.id.layout_group_1;
      RelativeLayout layoutGroup1 = rootView.findViewById(id);
      if (layoutGroup1 == null) {
        break missingId;
      }

      id = R.id.layout_group_2;
      RelativeLayout layoutGroup2 = rootView.findViewById(id);
      if (layoutGroup2 == null) {
        break missingId;
      }

      id = R.id.layout_group_3;
      RelativeLayout layoutGroup3 = rootView.findViewById(id);
      if (layoutGroup3 == null) {
        break missingId;
      }

      id = R.id.level_description_1;
      TextView tvLevelDescription1 = rootView.findViewById(id);
      if (tvLevelDescription1 == null) {
        break missingId;
      }

      id = R.id.level_description_2;
      TextView tvLevelDescription2 = rootView.findViewById(id);
      if (tvLevelDescription2 == null) {
        break missingId;
      }

      id = R.id.level_description_3;
      TextView tvLevelDescription3 = rootView.findViewById(id);
      if (tvLevelDescription3 == null) {
        break missingId;
      }

      id = R.id.radio_group_level;
      RadioGroup radioGroupLevel = rootView.findViewById(id);
      if (radioGroupLevel == null) {
        break missingId;
      }

      id = R.id.radio_level_1;
      RadioButton radioLevel1 = rootView.findViewById(id);
      if (radioLevel1 == null) {
        break missingId;
      }

      id = R.id.radio_level_2;
      RadioButton radioLevel2 = rootView.findViewById(id);
      if (radioLevel2 == null) {
        break missingId;
      }

      id = R.id.radio_level_3;
      RadioButton radioLevel3 = rootView.findViewById(id);
      if (radioLevel3 == null) {
        break missingId;
      }

      id = R.id.title_level_water;
      TextView tvTitleLevelWater = rootView.findViewById(id);
      if (tvTitleLevelWater == null) {
        break missingId;
      }

      id = R.id.title_name_level;
      TextView tvTitleNameLevel = rootView.findViewById(id);
      if (tvTitleNameLevel == null) {
        break missingId;
      }

      id = R.id.title_name_level_2;
      TextView tvTitleNameLevel2 = rootView.findViewById(id);
      if (tvTitleNameLevel2 == null) {
        break missingId;
      }

      id = R.id.title_name_level_3;
      TextView tvTitleNameLevel3 = rootView.findViewById(id);
      if (tvTitleNameLevel3 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; a root that is not a RelativeLayout still
      // throws ClassCastException here.
      return new WaterLevelPopUpBinding((RelativeLayout) rootView, btnLevelWater, imageLevel,
          layoutGroup1, layoutGroup2, layoutGroup3, tvLevelDescription1, tvLevelDescription2,
          tvLevelDescription3, radioGroupLevel, radioLevel1, radioLevel2, radioLevel3,
          tvTitleLevelWater, tvTitleNameLevel, tvTitleNameLevel2, tvTitleNameLevel3);
    }
    // For example, if radio_level_2 is missing, id was set to it before its search. The lookups
    // for radio_level_3 onward never run, and the message names radio_level_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
