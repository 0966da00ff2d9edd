/*
 * Shows a dialog that lets the user choose between taking a photo and picking one from the
 * gallery. Its description text and sample picture come from a picture enum. A caller builds it
 * with one of two enum kinds and a flag, then calls showDialog, which inflates the layout, binds
 * the views and fills them. Each action button hands the choice back to the PhotoActions listener
 * and then closes the dialog.
 */
package com.torrovio.segurado.ui.fragments.vehicularaccident;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.utils.general.PendingPictureEnum;
import com.torrovio.segurado.utils.general.SendPictureEnum;

public class EditPhotoDialog {
    private Context context;
    private Dialog dialog;
    private PhotoActions listener;
    private PendingPictureEnum pendingPicture;
    private SendPictureEnum sendPicture;
    /**
     * Picks which enum fills the views in showDialog. Each constructor stores only one of the two
     * enum fields, and the other stays null.
     */
    private boolean usesPending;

    @BindView(R.id.dot_layout)
    RelativeLayout dotLayout;
    @BindView(R.id.photos_background)
    ImageView imageViewBaclground;
    @BindView(R.id.iv_generic_picture)
    ImageView ivGenericPicture;
    @BindView(R.id.photos_view_image_top)
    RelativeLayout topBackground;
    @BindView(R.id.tv_photo_description)
    TextView tvDescription;

    /**
     * Callbacks implemented by the owner; the dialog only forwards the tap and never sees the
     * chosen photo.
     */
    public interface PhotoActions {
        public void openCameraIntent();

        public void pickFromGallery();
    }

    public EditPhotoDialog(Context context, PhotoActions photoActions, PendingPictureEnum pendingPictureEnum, boolean usesPending) {
        this.context = context;
        this.listener = photoActions;
        this.pendingPicture = pendingPictureEnum;
        this.usesPending = usesPending;
    }

    public EditPhotoDialog(Context context, PhotoActions photoActions, SendPictureEnum sendPictureEnum, boolean usesPending) {
        this.context = context;
        this.listener = photoActions;
        this.sendPicture = sendPictureEnum;
        this.usesPending = usesPending;
    }

    public void showDialog() {
        Dialog newDialog = new Dialog(this.context);
        this.dialog = newDialog;
        newDialog.setContentView(R.layout.dialog_edit_photo);
        // Has to follow setContentView, because the bound views are found in the dialog's content;
        // until then every view field is null.
        ButterKnife.bind(this, this.dialog);
        // When the flag is set the send picture is shown, otherwise the pending one
        if (this.usesPending) {
            this.tvDescription.setText(this.sendPicture.getMessageId());
            this.ivGenericPicture.setImageResource(this.sendPicture.getGenericPicture());
        } else {
            this.tvDescription.setText(this.pendingPicture.getMessageId());
            this.ivGenericPicture.setImageResource(this.pendingPicture.getGenericPicture());
        }
        this.dialog.show();
    }

    @OnClick(R.id.iv_close)
    public void closeDialog() {
        this.dialog.dismiss();
    }

    @OnClick(R.id.btn_photograph)
    public void openCamera() {
        // The listener is called before dismiss, so the owner starts the camera while the dialog
        // is still showing.
        this.listener.openCameraIntent();
        this.dialog.dismiss();
    }

    @OnClick(R.id.btn_open_gallery)
    public void openGallery() {
        this.listener.pickFromGallery();
        this.dialog.dismiss();
    }
}
