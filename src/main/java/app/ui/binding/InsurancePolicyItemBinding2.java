/*
 * Binds the adapter_list_insurance_policy layout: five TextViews and one ImageView under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which resolves each view by
 * id and either returns a holder with all six or throws on the first one absent. Passing a list as
 * parent with attachToParent false gives the row LayoutParams from that list without adding the
 * row to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class InsurancePolicyItemBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field drops the adapter_ prefix of its id; this one comes from
   * adapter_insurance_policy_autoResidencial.
   */
  @NonNull
  public final TextView insurancePolicyAutoResidencial;

  @NonNull
  public final ImageView insurancePolicyImgType;

  @NonNull
  public final TextView insurancePolicyPlacaCep;

  @NonNull
  public final TextView insurancePolicyPolicy;

  @NonNull
  public final TextView insurancePolicyTitleApolice;

  @NonNull
  public final TextView insurancePolicyTitlePlacaCep;

  /**
   * Private; bind is the only caller, and it passes six views it has already checked for null.
   */
  private InsurancePolicyItemBinding2(@NonNull RelativeLayout rootView,
      @NonNull TextView insurancePolicyAutoResidencial, @NonNull ImageView insurancePolicyImgType,
      @NonNull TextView insurancePolicyPlacaCep, @NonNull TextView insurancePolicyPolicy,
      @NonNull TextView insurancePolicyTitleApolice,
      @NonNull TextView insurancePolicyTitlePlacaCep) {
    this.rootView = rootView;
    this.insurancePolicyAutoResidencial = insurancePolicyAutoResidencial;
    this.insurancePolicyImgType = insurancePolicyImgType;
    this.insurancePolicyPlacaCep = insurancePolicyPlacaCep;
    this.insurancePolicyPolicy = insurancePolicyPolicy;
    this.insurancePolicyTitleApolice = insurancePolicyTitleApolice;
    this.insurancePolicyTitlePlacaCep = insurancePolicyTitlePlacaCep;
  }

  /**
   * Returns getRoot's RelativeLayout, typed as View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsurancePolicyItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so no LayoutParams are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsurancePolicyItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; the row is added separately below, so bind always
    // receives the row root itself.
    View root = inflater.inflate(R.layout.adapter_list_insurance_policy, parent, false);
    // Needs a non-null parent when true; a null parent fails in addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all six ids; a root of another type throws a
   * ClassCastException when the holder is built.
   */
  @NonNull
  public static InsurancePolicyItemBinding2 bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      // Checked first, so a missing adapter_insurance_policy_autoResidencial is reported even if
      // later ids are also absent.
      id = R.id.adapter_insurance_policy_autoResidencial;
      TextView insurancePolicyAutoResidencial = rootView.findViewById(id);
      if (insurancePolicyAutoResidencial == null) {
        break missingId;
      }

      id = R.id.adapter_insurance_policy_img_type;
      ImageView insurancePolicyImgType = rootView.findViewById(id);
      if (insurancePolicyImgType == null) {
        break missingId;
      }

      id = R.id.adapter_insurance_policy_placaCep;
      TextView insurancePolicyPlacaCep = rootView.findViewById(id);
      if (insurancePolicyPlacaCep == null) {
        break missingId;
      }

      id = R.id.adapter_insurance_policy_policy;
      TextView insurancePolicyPolicy = rootView.findViewById(id);
      if (insurancePolicyPolicy == null) {
        break missingId;
      }

      id = R.id.adapter_insurance_policy_title_apolice;
      TextView insurancePolicyTitleApolice = rootView.findViewById(id);
      if (insurancePolicyTitleApolice == null) {
        break missingId;
      }

      id = R.id.adapter_insurance_policy_title_placaCep;
      TextView insurancePolicyTitlePlacaCep = rootView.findViewById(id);
      if (insurancePolicyTitlePlacaCep == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new InsurancePolicyItemBinding2((RelativeLayout) rootView,
          insurancePolicyAutoResidencial, insurancePolicyImgType, insurancePolicyPlacaCep,
          insurancePolicyPolicy, insurancePolicyTitleApolice, insurancePolicyTitlePlacaCep);
    }
    // If, for example, adapter_insurance_policy_policy is missing, the exception names that id's
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
