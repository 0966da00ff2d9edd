/*
 * Wraps the root of menu_new_item, which has no child views bound by id. bind therefore only
 * checks the root and casts it to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torrovio.segurado.R;

import java.util.Objects;

public final class NewItemMenuBinding {
  private final LinearLayout rootView;

  private NewItemMenuBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public static NewItemMenuBinding bind(View rootView) {
    // This is the only validation here: a null root throws NullPointerException with the message
    // rootView, and a root of another type fails the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new NewItemMenuBinding((LinearLayout) rootView);
  }

  public static NewItemMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewItemMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }
}
