/*
 * Builds a typed holder for the photo selection dialog layout, with its two action buttons,
 * preview image and three text views. The inflate overloads create the layout and pass it to bind,
 * which can also wrap a view created elsewhere. bind must find all six views or it throws, so no
 * field is ever null. The root is expected to be a LinearLayout.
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

import com.torrovio.segurado.R;

public final class HomeInspectionPhotosBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenGallery;

  @NonNull
  public final Button btnPhotograph;

  @NonNull
  public final ImageView ivGenericPicture;

  @NonNull
  public final TextView tvPhotoDescription;

  @NonNull
  public final TextView tvPhotoPosition;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private; bind is the only caller and it passes views it already checked for null.
   */
  private HomeInspectionPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOpenGallery, @NonNull Button btnPhotograph,
      @NonNull ImageView ivGenericPicture, @NonNull TextView tvPhotoDescription,
      @NonNull TextView tvPhotoPosition, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnOpenGallery = btnOpenGallery;
    this.btnPhotograph = btnPhotograph;
    this.ivGenericPicture = ivGenericPicture;
    this.tvPhotoDescription = tvPhotoDescription;
    this.tvPhotoPosition = tvPhotoPosition;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public View getRootView() {
    // Same object as getRoot, only widened to View for callers that need a plain view.
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeInspectionPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which skips the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeInspectionPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the dialog layout itself; if it were attached,
    // the parent would be returned and passed to bind instead.
    View root = inflater.inflate(R.layout.dialog_home_inspection_select_photos, parent, false);
    // A true flag needs a non-null parent; the view is added at the end of that parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeInspectionPhotosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // findViewById searches rootView and its descendants, so any view in the tree with a matching
    // id satisfies a lookup.
    missingId: {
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

      id = R.id.iv_generic_picture;
      ImageView ivGenericPicture = rootView.findViewById(id);
      if (ivGenericPicture == null) {
        break missingId;
      }

      id = R.id.tv_photo_description;
      TextView tvPhotoDescription = rootView.findViewById(id);
      if (tvPhotoDescription == null) {
        break missingId;
      }

      id = R.id.tv_photo_position;
      TextView tvPhotoPosition = rootView.findViewById(id);
      if (tvPhotoPosition == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // passed.
      return new HomeInspectionPhotosBinding((LinearLayout) rootView, btnOpenGallery, btnPhotograph,
          ivGenericPicture, tvPhotoDescription, tvPhotoPosition, tvSkip);
    }
    // If btn_open_gallery and btn_photograph are found but iv_generic_picture is missing, id still
    // holds iv_generic_picture and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
