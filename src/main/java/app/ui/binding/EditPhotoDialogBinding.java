/*
 * Binds the edit-photo dialog layout. Either inflate overload inflates R.layout.dialog_edit_photo
 * and hands its root to bind, which resolves nine views by ID in a fixed order. The first absent
 * view stops the search, and its resource name goes into a NullPointerException. Only when all
 * nine are present is the binding built, with the root cast to LinearLayout; no field changes
 * after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrovio.segurado.R;

public final class EditPhotoDialogBinding {
  /**
   * Top-level LinearLayout returned by getRoot; it is private, so callers reach it only through
   * the accessors.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenGallery;

  @NonNull
  public final Button btnPhotograph;

  @NonNull
  public final RelativeLayout dotLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGenericPicture;

  @NonNull
  public final ImageView photosBackground;

  @NonNull
  public final TextView photosTitle;

  @NonNull
  public final RelativeLayout photosViewImageTop;

  @NonNull
  public final TextView tvPhotoDescription;

  /**
   * Called only from bind once all nine lookups have returned views.
   */
  private EditPhotoDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpenGallery,
      @NonNull Button btnPhotograph, @NonNull RelativeLayout dotLayout, @NonNull ImageView ivClose,
      @NonNull ImageView ivGenericPicture, @NonNull ImageView photosBackground,
      @NonNull TextView photosTitle, @NonNull RelativeLayout photosViewImageTop,
      @NonNull TextView tvPhotoDescription) {
    this.rootView = rootView;
    this.btnOpenGallery = btnOpenGallery;
    this.btnPhotograph = btnPhotograph;
    this.dotLayout = dotLayout;
    this.ivClose = ivClose;
    this.ivGenericPicture = ivGenericPicture;
    this.photosBackground = photosBackground;
    this.photosTitle = photosTitle;
    this.photosViewImageTop = photosViewImageTop;
    this.tvPhotoDescription = tvPhotoDescription;
  }

  /**
   * Same object as getRoot, typed as View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the dialog layout itself. Attachment,
    // if requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPhotoDialogBinding bind(@NonNull View rootView) {
    // id keeps the ID of the lookup under way, so after a break it identifies the missing view.
    int id;
    missingId: {
      // Lookups go in this order; with both the gallery button and the close icon absent, the
      // message names R.id.btn_open_gallery because that check comes first.
      id = R.id.btn_open_gallery;
      Button btnOpenGallery = rootView.findViewById(id);
      if (btnOpenGallery == null) {
        break missingId;
      }

      id = R.id.btn_photograph;
      Button btnPhotograph = rootView.findViewById(id);
      if (btnPhotograph == null) {
        break missingId;
      }

      id = R.id.dot_layout;
      RelativeLayout dotLayout = rootView.findViewById(id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_generic_picture;
      ImageView ivGenericPicture = rootView.findViewById(id);
      if (ivGenericPicture == null) {
        break missingId;
      }

      id = R.id.photos_background;
      ImageView photosBackground = rootView.findViewById(id);
      if (photosBackground == null) {
        break missingId;
      }

      id = R.id.photos_title;
      TextView photosTitle = rootView.findViewById(id);
      if (photosTitle == null) {
        break missingId;
      }

      id = R.id.photos_view_image_top;
      RelativeLayout photosViewImageTop = rootView.findViewById(id);
      if (photosViewImageTop == null) {
        break missingId;
      }

      id = R.id.tv_photo_description;
      TextView tvPhotoDescription = rootView.findViewById(id);
      if (tvPhotoDescription == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view has
      // another type.
      return new EditPhotoDialogBinding((LinearLayout) rootView, btnOpenGallery, btnPhotograph,
          dotLayout, ivClose, ivGenericPicture, photosBackground, photosTitle, photosViewImageTop,
          tvPhotoDescription);
    }
    // Resolves the numeric ID that failed to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
