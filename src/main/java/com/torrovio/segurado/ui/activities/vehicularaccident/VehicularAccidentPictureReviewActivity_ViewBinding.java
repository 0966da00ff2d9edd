/*
 * Connects the activity's annotated view fields to views in a given root by id and makes taps on
 * the send button call sendPictures. Each lookup throws if the view is missing or has the wrong
 * type, naming the field in the message. unbind reverses this by nulling the fields and the
 * button's listener, and a second call throws because target is already null.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class VehicularAccidentPictureReviewActivity_ViewBinding implements Unbinder {
  private VehicularAccidentPictureReviewActivity target;

  private View sendPhotosView;

  public VehicularAccidentPictureReviewActivity_ViewBinding(VehicularAccidentPictureReviewActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public VehicularAccidentPictureReviewActivity_ViewBinding(final VehicularAccidentPictureReviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
    target.tvSinisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_sinister, "field 'tvSinisterTitle'", TextView.class);
    target.tvSinisterNumber = Utils.findRequiredViewAsType(source, R.id.tv_sinister_number, "field 'tvSinisterNumber'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_photos, "field 'btSendPhotos' and method 'sendPictures'");
    target.btSendPhotos = Utils.castView(view, R.id.btn_send_photos, "field 'btSendPhotos'", Button.class);
    sendPhotosView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double press calls
    // sendPictures once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPictures();
      }
    });
  }

  @Override
  public void unbind() {
    VehicularAccidentPictureReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarPlate = null;
    target.tvSinisterTitle = null;
    target.tvSinisterNumber = null;
    target.rvPhotos = null;
    target.btSendPhotos = null;

    sendPhotosView.setOnClickListener(null);
    sendPhotosView = null;
  }
}
