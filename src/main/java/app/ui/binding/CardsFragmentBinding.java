/*
 * Binds the fragment_cards screen by resolving its eleven child views once and keeping them in
 * final fields. The children include a search EditText, a ListView, a SwipeRefreshLayout and five
 * RelativeLayout containers. inflate creates the layout and passes its root to bind, and bind may
 * also be called directly on a view inflated elsewhere. The private constructor runs only from
 * bind, after every lookup has found a view, so callers never see a partly filled binding.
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

public final class CardsFragmentBinding {
  /**
   * Returned by getRoot and, widened to View, by getRootView. It must be a RelativeLayout or bind
   * fails on its cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCardBackground;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final ListView listCards;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewCloseSearch;

  @NonNull
  public final RelativeLayout viewEmptyList;

  @NonNull
  public final RelativeLayout viewImageTop;

  @NonNull
  public final RelativeLayout viewSearch;

  @NonNull
  public final RelativeLayout viewTitle;

  private CardsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCardBackground, @NonNull EditText etSearch,
      @NonNull TextView tvEmptyList, @NonNull ListView listCards,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewCloseSearch, @NonNull RelativeLayout viewEmptyList,
      @NonNull RelativeLayout viewImageTop, @NonNull RelativeLayout viewSearch,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.imgCardBackground = imgCardBackground;
    this.etSearch = etSearch;
    this.tvEmptyList = tvEmptyList;
    this.listCards = listCards;
    this.swipeRefresh = swipeRefresh;
    this.tvTitle = tvTitle;
    this.viewCloseSearch = viewCloseSearch;
    this.viewEmptyList = viewEmptyList;
    this.viewImageTop = viewImageTop;
    this.viewSearch = viewSearch;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent params. The three-argument form
    // supplies a container for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, which would return the parent instead of the
    // inflated root. The parent only provides layout params, and the root is attached just below
    // if asked.
    View root = inflater.inflate(R.layout.fragment_cards, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Every lookup that succeeds falls through to the next. A break jumps past the return to the
    // error lines after the block, carrying the last value written to id.
    missingId: {
      id = R.id.card_background;
      // findViewById searches the whole subtree under rootView, so bind checks only that each ID
      // exists somewhere beneath the root, not which container holds it.
      ImageView imgCardBackground = rootView.findViewById(id);
      if (imgCardBackground == null) {
        break missingId;
      }

      id = R.id.cards_edit_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.cards_empty_list;
      TextView tvEmptyList = rootView.findViewById(id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.cards_list;
      ListView listCards = rootView.findViewById(id);
      if (listCards == null) {
        break missingId;
      }

      id = R.id.cards_swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.cards_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.cards_view_close_search;
      RelativeLayout viewCloseSearch = rootView.findViewById(id);
      if (viewCloseSearch == null) {
        break missingId;
      }

      id = R.id.cards_view_empty_list;
      RelativeLayout viewEmptyList = rootView.findViewById(id);
      if (viewEmptyList == null) {
        break missingId;
      }

      id = R.id.cards_view_image_top;
      RelativeLayout viewImageTop = rootView.findViewById(id);
      if (viewImageTop == null) {
        break missingId;
      }

      id = R.id.cards_view_search;
      RelativeLayout viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.cards_view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout raises
      // ClassCastException even after all eleven children were found.
      return new CardsFragmentBinding((RelativeLayout) rootView, imgCardBackground, etSearch,
          tvEmptyList, listCards, swipeRefresh, tvTitle, viewCloseSearch, viewEmptyList,
          viewImageTop, viewSearch, viewTitle);
    }
    // For example, a layout lacking cards_view_search leaves id at that value, and getResourceName
    // turns it into the full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
