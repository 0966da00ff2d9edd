/*
 * Wraps the fragment_config layout, whose root LinearLayout is the only view it holds. inflate
 * builds the tree and bind only checks the root and casts it, because there are no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class ConfigFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  private ConfigFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching happens separately through addView,
    // so bind gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigFragmentBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the child lookups the other binders make. A
    // non-null root that is not a LinearLayout throws a ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConfigFragmentBinding((LinearLayout) rootView);
  }
}
