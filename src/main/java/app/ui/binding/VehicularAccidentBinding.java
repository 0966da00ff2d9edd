/*
 * Inflates the vehicular accident screen and binds its background image, list, title text and two
 * RelativeLayout containers to fields. inflate feeds the inflated root to bind, which looks up
 * five ids in sequence and casts the root to RelativeLayout. bind throws a NullPointerException
 * with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class VehicularAccidentBinding {
  private final RelativeLayout rootView;

  public final ImageView vehicularAccidentBackground;

  /**
   * Bound to R.id.vehicular_accident_list_item and cast to ListView, so that id must name the list
   * itself.
   */
  public final ListView vehicularAccidentList;

  public final TextView vehicularAccidentTitle;

  public final RelativeLayout vehicularAccidentView;

  public final RelativeLayout vehicularAccidentViewTitle;

  private VehicularAccidentBinding(RelativeLayout rootView,
      ImageView vehicularAccidentBackground, ListView vehicularAccidentList,
      TextView vehicularAccidentTitle, RelativeLayout vehicularAccidentView,
      RelativeLayout vehicularAccidentViewTitle) {
    this.rootView = rootView;
    this.vehicularAccidentBackground = vehicularAccidentBackground;
    this.vehicularAccidentList = vehicularAccidentList;
    this.vehicularAccidentTitle = vehicularAccidentTitle;
    this.vehicularAccidentView = vehicularAccidentView;
    this.vehicularAccidentViewTitle = vehicularAccidentViewTitle;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  public static VehicularAccidentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VehicularAccidentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicular_accident, parent, false);
    // With attachToParent true, parent must be non-null; addView puts the root into it, and the
    // binding still wraps the root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VehicularAccidentBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.vehicular_accident_background;
      ImageView vehicularAccidentBackground = (ImageView) rootView.findViewById(id);
      if (vehicularAccidentBackground == null) {
        break missingId;
      }

      // A view under this id that is not a ListView fails the cast with ClassCastException instead
      // of reaching the missing-view path.
      id = R.id.vehicular_accident_list_item;
      ListView vehicularAccidentList = (ListView) rootView.findViewById(id);
      if (vehicularAccidentList == null) {
        break missingId;
      }

      id = R.id.vehicular_accident_title;
      TextView vehicularAccidentTitle = (TextView) rootView.findViewById(id);
      if (vehicularAccidentTitle == null) {
        break missingId;
      }

      id = R.id.vehicular_accident_view;
      RelativeLayout vehicularAccidentView = (RelativeLayout) rootView.findViewById(id);
      if (vehicularAccidentView == null) {
        break missingId;
      }

      id = R.id.vehicular_accident_view_title;
      RelativeLayout vehicularAccidentViewTitle = (RelativeLayout) rootView.findViewById(id);
      if (vehicularAccidentViewTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new VehicularAccidentBinding((RelativeLayout) rootView,
          vehicularAccidentBackground, vehicularAccidentList, vehicularAccidentTitle,
          vehicularAccidentView, vehicularAccidentViewTitle);
    }
    // id is the one assigned just before the failed lookup; e.g. with vehicular_accident_title
    // absent, the background and list were found and the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
