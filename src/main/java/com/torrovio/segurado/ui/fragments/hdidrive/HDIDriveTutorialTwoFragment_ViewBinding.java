/*
 * Binds the second tutorial fragment's textView to tv_drive_subtext2 under the given root,
 * throwing if the view is missing or not a TextView; unbind sets the field back to null.
 */
package com.torrovio.segurado.ui.fragments.hdidrive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class HDIDriveTutorialTwoFragment_ViewBinding implements Unbinder {
  private HDIDriveTutorialTwoFragment target;

  public HDIDriveTutorialTwoFragment_ViewBinding(HDIDriveTutorialTwoFragment target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_drive_subtext2, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    HDIDriveTutorialTwoFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
