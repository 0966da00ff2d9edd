/*
 * Collects the nineteen required views of the financial filters layout under a FrameLayout root:
 * five option rows with btn_ IDs, grouping and option LinearLayouts, two TextView titles, two
 * plain Views and an apply label. Callers either inflate through one of the two overloads or call
 * bind on a tree they already have; both routes end in the same per-ID checks. The binding keeps
 * only references, so any state the filter options carry lives in the views themselves and in the
 * code that uses them.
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

public final class FinancialFiltersBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under btn_filters_auto but typed as LinearLayout, so the layout must declare a
   * LinearLayout or a subclass there, or the assignment in bind throws ClassCastException; the
   * same holds for the other four btn_ fields.
   */
  @NonNull
  public final LinearLayout filtersAutoButton;

  @NonNull
  public final LinearLayout filtersInvalidPolicyButton;

  @NonNull
  public final LinearLayout filtersMotorcycleButton;

  @NonNull
  public final LinearLayout filtersPropertyButton;

  @NonNull
  public final LinearLayout filtersValidPolicyButton;

  /**
   * The two filter_by_ groups and their option rows are separate fields, so code can address a
   * whole group or a single row independently.
   */
  @NonNull
  public final LinearLayout filterByInsuranceValidity;

  @NonNull
  public final LinearLayout filterBySecurityType;

  @NonNull
  public final LinearLayout filtersAuto;

  @NonNull
  public final LinearLayout filtersFunction;

  @NonNull
  public final LinearLayout filtersInvalidPolicy;

  @NonNull
  public final LinearLayout filtersMotorcycle;

  @NonNull
  public final LinearLayout filtersProperty;

  @NonNull
  public final TextView filtersTypeSecurity;

  @NonNull
  public final LinearLayout filtersValidPolicy;

  /**
   * Typed as plain View, so the lookup accepts any widget type under filters_view1, and only its
   * presence is checked; filtersView2 works the same way.
   */
  @NonNull
  public final View filtersView1;

  @NonNull
  public final View filtersView2;

  /**
   * Comes from lbl_filters_apply, and despite the label ID it is a LinearLayout, not a TextView.
   */
  @NonNull
  public final LinearLayout applyFiltersLabel;

  @NonNull
  public final TextView insuranceValidityTitle;

  /**
   * Bound to whatever LinearLayout sits under the ID named x.
   */
  @NonNull
  public final LinearLayout miscLayout;

  /**
   * Private, and called only from bind once all nineteen lookups have returned non-null views.
   */
  private FinancialFiltersBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout filtersAutoButton, @NonNull LinearLayout filtersInvalidPolicyButton,
      @NonNull LinearLayout filtersMotorcycleButton, @NonNull LinearLayout filtersPropertyButton,
      @NonNull LinearLayout filtersValidPolicyButton,
      @NonNull LinearLayout filterByInsuranceValidity,
      @NonNull LinearLayout filterBySecurityType, @NonNull LinearLayout filtersAuto,
      @NonNull LinearLayout filtersFunction, @NonNull LinearLayout filtersInvalidPolicy,
      @NonNull LinearLayout filtersMotorcycle, @NonNull LinearLayout filtersProperty,
      @NonNull TextView filtersTypeSecurity, @NonNull LinearLayout filtersValidPolicy,
      @NonNull View filtersView1, @NonNull View filtersView2,
      @NonNull LinearLayout applyFiltersLabel, @NonNull TextView insuranceValidityTitle,
      @NonNull LinearLayout miscLayout) {
    this.rootView = rootView;
    this.filtersAutoButton = filtersAutoButton;
    this.filtersInvalidPolicyButton = filtersInvalidPolicyButton;
    this.filtersMotorcycleButton = filtersMotorcycleButton;
    this.filtersPropertyButton = filtersPropertyButton;
    this.filtersValidPolicyButton = filtersValidPolicyButton;
    this.filterByInsuranceValidity = filterByInsuranceValidity;
    this.filterBySecurityType = filterBySecurityType;
    this.filtersAuto = filtersAuto;
    this.filtersFunction = filtersFunction;
    this.filtersInvalidPolicy = filtersInvalidPolicy;
    this.filtersMotorcycle = filtersMotorcycle;
    this.filtersProperty = filtersProperty;
    this.filtersTypeSecurity = filtersTypeSecurity;
    this.filtersValidPolicy = filtersValidPolicy;
    this.filtersView1 = filtersView1;
    this.filtersView2 = filtersView2;
    this.applyFiltersLabel = applyFiltersLabel;
    this.insuranceValidityTitle = insuranceValidityTitle;
    this.miscLayout = miscLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static FinancialFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, with the parent used only for layout parameters;
    // passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_finantial_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancialFiltersBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the labeled block is left early it holds the ID that
    // failed.
    int id;
    // Lookups run top to bottom in this block, and the first null breaks out to the error; for
    // example, if both filters_view1 and x are missing, only filters_view1 is reported, because it
    // is checked first.
    missingId: {
      id = R.id.btn_filters_auto;
      LinearLayout filtersAutoButton = rootView.findViewById(id);
      if (filtersAutoButton == null) {
        break missingId;
      }

      id = R.id.btn_filters_invalid_policy;
      LinearLayout filtersInvalidPolicyButton = rootView.findViewById(id);
      if (filtersInvalidPolicyButton == null) {
        break missingId;
      }

      id = R.id.btn_filters_motorcycle;
      LinearLayout filtersMotorcycleButton = rootView.findViewById(id);
      if (filtersMotorcycleButton == null) {
        break missingId;
      }

      id = R.id.btn_filters_property;
      LinearLayout filtersPropertyButton = rootView.findViewById(id);
      if (filtersPropertyButton == null) {
        break missingId;
      }

      id = R.id.btn_filters_valid_policy;
      LinearLayout filtersValidPolicyButton = rootView.findViewById(id);
      if (filtersValidPolicyButton == null) {
        break missingId;
      }

      id = R.id.filter_by_insurance_validity;
      LinearLayout filterByInsuranceValidity = rootView.findViewById(id);
      if (filterByInsuranceValidity == null) {
        break missingId;
      }

      id = R.id.filter_by_security_type;
      LinearLayout filterBySecurityType = rootView.findViewById(id);
      if (filterBySecurityType == null) {
        break missingId;
      }

      id = R.id.filters_auto;
      LinearLayout filtersAuto = rootView.findViewById(id);
      if (filtersAuto == null) {
        break missingId;
      }

      id = R.id.filters_function;
      LinearLayout filtersFunction = rootView.findViewById(id);
      if (filtersFunction == null) {
        break missingId;
      }

      id = R.id.filters_invalid_policy;
      LinearLayout filtersInvalidPolicy = rootView.findViewById(id);
      if (filtersInvalidPolicy == null) {
        break missingId;
      }

      id = R.id.filters_motorcycle;
      LinearLayout filtersMotorcycle = rootView.findViewById(id);
      if (filtersMotorcycle == null) {
        break missingId;
      }

      id = R.id.filters_property;
      LinearLayout filtersProperty = rootView.findViewById(id);
      if (filtersProperty == null) {
        break missingId;
      }

      id = R.id.filters_type_security;
      TextView filtersTypeSecurity = rootView.findViewById(id);
      if (filtersTypeSecurity == null) {
        break missingId;
      }

      id = R.id.filters_valid_policy;
      LinearLayout filtersValidPolicy = rootView.findViewById(id);
      if (filtersValidPolicy == null) {
        break missingId;
      }

      id = R.id.filters_view1;
      View filtersView1 = rootView.findViewById(id);
      if (filtersView1 == null) {
        break missingId;
      }

      id = R.id.filters_view2;
      View filtersView2 = rootView.findViewById(id);
      if (filtersView2 == null) {
        break missingId;
      }

      id = R.id.lbl_filters_apply;
      LinearLayout applyFiltersLabel = rootView.findViewById(id);
      if (applyFiltersLabel == null) {
        break missingId;
      }

      id = R.id.title_insurance_validity;
      TextView insuranceValidityTitle = rootView.findViewById(id);
      if (insuranceValidityTitle == null) {
        break missingId;
      }

      id = R.id.x;
      LinearLayout miscLayout = rootView.findViewById(id);
      if (miscLayout == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the cast requires a FrameLayout at the top of the
      // layout, and any other root type throws ClassCastException.
      return new FinancialFiltersBinding((FrameLayout) rootView, filtersAutoButton,
          filtersInvalidPolicyButton, filtersMotorcycleButton, filtersPropertyButton,
          filtersValidPolicyButton, filterByInsuranceValidity, filterBySecurityType, filtersAuto,
          filtersFunction, filtersInvalidPolicy, filtersMotorcycle, filtersProperty,
          filtersTypeSecurity, filtersValidPolicy, filtersView1, filtersView2, applyFiltersLabel,
          insuranceValidityTitle, miscLayout);
    }
    // Resolves the failing ID into its resource name and throws NullPointerException, so callers
    // never receive a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
