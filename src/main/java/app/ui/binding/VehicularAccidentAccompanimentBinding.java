/*
 * Binds the accident accompaniment details layout: an image, a TabLayout, a toolbar wrapped in
 * ToolbarBinding, three text views and a ViewPager. bind looks them up in order, aborts with
 * NullPointerException naming the first missing ID, and builds the binding on the root cast to
 * LinearLayout. The tab layout and the pager are only held here; nothing in this class links them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torrovio.segurado.R;

public final class VehicularAccidentAccompanimentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding created from the view found under R.id.toolBar.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TextView tvCarPlate;

  @NonNull
  public final TextView tvSinister;

  @NonNull
  public final TextView tvSinisterNumber;

  @NonNull
  public final ViewPager viewPager;

  private VehicularAccidentAccompanimentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCar, @NonNull TabLayout tabLayout, @NonNull ToolbarBinding toolbarBinding,
      @NonNull TextView tvCarPlate, @NonNull TextView tvSinister,
      @NonNull TextView tvSinisterNumber, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.tabLayout = tabLayout;
    this.toolbarBinding = toolbarBinding;
    this.tvCarPlate = tvCarPlate;
    this.tvSinister = tvSinister;
    this.tvSinisterNumber = tvSinisterNumber;
    this.viewPager = viewPager;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicularAccidentAccompanimentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicularAccidentAccompanimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so afterwards when requested, which needs a
    // non-null parent, and the returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.activity_vehicular_accident_accompaniment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicularAccidentAccompanimentBinding bind(@NonNull View rootView) {
    // id keeps the ID being tried so the error path can name it after a break.
    int id;
    missingId: {
      // Lookups run from iv_car down to vp_fragments; the first null result decides which ID the
      // error names.
      id = R.id.iv_car;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the remaining text views and the pager are checked, so it
      // is called even when a later lookup then fails.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolBar);

      id = R.id.tv_car_plate;
      TextView tvCarPlate = rootView.findViewById(id);
      if (tvCarPlate == null) {
        break missingId;
      }

      id = R.id.tv_sinister;
      TextView tvSinister = rootView.findViewById(id);
      if (tvSinister == null) {
        break missingId;
      }

      id = R.id.tv_sinister_number;
      TextView tvSinisterNumber = rootView.findViewById(id);
      if (tvSinisterNumber == null) {
        break missingId;
      }

      id = R.id.vp_fragments;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root has another type.
      return new VehicularAccidentAccompanimentBinding((LinearLayout) rootView, ivCar, tabLayout,
          toolbarBinding, tvCarPlate, tvSinister, tvSinisterNumber, viewPager);
    }
    // The ID that failed is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
