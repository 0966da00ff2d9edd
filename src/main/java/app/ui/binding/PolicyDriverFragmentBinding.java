/*
 * Binds fragment_insurance_policy_driver, exposing a TextView with id no_results and the ListView
 * policy_details_driver_list under a RelativeLayout root. inflate inflates the layout and hands it
 * to bind, and bind resolves both views before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class PolicyDriverFragmentBinding {
  private final RelativeLayout rootView;

  public final TextView noResultsText;

  public final ListView driverList;

  private PolicyDriverFragmentBinding(RelativeLayout rootView, TextView noResultsText,
      ListView driverList) {
    this.rootView = rootView;
    this.noResultsText = noResultsText;
    this.driverList = driverList;
  }

  /**
   * no_results is checked before the list, so if both are missing the exception names no_results.
   * id always holds the id of the last lookup tried.
   */
  public static PolicyDriverFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.no_results;
      TextView noResultsText = rootView.findViewById(id);
      if (noResultsText == null) {
        break missingId;
      }

      id = R.id.policy_details_driver_list;
      ListView driverList = rootView.findViewById(id);
      if (driverList == null) {
        break missingId;
      }

      return new PolicyDriverFragmentBinding((RelativeLayout) rootView, noResultsText, driverList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PolicyDriverFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root to parent only when attachToParent is true. In that case
   * parent must be non-null.
   */
  public static PolicyDriverFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_insurance_policy_driver, parent, false);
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
