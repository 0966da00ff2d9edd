/*
 * Wires the views of VehicularAccidentPictureSelectionActivity. The constructor looks up each
 * required view by id, stores it in the activity's fields and attaches click listeners that call
 * the skip, camera and gallery handlers. It keeps the three clickable views so that unbind can
 * detach their listeners and null every bound field. A binding can be cleared only once; a second
 * unbind throws IllegalStateException.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class VehicularAccidentPictureSelectionActivity_ViewBinding implements Unbinder {
  private VehicularAccidentPictureSelectionActivity target;

  private View viewSkip;

  private View viewPhotograph;

  private View viewOpenGallery;

  public VehicularAccidentPictureSelectionActivity_ViewBinding(
      VehicularAccidentPictureSelectionActivity target) {
    // Searches from the window's decor view, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public VehicularAccidentPictureSelectionActivity_ViewBinding(
      final VehicularAccidentPictureSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
    target.tvSinisterNumber = Utils.findRequiredViewAsType(source, R.id.tv_sinister_number, "field 'tvSinisterNumber'", TextView.class);
    target.tvPhotoPosition = Utils.findRequiredViewAsType(source, R.id.tv_photo_position, "field 'tvPhotoPosition'", TextView.class);
    target.tvPhotoDescription = Utils.findRequiredViewAsType(source, R.id.tv_photo_description, "field 'tvPhotoDescription'", TextView.class);
    // The skip text is both a bound field and a click target, so it is fetched once as a View and
    // then cast, and the error description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'skipAccidentPhoto'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    viewSkip = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
    // double tap does not call skipAccidentPhoto twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipAccidentPhoto();
      }
    });
    target.ivGenericPicture = Utils.findRequiredViewAsType(source, R.id.iv_generic_picture, "field 'ivGenericPicture'", ImageView.class);
    target.tvSinisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_sinister, "field 'tvSinisterTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    // The photograph and gallery buttons are only click targets, so no field receives them.
    view = Utils.findRequiredView(source, R.id.btn_photograph, "method 'openCameraIntent'");
    viewPhotograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCameraIntent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_gallery, "method 'openGallery'");
    viewOpenGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openGallery();
      }
    });
  }

  @Override
  public void unbind() {
    VehicularAccidentPictureSelectionActivity target = this.target;
    // Nulling target first makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarPlate = null;
    target.tvSinisterNumber = null;
    target.tvPhotoPosition = null;
    target.tvPhotoDescription = null;
    target.tvSkip = null;
    target.ivGenericPicture = null;
    target.tvSinisterTitle = null;
    target.toolbar = null;

    // Removing the listeners stops the views from keeping references to the activity.
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewPhotograph.setOnClickListener(null);
    viewPhotograph = null;
    viewOpenGallery.setOnClickListener(null);
    viewOpenGallery = null;
  }
}
