/*
 * Binds fragment_insurance_policy_property, exposing its no_results TextView and its
 * policy_details_property_list ListView so callers reach both without further lookups. Both views
 * must exist under a RelativeLayout root, whether the tree comes from inflate or from the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class PolicyPropertyFragmentBinding {
  private final RelativeLayout rootView;

  public final TextView noResultsText;

  public final ListView propertyList;

  private PolicyPropertyFragmentBinding(RelativeLayout rootView, TextView noResultsText,
      ListView propertyList) {
    this.rootView = rootView;
    this.noResultsText = noResultsText;
    this.propertyList = propertyList;
  }

  /**
   * Lookups run in order, no_results first and then policy_details_property_list. The first
   * missing one ends the labeled block, and its resource name goes into the NullPointerException
   * message.
   */
  public static PolicyPropertyFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.no_results;
      TextView noResultsText = rootView.findViewById(id);
      if (noResultsText == null) {
        break missingId;
      }

      id = R.id.policy_details_property_list;
      ListView propertyList = rootView.findViewById(id);
      if (propertyList == null) {
        break missingId;
      }

      return new PolicyPropertyFragmentBinding((RelativeLayout) rootView, noResultsText, propertyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PolicyPropertyFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. When attachToParent is true the root is added
   * after inflation, so parent must then be non-null, and bind runs in either case.
   */
  public static PolicyPropertyFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_insurance_policy_property, parent, false);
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
