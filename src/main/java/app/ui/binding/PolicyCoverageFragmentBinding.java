/*
 * Binds the single ListView in fragment_insuranse_policy_coverage, either from a view tree the
 * caller already has or by inflating that layout first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torrovio.segurado.R;

public final class PolicyCoverageFragmentBinding {
  private final RelativeLayout rootView;

  public final ListView coverageList;

  private PolicyCoverageFragmentBinding(RelativeLayout rootView, ListView coverageList) {
    this.rootView = rootView;
    this.coverageList = coverageList;
  }

  /**
   * Only one id is looked up, so a missing policy_coverage_list is the only way to reach the
   * exception. Otherwise the root is cast to RelativeLayout and returned with the list.
   */
  public static PolicyCoverageFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.policy_coverage_list;
      ListView coverageList = rootView.findViewById(id);
      if (coverageList == null) {
        break missingId;
      }

      return new PolicyCoverageFragmentBinding((RelativeLayout) rootView, coverageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PolicyCoverageFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, then added to parent only when attachToParent is
   * true. parent must not be null in that case.
   */
  public static PolicyCoverageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_insuranse_policy_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return getRootView();
  }

  public RelativeLayout getRootView() {
    return rootView;
  }
}
