/*
 * Holds typed references to the views of the fragment_insurance_policy layout, among them a text
 * field, a list, a swipe-refresh container, an image, several text views and several
 * RelativeLayout containers. inflate builds the tree from that layout and passes it to bind. bind
 * finds each of eleven views by id and passes them, with the root, to the private constructor. It
 * throws on the first id it cannot find, so a built instance has no null fields, and getRoot
 * returns the root RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.torrovio.segurado.R;

public final class InsurancePolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText insuranceEditSearch;

  @NonNull
  public final TextView insurancePolicyEmptyList;

  @NonNull
  public final ImageView insurancePolicyImage;

  @NonNull
  public final ListView insurancePolicyList;

  @NonNull
  public final SwipeRefreshLayout insurancePolicySwipeRefresh;

  @NonNull
  public final TextView insurancePolicyTitle;

  @NonNull
  public final RelativeLayout insurancePolicyViewEmptyList;

  @NonNull
  public final RelativeLayout insurancePolicyViewImageTop;

  @NonNull
  public final RelativeLayout insurancePolicyViewTitle;

  @NonNull
  public final RelativeLayout insuranceViewCloseSearch;

  @NonNull
  public final RelativeLayout insuranceViewSearch;

  /**
   * Only bind calls it, after every argument has passed its null check; it stores the references
   * without checking them again.
   */
  private InsurancePolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText insuranceEditSearch, @NonNull TextView insurancePolicyEmptyList,
      @NonNull ImageView insurancePolicyImage, @NonNull ListView insurancePolicyList,
      @NonNull SwipeRefreshLayout insurancePolicySwipeRefresh,
      @NonNull TextView insurancePolicyTitle,
      @NonNull RelativeLayout insurancePolicyViewEmptyList,
      @NonNull RelativeLayout insurancePolicyViewImageTop,
      @NonNull RelativeLayout insurancePolicyViewTitle,
      @NonNull RelativeLayout insuranceViewCloseSearch, @NonNull RelativeLayout insuranceViewSearch) {
    this.rootView = rootView;
    this.insuranceEditSearch = insuranceEditSearch;
    this.insurancePolicyEmptyList = insurancePolicyEmptyList;
    this.insurancePolicyImage = insurancePolicyImage;
    this.insurancePolicyList = insurancePolicyList;
    this.insurancePolicySwipeRefresh = insurancePolicySwipeRefresh;
    this.insurancePolicyTitle = insurancePolicyTitle;
    this.insurancePolicyViewEmptyList = insurancePolicyViewEmptyList;
    this.insurancePolicyViewImageTop = insurancePolicyViewImageTop;
    this.insurancePolicyViewTitle = insurancePolicyViewTitle;
    this.insuranceViewCloseSearch = insuranceViewCloseSearch;
    this.insuranceViewSearch = insuranceViewSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and false, so the root is neither attached nor
   * given layout params from a parent.
   */
  @NonNull
  public static InsurancePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsurancePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the inflater returns the inflated root
    // itself; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_insurance_policy, parent, false);
    // Needs a non-null parent when true; with a null parent addView throws NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. Unlike the chat room binding, that cast happens only in the
   * constructor call, after all eleven lookups have succeeded.
   */
  @NonNull
  public static InsurancePolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break reports this exact view. A view found with
      // another class fails the assignment cast with ClassCastException.
      id = R.id.insurance_edit_search;
      EditText insuranceEditSearch = rootView.findViewById(id);
      if (insuranceEditSearch == null) {
        break missingId;
      }

      id = R.id.insurance_policy_empty_list;
      TextView insurancePolicyEmptyList = rootView.findViewById(id);
      if (insurancePolicyEmptyList == null) {
        break missingId;
      }

      id = R.id.insurance_policy_image;
      ImageView insurancePolicyImage = rootView.findViewById(id);
      if (insurancePolicyImage == null) {
        break missingId;
      }

      id = R.id.insurance_policy_list;
      ListView insurancePolicyList = rootView.findViewById(id);
      if (insurancePolicyList == null) {
        break missingId;
      }

      id = R.id.insurance_policy_swipe_refresh;
      SwipeRefreshLayout insurancePolicySwipeRefresh = rootView.findViewById(id);
      if (insurancePolicySwipeRefresh == null) {
        break missingId;
      }

      id = R.id.insurance_policy_title;
      TextView insurancePolicyTitle = rootView.findViewById(id);
      if (insurancePolicyTitle == null) {
        break missingId;
      }

      id = R.id.insurance_policy_view_empty_list;
      RelativeLayout insurancePolicyViewEmptyList = rootView.findViewById(id);
      if (insurancePolicyViewEmptyList == null) {
        break missingId;
      }

      id = R.id.insurance_policy_view_image_top;
      RelativeLayout insurancePolicyViewImageTop = rootView.findViewById(id);
      if (insurancePolicyViewImageTop == null) {
        break missingId;
      }

      id = R.id.insurance_policy_view_title;
      RelativeLayout insurancePolicyViewTitle = rootView.findViewById(id);
      if (insurancePolicyViewTitle == null) {
        break missingId;
      }

      id = R.id.insurance_view_close_search;
      RelativeLayout insuranceViewCloseSearch = rootView.findViewById(id);
      if (insuranceViewCloseSearch == null) {
        break missingId;
      }

      // Final lookup; success here leads straight to construction.
      id = R.id.insurance_view_search;
      RelativeLayout insuranceViewSearch = rootView.findViewById(id);
      if (insuranceViewSearch == null) {
        break missingId;
      }

      // Arguments are positional and several are RelativeLayout, so their order must match the
      // constructor, or views end up in the wrong fields without any error. The cast throws
      // ClassCastException if the root has another type.
      return new InsurancePolicyBinding((RelativeLayout) rootView, insuranceEditSearch,
          insurancePolicyEmptyList, insurancePolicyImage, insurancePolicyList,
          insurancePolicySwipeRefresh, insurancePolicyTitle, insurancePolicyViewEmptyList,
          insurancePolicyViewImageTop, insurancePolicyViewTitle, insuranceViewCloseSearch,
          insuranceViewSearch);
    }
    // Reached only through a break. getResourceName gives the full resource name, for example one
    // ending in id/insurance_view_search when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
