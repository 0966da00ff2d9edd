/*
 * Inflates the policy details screen and binds three buttons, a table, a container, a pager and
 * the root into fields. inflate creates the layout and passes the root to bind. bind looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find. The root is
 * stored twice, as rootView and as policyLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.viewpager.widget.ViewPager;

import com.torrovio.segurado.R;

public final class PolicyDetailsBinding {
  private final RelativeLayout rootView;

  public final Button btnPolicyCoverage;

  public final Button btnPolicyDetails;

  public final Button btnPolicyProduct;

  public final TableLayout insurancePolicyTable;

  public final RelativeLayout insurancePolicyViewContainer;

  /**
   * Same object as rootView: bind assigns it from the root itself rather than from a lookup.
   */
  public final RelativeLayout policyLayout;

  public final ViewPager viewPager;

  private PolicyDetailsBinding(RelativeLayout rootView,
      Button btnPolicyCoverage, Button btnPolicyDetails,
      Button btnPolicyProduct, TableLayout insurancePolicyTable,
      RelativeLayout insurancePolicyViewContainer, RelativeLayout policyLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.btnPolicyCoverage = btnPolicyCoverage;
    this.btnPolicyDetails = btnPolicyDetails;
    this.btnPolicyProduct = btnPolicyProduct;
    this.insurancePolicyTable = insurancePolicyTable;
    this.insurancePolicyViewContainer = insurancePolicyViewContainer;
    this.policyLayout = policyLayout;
    this.viewPager = viewPager;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PolicyDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PolicyDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, so the returned binding always wraps the inflated
    // root, not the parent; attachToParent true with a null parent ends in a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_policy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PolicyDetailsBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_policy_coverage;
      Button btnPolicyCoverage = (Button) rootView.findViewById(id);
      if (btnPolicyCoverage == null) {
        break missingId;
      }

      id = R.id.btn_policy_details;
      Button btnPolicyDetails = (Button) rootView.findViewById(id);
      if (btnPolicyDetails == null) {
        break missingId;
      }

      id = R.id.btn_policy_product;
      Button btnPolicyProduct = (Button) rootView.findViewById(id);
      if (btnPolicyProduct == null) {
        break missingId;
      }

      // Taken from the root without findViewById, so it can never be the missing view; the cast
      // throws ClassCastException if the root is not a RelativeLayout, before any further lookups
      // run.
      RelativeLayout policyLayout = (RelativeLayout) rootView;

      id = R.id.insurance_policy_table;
      TableLayout insurancePolicyTable = (TableLayout) rootView.findViewById(id);
      if (insurancePolicyTable == null) {
        break missingId;
      }

      id = R.id.insurance_policy_view_container;
      RelativeLayout insurancePolicyViewContainer = (RelativeLayout) rootView.findViewById(id);
      if (insurancePolicyViewContainer == null) {
        break missingId;
      }

      id = R.id.vpPager;
      // The pager is bound to R.id.vpPager; a view with this id but of another class fails the
      // cast rather than the null check.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new PolicyDetailsBinding((RelativeLayout) rootView, btnPolicyCoverage, btnPolicyDetails,
          btnPolicyProduct, insurancePolicyTable, insurancePolicyViewContainer, policyLayout,
          viewPager);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
