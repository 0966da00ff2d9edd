/*
 * Binds the five views of a RevisionPhotosViewHolder row by id and clears them again in unbind.
 * The constructor finds each id inside source with Butter Knife's required lookup, which fails if
 * a view is missing or has the wrong type, and the quoted field name appears in that failure
 * message. unbind may run only once per binding: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class ReviewPhotosAdapter$RevisionPhotosViewHolder_ViewBinding implements Unbinder {
  private ReviewPhotosAdapter.RevisionPhotosViewHolder target;

  public ReviewPhotosAdapter$RevisionPhotosViewHolder_ViewBinding(ReviewPhotosAdapter.RevisionPhotosViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvPhotoDescription = Utils.findRequiredViewAsType(source, R.id.tv_photo_description, "field 'tvPhotoDescription'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReviewPhotosAdapter.RevisionPhotosViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvPhotoDescription = null;
    target.tvStatus = null;
    target.ivEdit = null;
    target.ivCheck = null;
  }
}
