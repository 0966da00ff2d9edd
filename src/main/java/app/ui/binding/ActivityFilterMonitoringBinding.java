/*
 * Wraps one inflated layout and holds direct, typed references to fifteen of its views, so callers
 * reach them without repeated lookups. Either inflate overload inflates the layout resource and
 * hands the root to bind. bind finds each view by ID, stops at the first absent one, and calls the
 * private constructor only when all were found. Every field is final and assigned once, so a
 * binding stays tied to the single view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrovio.segurado.R;

public final class ActivityFilterMonitoringBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout, so a root of any other class fails with ClassCastException before any field is
   * set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnDoneFilter;

  @NonNull
  public final RelativeLayout btnOpenedFilter;

  @NonNull
  public final LinearLayout cardFiltersViewSituation;

  @NonNull
  public final RelativeLayout filterBySituation;

  @NonNull
  public final RelativeLayout filtersFunction;

  /**
   * Typed as plain View because bind does no cast for this ID, so a view of any class under it is
   * accepted.
   */
  @NonNull
  public final View filtersView2;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView iconOpen;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDoneFilter;

  @NonNull
  public final LinearLayout llOpenFilter;

  @NonNull
  public final TextView titleInsuranceValidity;

  @NonNull
  public final TextView tvApplyFilters;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOpen;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what makes the
   * NonNull marks on the fields hold.
   */
  private ActivityFilterMonitoringBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnDoneFilter, @NonNull RelativeLayout btnOpenedFilter,
      @NonNull LinearLayout cardFiltersViewSituation, @NonNull RelativeLayout filterBySituation,
      @NonNull RelativeLayout filtersFunction, @NonNull View filtersView2,
      @NonNull ImageView iconClose, @NonNull ImageView iconOpen, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDoneFilter, @NonNull LinearLayout llOpenFilter,
      @NonNull TextView titleInsuranceValidity, @NonNull TextView tvApplyFilters,
      @NonNull TextView tvClose, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.btnDoneFilter = btnDoneFilter;
    this.btnOpenedFilter = btnOpenedFilter;
    this.cardFiltersViewSituation = cardFiltersViewSituation;
    this.filterBySituation = filterBySituation;
    this.filtersFunction = filtersFunction;
    this.filtersView2 = filtersView2;
    this.iconClose = iconClose;
    this.iconOpen = iconOpen;
    this.ivClose = ivClose;
    this.llDoneFilter = llDoneFilter;
    this.llOpenFilter = llOpenFilter;
    this.titleInsuranceValidity = titleInsuranceValidity;
    this.tvApplyFilters = tvApplyFilters;
    this.tvClose = tvClose;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call; placing it in a container is left to the caller unless
    // inflate attached it.
    return rootView;
  }

  @NonNull
  public static ActivityFilterMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached, and the root's layout_ attributes, which need a
    // parent to resolve, are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only supplies layout params for the root, and
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_filter_monitoring_vehicular_accidents, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing, the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityFilterMonitoringBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block gives one failure exit: each failed lookup breaks out with id still
    // holding the ID just tried, and the only normal way out is the return inside.
    missingId: {
      id = R.id.btn_done_filter;
      // findViewById searches rootView itself and its descendants; a view of another class under
      // this ID makes the cast throw ClassCastException instead of reaching the null check.
      RelativeLayout btnDoneFilter = (RelativeLayout) rootView.findViewById(id);
      if (btnDoneFilter == null) {
        break missingId;
      }

      id = R.id.btn_opened_filter;
      RelativeLayout btnOpenedFilter = (RelativeLayout) rootView.findViewById(id);
      if (btnOpenedFilter == null) {
        break missingId;
      }

      id = R.id.card_filters_view_situation;
      LinearLayout cardFiltersViewSituation = (LinearLayout) rootView.findViewById(id);
      if (cardFiltersViewSituation == null) {
        break missingId;
      }

      id = R.id.filter_by_situation;
      RelativeLayout filterBySituation = (RelativeLayout) rootView.findViewById(id);
      if (filterBySituation == null) {
        break missingId;
      }

      id = R.id.filters_function;
      RelativeLayout filtersFunction = (RelativeLayout) rootView.findViewById(id);
      if (filtersFunction == null) {
        break missingId;
      }

      id = R.id.filters_view2;
      View filtersView2 = rootView.findViewById(id);
      if (filtersView2 == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = (ImageView) rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.icon_open;
      ImageView iconOpen = (ImageView) rootView.findViewById(id);
      if (iconOpen == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_done_filter;
      LinearLayout llDoneFilter = (LinearLayout) rootView.findViewById(id);
      if (llDoneFilter == null) {
        break missingId;
      }

      id = R.id.ll_open_filter;
      LinearLayout llOpenFilter = (LinearLayout) rootView.findViewById(id);
      if (llOpenFilter == null) {
        break missingId;
      }

      id = R.id.title_insurance_validity;
      TextView titleInsuranceValidity = (TextView) rootView.findViewById(id);
      if (titleInsuranceValidity == null) {
        break missingId;
      }

      id = R.id.tv_apply_filters;
      TextView tvApplyFilters = (TextView) rootView.findViewById(id);
      if (tvApplyFilters == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = (TextView) rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ActivityFilterMonitoringBinding((RelativeLayout) rootView, btnDoneFilter,
          btnOpenedFilter, cardFiltersViewSituation, filterBySituation, filtersFunction, filtersView2,
          iconClose, iconOpen, ivClose, llDoneFilter, llOpenFilter, titleInsuranceValidity,
          tvApplyFilters, tvClose, tvOpen);
    }
    // Example: if every view from btn_done_filter through tv_apply_filters is found but tv_close
    // is not, id still holds R.id.tv_close, the message names that entry, and tv_open is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException instead if id has no entry in these
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
