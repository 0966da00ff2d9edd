/*
 * Holds typed references to the views of the activity_vehicular_accident_accompaniment layout.
 * These are a search field with its close icon, a RecyclerView list, an empty-list text, title
 * areas, a background image and the included toolbar. The static inflate methods create the view
 * tree and hand its root to bind. bind checks ten ids one by one and either builds the object or
 * throws naming the first absent id. Each field is final, so a binding never switches to another
 * tree.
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

import androidx.recyclerview.widget.RecyclerView;

import com.torrovio.segurado.R;

public final class ActivityVehicularAccidentAccompanimentBinding {
  /**
   * The layout root, kept private and reached through getRoot or getRootView, which both return
   * this same object.
   */
  private final LinearLayout rootView;

  public final ImageView backgroundImage;

  public final ImageView closeSearchIcon;

  public final RecyclerView insuredList;

  public final LinearLayout searchLayout;

  public final EditText searchEdit;

  public final TextView accidentTitle;

  public final RelativeLayout accidentTitleLayout;

  public final RelativeLayout titleLayout;

  public final TextView noInsuredText;

  /**
   * Binding for the included toolbar, built from the toolBar view only once that view is found.
   */
  public final ToolbarBinding toolbar;

  private ActivityVehicularAccidentAccompanimentBinding(LinearLayout rootView,
      ImageView backgroundImage, ImageView closeSearchIcon,
      RecyclerView insuredList, LinearLayout searchLayout,
      EditText searchEdit, TextView accidentTitle,
      RelativeLayout accidentTitleLayout, RelativeLayout titleLayout,
      TextView noInsuredText, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeSearchIcon = closeSearchIcon;
    this.insuredList = insuredList;
    this.searchLayout = searchLayout;
    this.searchEdit = searchEdit;
    this.accidentTitle = accidentTitle;
    this.accidentTitleLayout = accidentTitleLayout;
    this.titleLayout = titleLayout;
    this.noInsuredText = noInsuredText;
    this.toolbar = toolbar;
  }

  public View getRootView() {
    return getRoot();
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityVehicularAccidentAccompanimentBinding inflate(
      LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ActivityVehicularAccidentAccompanimentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach is always false so inflate returns the layout's root rather than parent; attaching,
    // when asked, is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vehicular_accident_accompaniment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVehicularAccidentAccompanimentBinding bind(View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    // Lookups run in a fixed order that differs from field order; the first null breaks out with
    // id still set to that view, so later views are not checked.
    missingId: {
      id = R.id.et_search_insured_vehicular_accident;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView closeSearchIcon = rootView.findViewById(id);
      if (closeSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_insured_vehicular_accident;
      RecyclerView insuredList = rootView.findViewById(id);
      if (insuredList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tv_no_insured_vehicular_accident;
      TextView noInsuredText = rootView.findViewById(id);
      if (noInsuredText == null) {
        break missingId;
      }

      id = R.id.vehicular_accident_background;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.vehicular_accident_title;
      TextView accidentTitle = rootView.findViewById(id);
      if (accidentTitle == null) {
        break missingId;
      }

      id = R.id.vehicular_accident_view_title;
      RelativeLayout accidentTitleLayout = rootView.findViewById(id);
      if (accidentTitleLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityVehicularAccidentAccompanimentBinding((LinearLayout) rootView,
          backgroundImage, closeSearchIcon, insuredList, searchLayout, searchEdit, accidentTitle,
          accidentTitleLayout, titleLayout, noInsuredText, binding_toolBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example the entry
    // rl_title when that layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
