/*
 * Binds the views of one photo-review row to HomeInspectionPicturesRevisionViewHolder. The
 * constructor finds the photo, description, status, edit and check views in the item and assigns
 * them to the holder, and unbind sets those fields back to null. The binding holds its holder
 * until unbind, which throws on a second call because the target is already cleared.
 */
package com.torrovio.segurado.ui.adapters.homeinspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class HomeInspectionPictureReviewAdapter$HomeInspectionPicturesRevisionViewHolder_ViewBinding implements Unbinder {
  private HomeInspectionPictureReviewAdapter.HomeInspectionPicturesRevisionViewHolder target;

  public HomeInspectionPictureReviewAdapter$HomeInspectionPicturesRevisionViewHolder_ViewBinding(
      HomeInspectionPictureReviewAdapter.HomeInspectionPicturesRevisionViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of the wrong type throws here rather
    // than later during binding.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvPhotoDescription = Utils.findRequiredViewAsType(source, R.id.tv_photo_description, "field 'tvPhotoDescription'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeInspectionPictureReviewAdapter.HomeInspectionPicturesRevisionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvPhotoDescription = null;
    target.tvStatus = null;
    target.ivEdit = null;
    target.ivCheck = null;
  }
}
