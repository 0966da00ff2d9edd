/*
 * Binds activity_main, whose root is a DrawerLayout holding a FrameLayout content frame and a
 * NavigationView. bind looks up the two children by id and takes the drawer from the root itself,
 * so rootView and drawerLayout refer to the same object. inflate builds the tree and passes it to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.torrovio.segurado.R;

public final class MainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout mainContentFrame;

  /**
   * The same object as the root; it is not looked up by id, so it can never be the missing view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private MainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout mainContentFrame,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.mainContentFrame = mainContentFrame;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for LayoutParams only; addView below attaches the root so that bind
    // receives the DrawerLayout.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    missingId: {
      id = R.id.main_contentframe;
      FrameLayout mainContentFrame = rootView.findViewById(id);
      if (mainContentFrame == null) {
        break missingId;
      }

      // The cast happens here, after main_contentframe is found but before nav_view is checked. A
      // root that is not a DrawerLayout throws a ClassCastException at this point.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new MainBinding((DrawerLayout) rootView, mainContentFrame, drawerLayout, navView);
    }
    // Only main_contentframe or nav_view can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
