/*
 * Collects the views of the fragment_manuals layout into final typed fields: a ListView, a
 * SwipeRefreshLayout, an image, two texts and three RelativeLayout areas. inflate builds the tree
 * from the layout and passes its root to bind. bind resolves eight ids one at a time and returns
 * the binding only when every one is found. Otherwise it throws a NullPointerException with the
 * missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrovio.segurado.R;

public final class FragmentManualsBinding {
  private final RelativeLayout rootView;

  /**
   * Looked up by the cards_empty_list id, so renaming that id in the layout means changing it in
   * bind too.
   */
  public final TextView emptyListText;

  public final RelativeLayout emptyListLayout;

  public final RelativeLayout imageTopLayout;

  public final ImageView manualImage;

  public final ListView manualsList;

  public final TextView manualTitle;

  /**
   * Typed as the AndroidX SwipeRefreshLayout; the view behind manual_swipe_refresh must be that
   * class or bind's cast fails.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final RelativeLayout titleLayout;

  private FragmentManualsBinding(RelativeLayout rootView,
      TextView emptyListText, RelativeLayout emptyListLayout,
      RelativeLayout imageTopLayout, ImageView manualImage,
      ListView manualsList, TextView manualTitle,
      SwipeRefreshLayout swipeRefresh, RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.emptyListText = emptyListText;
    this.emptyListLayout = emptyListLayout;
    this.imageTopLayout = imageTopLayout;
    this.manualImage = manualImage;
    this.manualsList = manualsList;
    this.manualTitle = manualTitle;
    this.swipeRefresh = swipeRefresh;
    this.titleLayout = titleLayout;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentManualsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentManualsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the fragment_manuals root, not parent, for bind to
    // check; addView then attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manuals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentManualsBinding bind(View rootView) {
    // id holds the last looked-up view so the exception can name the missing one.
    int id;
    // Each failed lookup breaks out with id at that view, so if manual_image and manuals_list are
    // both missing, the message names manual_image, which is checked second.
    missingId: {
      id = R.id.cards_empty_list;
      TextView emptyListText = rootView.findViewById(id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.manual_image;
      ImageView manualImage = rootView.findViewById(id);
      if (manualImage == null) {
        break missingId;
      }

      id = R.id.manual_swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.manual_title;
      TextView manualTitle = rootView.findViewById(id);
      if (manualTitle == null) {
        break missingId;
      }

      id = R.id.manual_view_empty_list;
      RelativeLayout emptyListLayout = rootView.findViewById(id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.manual_view_image_top;
      RelativeLayout imageTopLayout = rootView.findViewById(id);
      if (imageTopLayout == null) {
        break missingId;
      }

      id = R.id.manual_view_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.manuals_list;
      ListView manualsList = rootView.findViewById(id);
      if (manualsList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new FragmentManualsBinding((RelativeLayout) rootView, emptyListText, emptyListLayout,
          imageTopLayout, manualImage, manualsList, manualTitle, swipeRefresh, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
