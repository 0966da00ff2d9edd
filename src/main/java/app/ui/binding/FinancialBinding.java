/*
 * Binds the fragment_financial layout: a root RelativeLayout and eleven children, including a
 * search EditText, a ListView inside a SwipeRefreshLayout, an empty-list TextView, a background
 * ImageView and several RelativeLayout containers. inflate produces the view tree and gives its
 * root to bind; bind resolves every child by id in declaration order, throwing on the first id
 * that yields null. The resulting object only holds references and never changes them, so showing,
 * hiding or filling these views is entirely up to the caller.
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

import com.torrovio.segurado.R;

public final class FinancialBinding {
  /**
   * Private root; getRoot exposes it with its RelativeLayout type and getView with the plain View
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView financialBackground;

  @NonNull
  public final EditText financialEditSearch;

  @NonNull
  public final TextView financialEmptyList;

  @NonNull
  public final ListView financialList;

  /**
   * An androidx widget, found by id the same way as the platform views; the layout entry must be
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout financialSwipeRefresh;

  @NonNull
  public final TextView financialTitle;

  @NonNull
  public final RelativeLayout financialViewCloseSearch;

  @NonNull
  public final RelativeLayout financialViewEmptyList;

  @NonNull
  public final RelativeLayout financialViewImageTop;

  @NonNull
  public final RelativeLayout financialViewSearch;

  @NonNull
  public final RelativeLayout financialViewTitle;

  private FinancialBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView financialBackground, @NonNull EditText financialEditSearch,
      @NonNull TextView financialEmptyList, @NonNull ListView financialList,
      @NonNull SwipeRefreshLayout financialSwipeRefresh, @NonNull TextView financialTitle,
      @NonNull RelativeLayout financialViewCloseSearch,
      @NonNull RelativeLayout financialViewEmptyList,
      @NonNull RelativeLayout financialViewImageTop, @NonNull RelativeLayout financialViewSearch,
      @NonNull RelativeLayout financialViewTitle) {
    this.rootView = rootView;
    this.financialBackground = financialBackground;
    this.financialEditSearch = financialEditSearch;
    this.financialEmptyList = financialEmptyList;
    this.financialList = financialList;
    this.financialSwipeRefresh = financialSwipeRefresh;
    this.financialTitle = financialTitle;
    this.financialViewCloseSearch = financialViewCloseSearch;
    this.financialViewEmptyList = financialViewEmptyList;
    this.financialViewImageTop = financialViewImageTop;
    this.financialViewSearch = financialViewSearch;
    this.financialViewTitle = financialViewTitle;
  }

  /**
   * Same object as getRoot, returned as View.
   */
  @NonNull
  public View getView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinancialBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached, so the root's layout params come only from
    // the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater here; the parent argument only shapes layout
    // params.
    View root = inflater.inflate(R.layout.fragment_financial, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child and ClassCastException for a child or root of
   * an unexpected class; it never returns a partly filled binding.
   */
  @NonNull
  public static FinancialBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it identifies the view that was not
      // found.
      id = R.id.financial_background;
      ImageView financialBackground = rootView.findViewById(id);
      if (financialBackground == null) {
        break missingId;
      }

      id = R.id.financial_edit_search;
      EditText financialEditSearch = rootView.findViewById(id);
      if (financialEditSearch == null) {
        break missingId;
      }

      id = R.id.financial_empty_list;
      TextView financialEmptyList = rootView.findViewById(id);
      if (financialEmptyList == null) {
        break missingId;
      }

      id = R.id.financial_list;
      ListView financialList = rootView.findViewById(id);
      if (financialList == null) {
        break missingId;
      }

      id = R.id.financial_swipe_refresh;
      // Looked up after the ListView; if both are missing, financial_list is the one reported.
      SwipeRefreshLayout financialSwipeRefresh = rootView.findViewById(id);
      if (financialSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.financial_title;
      TextView financialTitle = rootView.findViewById(id);
      if (financialTitle == null) {
        break missingId;
      }

      id = R.id.financial_view_close_search;
      RelativeLayout financialViewCloseSearch = rootView.findViewById(id);
      if (financialViewCloseSearch == null) {
        break missingId;
      }

      id = R.id.financial_view_empty_list;
      RelativeLayout financialViewEmptyList = rootView.findViewById(id);
      if (financialViewEmptyList == null) {
        break missingId;
      }

      id = R.id.financial_view_image_top;
      RelativeLayout financialViewImageTop = rootView.findViewById(id);
      if (financialViewImageTop == null) {
        break missingId;
      }

      id = R.id.financial_view_search;
      RelativeLayout financialViewSearch = rootView.findViewById(id);
      if (financialViewSearch == null) {
        break missingId;
      }

      id = R.id.financial_view_title;
      RelativeLayout financialViewTitle = rootView.findViewById(id);
      if (financialViewTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FinancialBinding((RelativeLayout) rootView, financialBackground,
          financialEditSearch, financialEmptyList, financialList, financialSwipeRefresh,
          financialTitle, financialViewCloseSearch, financialViewEmptyList, financialViewImageTop,
          financialViewSearch, financialViewTitle);
    }
    // getResourceName yields a package:id/entry string, e.g. package:id/financial_title when the
    // title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
