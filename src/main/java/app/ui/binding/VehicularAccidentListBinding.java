/*
 * Builds a typed holder for the vehicular accident list screen: a search field, a list, the title
 * views, and a toolbar exposed as its own nested binding. The inflate overloads create the layout
 * and pass it to bind, which can also wrap an existing view. bind looks up each id in order and
 * throws, naming the first one missing. The toolbar view is handed to ToolbarBinding.bind, so
 * resolving the toolbar's own children is left to that class. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovio.segurado.R;

public final class VehicularAccidentListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchSinisters;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvVehicularAccident;

  /**
   * Holds the nested binding for the toolbar view rather than the view itself; callers reach the
   * toolbar's children through it.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvNoSinisters;

  @NonNull
  public final ImageView vehicularAccidentBackground;

  @NonNull
  public final TextView vehicularAccidentTitle;

  @NonNull
  public final RelativeLayout vehicularAccidentViewTitle;

  /**
   * Private, so instances come only from bind with every reference already checked.
   */
  private VehicularAccidentListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchSinisters, @NonNull ImageView ivCloseSearch,
      @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvVehicularAccident, @NonNull ToolbarBinding toolBar,
      @NonNull TextView tvNoSinisters, @NonNull ImageView vehicularAccidentBackground,
      @NonNull TextView vehicularAccidentTitle,
      @NonNull RelativeLayout vehicularAccidentViewTitle) {
    this.rootView = rootView;
    this.etSearchSinisters = etSearchSinisters;
    this.ivCloseSearch = ivCloseSearch;
    this.llSearch = llSearch;
    this.rlTitle = rlTitle;
    this.rvVehicularAccident = rvVehicularAccident;
    this.toolBar = toolBar;
    this.tvNoSinisters = tvNoSinisters;
    this.vehicularAccidentBackground = vehicularAccidentBackground;
    this.vehicularAccidentTitle = vehicularAccidentTitle;
    this.vehicularAccidentViewTitle = vehicularAccidentViewTitle;
  }

  @NonNull
  public View getRootView() {
    // Returns the same LinearLayout as getRoot, only typed as View.
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicularAccidentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicularAccidentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout and not the parent; attaching
    // happens only on the next lines.
    View root = inflater.inflate(R.layout.activity_vehicular_accident_list, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicularAccidentListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id tracks the current lookup, so a break leaves it on the view that was not found.
    missingId: {
      id = R.id.et_search_sinisters;
      EditText etSearchSinisters = rootView.findViewById(id);
      if (etSearchSinisters == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView ivCloseSearch = rootView.findViewById(id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_vehicular_accident;
      RecyclerView rvVehicularAccident = rootView.findViewById(id);
      if (rvVehicularAccident == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Kept as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested binding.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found. Any exception thrown inside this call
      // propagates as-is, because only a break reaches the message built at the end of this
      // method.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      // Lookups resume after the nested binding, so a missing tv_no_sinisters is reported only
      // after the toolbar has been bound.
      id = R.id.tv_no_sinisters;
      TextView tvNoSinisters = rootView.findViewById(id);
      if (tvNoSinisters == null) {
        break missingId;
      }

      id = R.id.vehicular_accident_background;
      ImageView vehicularAccidentBackground = rootView.findViewById(id);
      if (vehicularAccidentBackground == null) {
        break missingId;
      }

      id = R.id.vehicular_accident_title;
      TextView vehicularAccidentTitle = rootView.findViewById(id);
      if (vehicularAccidentTitle == null) {
        break missingId;
      }

      id = R.id.vehicular_accident_view_title;
      RelativeLayout vehicularAccidentViewTitle = rootView.findViewById(id);
      if (vehicularAccidentViewTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new VehicularAccidentListBinding((LinearLayout) rootView, etSearchSinisters,
          ivCloseSearch, llSearch, rlTitle, rvVehicularAccident, binding_toolBar, tvNoSinisters,
          vehicularAccidentBackground, vehicularAccidentTitle, vehicularAccidentViewTitle);
    }
    // For example, if every view through rv_vehicular_accident is found but toolBar is missing,
    // the message names toolBar, and neither the nested binding nor the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
