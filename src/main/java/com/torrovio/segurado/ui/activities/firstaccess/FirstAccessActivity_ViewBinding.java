/*
 * Wires FirstAccessActivity to its layout: it looks up videoView and the close_video view, and
 * routes debounced clicks on close_video to closeVideo. unbind clears the target, the field and
 * the click listener, and a second call throws IllegalStateException.
 */
package com.torrovio.segurado.ui.activities.firstaccess;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class FirstAccessActivity_ViewBinding implements Unbinder {

  private FirstAccessActivity target;

  private View closeVideoView;

  public FirstAccessActivity_ViewBinding(FirstAccessActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public FirstAccessActivity_ViewBinding(final FirstAccessActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoplayer_videview, "field 'videoView'",
        VideoView.class);
    // Throws if close_video is missing; the description passed here names the method the view
    // serves.
    view = Utils.findRequiredView(source, R.id.close_video, "method 'closeVideo'");
    closeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeVideo();
      }
    });
  }

  @Override
  public void unbind() {
    FirstAccessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.videoView = null;

    closeVideoView.setOnClickListener(null);
    closeVideoView = null;
  }
}
