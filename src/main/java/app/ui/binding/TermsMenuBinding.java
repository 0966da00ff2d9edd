/*
 * Binds the fragment_terms_menu layout under a RelativeLayout root: two text views, an image, a
 * RecyclerView and three RelativeLayouts. inflate builds the tree and passes it to bind, which
 * resolves the seven views by id. bind returns the holder only if every view is present, and
 * otherwise throws a NullPointerException naming the first id that found nothing.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torrovio.segurado.R;

public final class TermsMenuBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView from terms_empty_list, separate from the RelativeLayout termsViewEmptyList from
   * terms_view_empty_list.
   */
  @NonNull
  public final TextView termsEmptyList;

  @NonNull
  public final ImageView termsImage;

  /**
   * An androidx RecyclerView; it shows nothing until a layout manager and an adapter are set on
   * it.
   */
  @NonNull
  public final RecyclerView termsListItem;

  @NonNull
  public final TextView termsTitle;

  @NonNull
  public final RelativeLayout termsViewEmptyList;

  @NonNull
  public final RelativeLayout termsViewImageTop;

  @NonNull
  public final RelativeLayout termsViewTitle;

  /**
   * Private; bind supplies seven views it has already checked for null.
   */
  private TermsMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView termsEmptyList,
      @NonNull ImageView termsImage, @NonNull RecyclerView termsListItem,
      @NonNull TextView termsTitle, @NonNull RelativeLayout termsViewEmptyList,
      @NonNull RelativeLayout termsViewImageTop, @NonNull RelativeLayout termsViewTitle) {
    this.rootView = rootView;
    this.termsEmptyList = termsEmptyList;
    this.termsImage = termsImage;
    this.termsListItem = termsListItem;
    this.termsTitle = termsTitle;
    this.termsViewEmptyList = termsViewEmptyList;
    this.termsViewImageTop = termsViewImageTop;
    this.termsViewTitle = termsViewTitle;
  }

  @NonNull
  public View getRootView() {
    // Returns the same RelativeLayout as getRoot, typed as View.
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root's layout_ attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; addView below does any attaching, so bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_terms_menu, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      // Lookups follow this order, so terms_empty_list is reported ahead of any later missing id.
      id = R.id.terms_empty_list;
      TextView termsEmptyList = rootView.findViewById(id);
      if (termsEmptyList == null) {
        break missingId;
      }

      id = R.id.terms_image;
      ImageView termsImage = rootView.findViewById(id);
      if (termsImage == null) {
        break missingId;
      }

      id = R.id.terms_list_item;
      RecyclerView termsListItem = rootView.findViewById(id);
      if (termsListItem == null) {
        break missingId;
      }

      id = R.id.terms_title;
      TextView termsTitle = rootView.findViewById(id);
      if (termsTitle == null) {
        break missingId;
      }

      id = R.id.terms_view_empty_list;
      RelativeLayout termsViewEmptyList = rootView.findViewById(id);
      if (termsViewEmptyList == null) {
        break missingId;
      }

      id = R.id.terms_view_image_top;
      RelativeLayout termsViewImageTop = rootView.findViewById(id);
      if (termsViewImageTop == null) {
        break missingId;
      }

      id = R.id.terms_view_title;
      RelativeLayout termsViewTitle = rootView.findViewById(id);
      if (termsViewTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new TermsMenuBinding((RelativeLayout) rootView, termsEmptyList, termsImage,
          termsListItem, termsTitle, termsViewEmptyList, termsViewImageTop, termsViewTitle);
    }
    // The message names the resource entry of the failing id, e.g. terms_title if only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
