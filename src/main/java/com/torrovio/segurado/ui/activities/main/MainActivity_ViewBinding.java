/*
 * Binds the drawerLayout and navView fields of a MainActivity from a view tree through
 * ButterKnife, and sets them back to null on unbind.
 */
package com.torrovio.segurado.ui.activities.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.torrovio.segurado.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navView = null;
  }
}
