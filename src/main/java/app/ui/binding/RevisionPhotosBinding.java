/*
 * Binds the activity_revision_photos_vehicular_accident layout: a root LinearLayout holding a send
 * Button, a car ImageView, a RecyclerView for photos and three TextViews. inflate creates the view
 * tree and passes its root to bind, which finds each child by id and throws if one is missing, so
 * every public field of an instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovio.segurado.R;

public final class RevisionPhotosBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type, unlike the RelativeLayout roots
   * of the other bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendPhotos;

  @NonNull
  public final ImageView ivCar;

  /**
   * Only the view is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvCarPlate;

  @NonNull
  public final TextView tvSinister;

  @NonNull
  public final TextView tvSinisterNumber;

  private RevisionPhotosBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendPhotos,
      @NonNull ImageView ivCar, @NonNull RecyclerView rvPhotos, @NonNull TextView tvCarPlate,
      @NonNull TextView tvSinister, @NonNull TextView tvSinisterNumber) {
    this.rootView = rootView;
    this.btnSendPhotos = btnSendPhotos;
    this.ivCar = ivCar;
    this.rvPhotos = rvPhotos;
    this.tvCarPlate = tvCarPlate;
    this.tvSinister = tvSinister;
    this.tvSinisterNumber = tvSinisterNumber;
  }

  /**
   * The same root as getRoot, typed as View.
   */
  @NonNull
  public View getView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevisionPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevisionPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false stops the inflater from attaching, so the returned view is the layout's own root
    // even when parent is given.
    View root = inflater.inflate(R.layout.activity_revision_photos_vehicular_accident, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevisionPhotosBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    // Six ids are checked in declaration order; the first null lookup ends the search.
    missingId: {
      id = R.id.btn_send_photos;
      Button btnSendPhotos = rootView.findViewById(id);
      if (btnSendPhotos == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_car_plate;
      TextView tvCarPlate = rootView.findViewById(id);
      if (tvCarPlate == null) {
        break missingId;
      }

      id = R.id.tv_sinister;
      TextView tvSinister = rootView.findViewById(id);
      if (tvSinister == null) {
        break missingId;
      }

      id = R.id.tv_sinister_number;
      TextView tvSinisterNumber = rootView.findViewById(id);
      if (tvSinisterNumber == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new RevisionPhotosBinding((LinearLayout) rootView, btnSendPhotos, ivCar, rvPhotos,
          tvCarPlate, tvSinister, tvSinisterNumber);
    }
    // id names the view whose lookup failed, e.g. package:id/rv_photos if the RecyclerView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
