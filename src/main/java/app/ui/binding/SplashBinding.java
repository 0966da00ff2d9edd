/*
 * Binds activity_splash, whose only required child is the ImageView imgSlogan, under a
 * RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrovio.segurado.R;

public final class SplashBinding {
  private final RelativeLayout rootView;

  public final ImageView sloganImage;

  private SplashBinding(RelativeLayout rootView, ImageView sloganImage) {
    this.rootView = rootView;
    this.sloganImage = sloganImage;
  }

  /**
   * With a single lookup, reaching the exception always means imgSlogan was not under the root. A
   * root of a type other than RelativeLayout fails the cast with ClassCastException instead.
   */
  public static SplashBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgSlogan;
      ImageView sloganImage = rootView.findViewById(id);
      if (sloganImage == null) {
        break missingId;
      }

      return new SplashBinding((RelativeLayout) rootView, sloganImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and only added to parent when attachToParent is true, which
   * then requires parent to be non-null.
   */
  public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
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
