/*
 * Binds the adapter_revision_photo_item layout: a RelativeLayout root holding three ImageViews and
 * two TextViews, all required. Callers inflate through either inflate overload or pass an existing
 * root to bind. bind resolves the ids in a fixed order and stops at the first absent one, throwing
 * a NullPointerException with that id's resource name. A returned instance therefore carries five
 * non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class RevisionPhotoItemBinding {
  public final ImageView checkIcon;

  public final ImageView editIcon;

  public final ImageView photoImage;

  public final TextView photoDescription;

  public final TextView statusLabel;

  private final RelativeLayout rootView;

  private RevisionPhotoItemBinding(RelativeLayout rootView, ImageView checkIcon,
      ImageView editIcon, ImageView photoImage, TextView photoDescription, TextView statusLabel) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.editIcon = editIcon;
    this.photoImage = photoImage;
    this.photoDescription = photoDescription;
    this.statusLabel = statusLabel;
  }

  public View getRootView() {
    return getRoot();
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent without attaching, so the item root has no container layout params until a
   * caller adds it somewhere.
   */
  public static RevisionPhotoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RevisionPhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, its layout params shape the root, and with attachToRoot false the
    // inflated root itself is returned for bind.
    View root = inflater.inflate(R.layout.adapter_revision_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RevisionPhotoItemBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // On any null lookup the code breaks out here with id unchanged, so the code after the block
    // knows which lookup failed. For example, a missing tv_status leaves id equal to
    // R.id.tv_status.
    missingId: {
      id = R.id.iv_check;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.tv_photo_description;
      TextView photoDescription = rootView.findViewById(id);
      if (photoDescription == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      // The three ImageViews and two TextViews are passed positionally; swapping two of the same
      // type would compile and bind the wrong views.
      return new RevisionPhotoItemBinding((RelativeLayout) rootView, checkIcon, editIcon,
          photoImage, photoDescription, statusLabel);
    }
    // getResourceName may itself throw Resources.NotFoundException if the id is not present in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
