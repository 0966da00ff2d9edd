/*
 * Binds the tutorial fragment's textView to tv_drive_subtext under the given root, throwing if the
 * view is absent or not a TextView; unbind sets that field back to null.
 */
package com.torrovio.segurado.ui.fragments.hdidrive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class HDIDriveTutorialOneFragment_ViewBinding implements Unbinder {
  private HDIDriveTutorialOneFragment target;

  public HDIDriveTutorialOneFragment_ViewBinding(HDIDriveTutorialOneFragment target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_drive_subtext, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    HDIDriveTutorialOneFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
