/*
 * Finds the photo, description, status, edit and check views inside a row view and assigns them to
 * a PicturesReviewAdapter row holder. unbind nulls all five fields and drops the holder reference.
 */
package com.torrovio.segurado.ui.adapters.vehicularaccident;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class PicturesReviewAdapter$RevisionPhotosViewHolder_ViewBinding implements Unbinder {
  private PicturesReviewAdapter.RevisionPhotosViewHolder target;

  public PicturesReviewAdapter$RevisionPhotosViewHolder_ViewBinding(PicturesReviewAdapter.RevisionPhotosViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws immediately if the id is missing or its view is not of the requested
    // type. The quoted field name appears in that error.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvPhotoDescription = Utils.findRequiredViewAsType(source, R.id.tv_photo_description, "field 'tvPhotoDescription'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    PicturesReviewAdapter.RevisionPhotosViewHolder target = this.target;
    // Setting target to null before clearing the fields makes a second unbind throw instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvPhotoDescription = null;
    target.tvStatus = null;
    target.ivEdit = null;
    target.ivCheck = null;
  }
}
