/*
 * Connects an EditPhotoDialog to the views of its layout. The constructor looks up five view
 * fields and three clickable views by id, stores them, and wires each click to the matching dialog
 * method; unbind reverses all of it. ButterKnife.bind in the dialog creates this object, so every
 * id named here must exist in the inflated layout.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrovio.segurado.R;

public class EditPhotoDialog_ViewBinding implements Unbinder {
    private EditPhotoDialog target;
    /**
     * The three clickable views are kept only so that unbind can remove the click listeners set on
     * them.
     */
    private View viewBtnPhotograph;
    private View viewBtnOpenGallery;
    private View viewIvClose;

    public EditPhotoDialog_ViewBinding(final EditPhotoDialog editPhotoDialog, View view) {
        this.target = editPhotoDialog;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        editPhotoDialog.tvDescription = Utils.findRequiredViewAsType(view, R.id.tv_photo_description, "field 'tvDescription'", TextView.class);
        editPhotoDialog.ivGenericPicture = Utils.findRequiredViewAsType(view, R.id.iv_generic_picture, "field 'ivGenericPicture'", ImageView.class);
        editPhotoDialog.imageViewBaclground = Utils.findRequiredViewAsType(view, R.id.photos_background, "field 'imageViewBaclground'", ImageView.class);
        editPhotoDialog.dotLayout = Utils.findRequiredViewAsType(view, R.id.dot_layout, "field 'dotLayout'", RelativeLayout.class);
        editPhotoDialog.topBackground = Utils.findRequiredViewAsType(view, R.id.photos_view_image_top, "field 'topBackground'", RelativeLayout.class);
        View closeView = Utils.findRequiredView(view, R.id.iv_close, "method 'closeDialog'");
        this.viewIvClose = closeView;
        // DebouncingOnClickListener ignores further taps until the current click has been handled
        // on the main thread, so a double tap calls the dialog method once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                editPhotoDialog.closeDialog();
            }
        });
        View cameraView = Utils.findRequiredView(view, R.id.btn_photograph, "method 'openCamera'");
        this.viewBtnPhotograph = cameraView;
        cameraView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                editPhotoDialog.openCamera();
            }
        });
        View galleryView = Utils.findRequiredView(view, R.id.btn_open_gallery, "method 'openGallery'");
        this.viewBtnOpenGallery = galleryView;
        galleryView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                editPhotoDialog.openGallery();
            }
        });
    }

    /**
     * Clears every view field and click listener and nulls target so the dialog and its views can
     * be freed. A second call finds target null and throws.
     */
    public void unbind() {
        EditPhotoDialog editPhotoDialog = this.target;
        if (editPhotoDialog != null) {
            this.target = null;
            editPhotoDialog.tvDescription = null;
            editPhotoDialog.ivGenericPicture = null;
            editPhotoDialog.imageViewBaclground = null;
            editPhotoDialog.dotLayout = null;
            editPhotoDialog.topBackground = null;
            this.viewIvClose.setOnClickListener(null);
            this.viewIvClose = null;
            this.viewBtnPhotograph.setOnClickListener(null);
            this.viewBtnPhotograph = null;
            this.viewBtnOpenGallery.setOnClickListener(null);
            this.viewBtnOpenGallery = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
