/*
 * Binds the insurance policy item layout to five TextViews and one nested RelativeLayout, all
 * under a RelativeLayout root. The two inflate overloads create the tree and defer to bind. bind
 * resolves each ID in declaration order and stops with an exception at the first one missing, so a
 * constructed binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class InsurancePolicyItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView policyInfo;

  @NonNull
  public final TextView policyIntertitle;

  @NonNull
  public final TextView policySubtitle;

  @NonNull
  public final TextView policyTitleItem;

  @NonNull
  public final TextView policyValue;

  /**
   * Looked up under adapter_titles, the only ID here without the adapter_insurance_policy_ prefix,
   * and it must be a RelativeLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout titlesLayout;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private InsurancePolicyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView policyInfo, @NonNull TextView policyIntertitle,
      @NonNull TextView policySubtitle, @NonNull TextView policyTitleItem,
      @NonNull TextView policyValue, @NonNull RelativeLayout titlesLayout) {
    this.rootView = rootView;
    this.policyInfo = policyInfo;
    this.policyIntertitle = policyIntertitle;
    this.policySubtitle = policySubtitle;
    this.policyTitleItem = policyTitleItem;
    this.policyValue = policyValue;
    this.titlesLayout = titlesLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static InsurancePolicyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsurancePolicyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and the manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_insurance_policy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsurancePolicyItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so after an early exit it identifies the missing view.
    int id;
    // Each lookup that returns null breaks to the error below; if adapter_insurance_policy_value
    // is the only absent ID, the first four lookups pass and the fifth ends the block.
    missingId: {
      id = R.id.adapter_insurance_policy_info;
      TextView policyInfo = rootView.findViewById(id);
      if (policyInfo == null) {
        break missingId;
      }

      id = R.id.adapter_insurance_policy_intertitle;
      TextView policyIntertitle = rootView.findViewById(id);
      if (policyIntertitle == null) {
        break missingId;
      }

      id = R.id.adapter_insurance_policy_subtitle;
      TextView policySubtitle = rootView.findViewById(id);
      if (policySubtitle == null) {
        break missingId;
      }

      id = R.id.adapter_insurance_policy_title_item;
      TextView policyTitleItem = rootView.findViewById(id);
      if (policyTitleItem == null) {
        break missingId;
      }

      id = R.id.adapter_insurance_policy_value;
      TextView policyValue = rootView.findViewById(id);
      if (policyValue == null) {
        break missingId;
      }

      id = R.id.adapter_titles;
      RelativeLayout titlesLayout = rootView.findViewById(id);
      if (titlesLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout, and this line runs only when all six views
      // were found.
      return new InsurancePolicyItemBinding((RelativeLayout) rootView, policyInfo,
          policyIntertitle, policySubtitle, policyTitleItem, policyValue, titlesLayout);
    }
    // Reports the resource name of the missing ID and throws instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
