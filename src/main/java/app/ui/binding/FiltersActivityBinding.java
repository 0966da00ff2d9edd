/*
 * Gives typed access to the nineteen required child views of the R.layout.activity_filters layout,
 * held in final public fields next to the root. Callers either use inflate, which builds the view
 * tree and hands its root to bind, or call bind directly on a root they already have. bind
 * resolves every id under that root and builds an instance only when all are present. Otherwise it
 * throws, naming the first id it could not find. The root must be a FrameLayout because bind casts
 * it to one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

/**
 * The constructor is private, so instances come only from bind. Every field is then non-null and
 * refers to the same view for the life of the object, and holding a binding keeps its whole view
 * tree reachable.
 */
public final class FiltersActivityBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout autoButton;

  @NonNull
  public final LinearLayout autoFilters;

  @NonNull
  public final LinearLayout applyLabel;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final LinearLayout functionFilters;

  @NonNull
  public final LinearLayout insuranceValidityFilter;

  @NonNull
  public final TextView insuranceValidityTitle;

  @NonNull
  public final LinearLayout invalidPolicyButton;

  @NonNull
  public final LinearLayout invalidPolicyFilters;

  @NonNull
  public final LinearLayout motorcycleButton;

  @NonNull
  public final LinearLayout motorcycleFilters;

  @NonNull
  public final LinearLayout propertyButton;

  @NonNull
  public final LinearLayout propertyFilters;

  @NonNull
  public final LinearLayout securityTypeFilter;

  @NonNull
  public final TextView securityTypeLabel;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout validPolicyButton;

  @NonNull
  public final LinearLayout validPolicyFilters;

  /**
   * Parameter order differs from the field declaration order, and most parameters share the
   * LinearLayout type. A call with swapped arguments still compiles and silently binds views to
   * the wrong fields, so keep the call in bind aligned position by position.
   */
  private FiltersActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout autoButton,
      @NonNull LinearLayout invalidPolicyButton, @NonNull LinearLayout motorcycleButton,
      @NonNull LinearLayout propertyButton, @NonNull LinearLayout validPolicyButton,
      @NonNull LinearLayout insuranceValidityFilter, @NonNull LinearLayout securityTypeFilter,
      @NonNull LinearLayout autoFilters, @NonNull LinearLayout functionFilters,
      @NonNull LinearLayout invalidPolicyFilters, @NonNull LinearLayout motorcycleFilters,
      @NonNull LinearLayout propertyFilters, @NonNull TextView securityTypeLabel,
      @NonNull LinearLayout validPolicyFilters, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull LinearLayout applyLabel,
      @NonNull TextView insuranceValidityTitle, @NonNull LinearLayout extraLayout) {
    this.rootView = rootView;
    this.autoButton = autoButton;
    this.invalidPolicyButton = invalidPolicyButton;
    this.motorcycleButton = motorcycleButton;
    this.propertyButton = propertyButton;
    this.validPolicyButton = validPolicyButton;
    this.insuranceValidityFilter = insuranceValidityFilter;
    this.securityTypeFilter = securityTypeFilter;
    this.autoFilters = autoFilters;
    this.functionFilters = functionFilters;
    this.invalidPolicyFilters = invalidPolicyFilters;
    this.motorcycleFilters = motorcycleFilters;
    this.propertyFilters = propertyFilters;
    this.securityTypeLabel = securityTypeLabel;
    this.validPolicyFilters = validPolicyFilters;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.applyLabel = applyLabel;
    this.insuranceValidityTitle = insuranceValidityTitle;
    this.extraLayout = extraLayout;
  }

  /**
   * Returns the same object as getRoot, typed only as View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * The root as a FrameLayout, matching the cast made in bind; every child field sits beneath it.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static FiltersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is added to it with
   * addView.
   */
  @NonNull
  public static FiltersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent then only supplies layout params for
    // the root, and inflate returns the new root rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child view surfaces here as the exception from bind, after the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FiltersActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A failed check breaks out of this labelled block, skipping the return and falling through to
    // the throw with id still holding the failed id. Reaching the end of the block is the only way
    // bind creates an instance.
    missingId: {
      // Ids are checked in sorted order of their names, not field order. For example, if
      // filters_function is absent, the eight lookups before it succeed, id is
      // R.id.filters_function at the break, and nothing after it is looked up.
      id = R.id.btn_filters_auto;
      LinearLayout autoButton = rootView.findViewById(id);
      if (autoButton == null) {
        break missingId;
      }

      id = R.id.btn_filters_invalid_policy;
      LinearLayout invalidPolicyButton = rootView.findViewById(id);
      if (invalidPolicyButton == null) {
        break missingId;
      }

      id = R.id.btn_filters_motorcycle;
      LinearLayout motorcycleButton = rootView.findViewById(id);
      if (motorcycleButton == null) {
        break missingId;
      }

      id = R.id.btn_filters_property;
      LinearLayout propertyButton = rootView.findViewById(id);
      if (propertyButton == null) {
        break missingId;
      }

      id = R.id.btn_filters_valid_policy;
      LinearLayout validPolicyButton = rootView.findViewById(id);
      if (validPolicyButton == null) {
        break missingId;
      }

      id = R.id.filter_by_insurance_validity;
      LinearLayout insuranceValidityFilter = rootView.findViewById(id);
      if (insuranceValidityFilter == null) {
        break missingId;
      }

      id = R.id.filter_by_security_type;
      LinearLayout securityTypeFilter = rootView.findViewById(id);
      if (securityTypeFilter == null) {
        break missingId;
      }

      id = R.id.filters_auto;
      LinearLayout autoFilters = rootView.findViewById(id);
      if (autoFilters == null) {
        break missingId;
      }

      id = R.id.filters_function;
      LinearLayout functionFilters = rootView.findViewById(id);
      if (functionFilters == null) {
        break missingId;
      }

      id = R.id.filters_invalid_policy;
      LinearLayout invalidPolicyFilters = rootView.findViewById(id);
      if (invalidPolicyFilters == null) {
        break missingId;
      }

      id = R.id.filters_motorcycle;
      LinearLayout motorcycleFilters = rootView.findViewById(id);
      if (motorcycleFilters == null) {
        break missingId;
      }

      id = R.id.filters_property;
      LinearLayout propertyFilters = rootView.findViewById(id);
      if (propertyFilters == null) {
        break missingId;
      }

      id = R.id.filters_type_security;
      TextView securityTypeLabel = rootView.findViewById(id);
      if (securityTypeLabel == null) {
        break missingId;
      }

      id = R.id.filters_valid_policy;
      LinearLayout validPolicyFilters = rootView.findViewById(id);
      if (validPolicyFilters == null) {
        break missingId;
      }

      id = R.id.filters_view1;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.filters_view2;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.lbl_filters_apply;
      LinearLayout applyLabel = rootView.findViewById(id);
      if (applyLabel == null) {
        break missingId;
      }

      id = R.id.title_insurance_validity;
      TextView insuranceValidityTitle = rootView.findViewById(id);
      if (insuranceValidityTitle == null) {
        break missingId;
      }

      id = R.id.x;
      LinearLayout extraLayout = rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type fails here with
      // ClassCastException even when every child was found.
      return new FiltersActivityBinding((FrameLayout) rootView, autoButton, invalidPolicyButton,
          motorcycleButton, propertyButton, validPolicyButton, insuranceValidityFilter,
          securityTypeFilter, autoFilters, functionFilters, invalidPolicyFilters, motorcycleFilters,
          propertyFilters, securityTypeLabel, validPolicyFilters, firstDivider, secondDivider,
          applyLabel, insuranceValidityTitle, extraLayout);
    }
    // getResourceName gives the name in package:type/entry form, so the message ends with
    // something like id/filters_function.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
