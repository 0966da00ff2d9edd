/*
 * Guides the user through photographing each home inspection item in a selection dialog, then lets
 * them review and replace pictures before passing the result to a host listener. The constructor
 * starts the vision service, builds both dialogs and fills the prompt for the first item. The host
 * shows the prompt, obtains an image through the listener's callbacks and returns it via
 * onPhotoCaptured. Each capture is scaled, Base64-encoded, stored and, when it has a photo type,
 * broadcast for a vision check. After the last item the index wraps to zero and the review opens,
 * where finishing waits until every captured picture is marked valid.
 */
package com.torrovio.segurado.ui.fragments.homeinspection;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection.HomeInspectionDocumentPendingPhoto;
import com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection.HomeInspectionPicturesData;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.VisionGoogleAPIRequest;
import com.torrovio.segurado.ui.adapters.homeinspection.HomeInspectionPictureReviewAdapter;
import com.torrovio.segurado.utils.computervision.VisionGoogleAPIService;
import com.torrovio.segurado.utils.general.BitmapUtils;
import com.torrovio.segurado.utils.general.HomeInspectionPhotosEnum;
import com.torrovio.segurado.utils.general.ImageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Also serves as the review adapter's click listener, so tapping a picture in the review calls
 * onPhotoPicked.
 */
public class HomeInspectionPhotoManager implements HomeInspectionPictureReviewAdapter.OnPhotoClickListener {
    private Context context;
    private Dialog selectDialog;
    private Dialog reviewDialog;

    private TextView descriptionText;
    private TextView positionText;
    private TextView skipButton;
    private ImageView pictureView;
    private Button photographButton;
    private Button galleryButton;

    private RecyclerView reviewRecycler;
    private Button finishButton;

    /**
     * Items in prompt order. The list must hold at least one entry, since initialize reads index 0
     * and advanceToNextPhoto uses the size as a modulus.
     */
    private ArrayList<HomeInspectionDocumentPendingPhoto> photos;
    /**
     * Skipped items, kept out of capturedPictures until finish so that the count comparison in
     * updateFinishButton only sees pictures that can receive a status.
     */
    private ArrayList<HomeInspectionPicturesData> pendingPictures = new ArrayList<>();
    private ArrayList<HomeInspectionPicturesData> capturedPictures = new ArrayList<>();
    /**
     * Validity per picture id. It is set to true for pictures without a photo type and after a
     * replacement, and filled by setPictureStatus otherwise.
     */
    private HashMap<String, Boolean> pictureStatus = new HashMap<>();
    private VisionGoogleAPIRequest visionRequest;
    private VisionGoogleAPIService.PhotoType lastPhotoType;
    private int currentIndex = 0;
    /**
     * Set by onPhotoPicked, and nothing in this class sets it back, so every later capture takes
     * the replacement path and returns to the review dialog.
     */
    private boolean isReplacing = false;
    private HomeInspectionPictureReviewAdapter reviewAdapter;
    private HomeInspectionDocumentPendingPhoto currentPhoto;
    private PhotoActionListener listener;

    /**
     * Host callbacks. The first two only ask the host to obtain an image, which comes back through
     * onPhotoCaptured; the last receives captured and skipped entries together.
     */
    public interface PhotoActionListener {
        void openCameraIntent();

        void onGalleryOpen();

        void onPicturesFinished(ArrayList<HomeInspectionPicturesData> pictures);
    }


    public HomeInspectionPhotoManager(Context context, ArrayList<HomeInspectionDocumentPendingPhoto> photos, PhotoActionListener listener) {
        this.context = context;
        this.photos = photos;
        this.listener = listener;
        this.initialize();
    }

    /**
     * Must run before currentIndex moves on, because the PHOTO_ID extra is read from the item at
     * the current index. That extra ties the vision result back to the code of the item that was
     * captured.
     */
    private void sendVisionRequest(String base64, VisionGoogleAPIService.PhotoType photoType) {
        this.visionRequest = new VisionGoogleAPIRequest(base64, "LABEL_DETECTION", photoType, 10);
        Intent intent = new Intent();
        intent.setAction(VisionGoogleAPIService.ADD_REQUEST_ACTION);
        HomeInspectionDocumentPendingPhoto photo = photos.get(this.currentIndex);
        intent.putExtra("PHOTO_ID", photo.getCode());
        intent.putExtra(VisionGoogleAPIService.VISION_PARAMS, this.visionRequest);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);

    }

    /**
     * Order matters: the dialogs need content views before their views are looked up, and the
     * views must be bound before listeners are set and the first prompt fills them.
     */
    private void initialize() {
        Intent serviceIntent = new Intent(this.context, VisionGoogleAPIService.class);
        this.context.startService(serviceIntent);
        this.createSelectDialog();
        this.createReviewDialog();
        this.bindSelectViews();
        this.bindReviewViews();
        this.setListeners();
        this.showPhotoPrompt(photos.get(this.currentIndex));
    }
    private void createReviewDialog() {
        this.reviewDialog = new Dialog(this.context);
        this.reviewDialog.setContentView(R.layout.dialog_home_inspection_review_photos);
        this.reviewDialog.setCanceledOnTouchOutside(false);
    }

    private void createSelectDialog() {
        this.selectDialog = new Dialog(this.context);
        this.selectDialog.setContentView(R.layout.dialog_home_inspection_select_photos);
        this.selectDialog.setCanceledOnTouchOutside(false);
    }



    private void onPhotographClick(View view) {
        this.listener.openCameraIntent();
    }

    private void onGalleryClick(View view) {
        this.listener.onGalleryOpen();
    }

    /**
     * Records a skipped entry with an empty image and the flag set, then moves on as a capture
     * would. Skip is offered only for items that are not mandatory.
     */
    private void onSkipClick(View view) {
        HomeInspectionDocumentPendingPhoto photo = this.photos.get(this.currentIndex);
        HomeInspectionPicturesData pictureData = new HomeInspectionPicturesData(photo.getCode(), "", true);
        this.pendingPictures.add(pictureData);
        this.advanceToNextPhoto();
    }

    private void onFinishClick(View view) {
        // Skipped entries join the captured list only at this point, so the listener receives both
        // kinds in one list.
        this.capturedPictures.addAll(this.pendingPictures);
        this.listener.onPicturesFinished(this.capturedPictures);
        this.selectDialog.dismiss();
        this.reviewDialog.dismiss();

    }

    private void advanceToNextPhoto() {
        // Example with four items: index 3 becomes (3 + 1) % 4 = 0, which opens the review, while
        // index 1 becomes 2 and prompts for the third item. In replacement mode the index still
        // moves, but the review dialog is shown instead.
        this.currentIndex = (this.currentIndex + 1) % photos.size();
        if (this.isReplacing) {
            this.reviewDialog.show();
        } else if (this.currentIndex == 0) {
            this.showReview();
        } else {
            this.showPhotoPrompt(photos.get(this.currentIndex));
        }

    }

    private void setListeners() {
        this.photographButton.setOnClickListener((view) -> {
            this.onPhotographClick(view);
        });
        this.galleryButton.setOnClickListener((view) -> {
            this.onGalleryClick(view);
        });
        this.skipButton.setOnClickListener((view) -> {
            this.onSkipClick(view);
        });
        this.finishButton.setOnClickListener((view) -> {
            this.onFinishClick(view);
        });
    }


    private void showPhotoPrompt(HomeInspectionDocumentPendingPhoto photo) {
        // The format string gets a one-based position and the total, so index 1 of five items
        // passes 2 and 5.
        this.positionText.setText(this.context.getString(R.string.act_select_photo_one_of, new Object[]{this.currentIndex + 1, this.photos.size()}));

        // Position and skip are hidden while replacing, because the prompt then concerns one
        // picture chosen from the review.
        int finishSetupVisibility = isReplacing ? View.GONE: View.VISIBLE;
        this.positionText.setVisibility(finishSetupVisibility);

        this.descriptionText.setText(photo.getName());
        HomeInspectionPhotosEnum photoEnum = HomeInspectionPhotosEnum.getPhotoById(photo.getCode());
        this.pictureView.setImageResource(photoEnum.getGenericPicture());
        if (!this.isReplacing) {
            this.skipButton.setVisibility(photo.isMandatory() ? View.GONE : View.VISIBLE);
        } else {
            this.skipButton.setVisibility(View.GONE);
        }

    }

    private void setupReviewAdapter() {
        // A new adapter is built each time the review opens, from the current photos, captured
        // pictures and status map.
        this.reviewAdapter = new HomeInspectionPictureReviewAdapter(this.photos, this.capturedPictures, this.pictureStatus, this, this.context.getResources());
        this.reviewRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        this.reviewRecycler.setAdapter(this.reviewAdapter);

    }

    private void showReview() {
        Intent intent = new Intent();
        intent.setAction(VisionGoogleAPIService.START_REQUESTS_ACTION);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        this.setupReviewAdapter();
        this.reviewDialog.show();

    }

    private void updatePictureBase64(String pictureBase64) {
        // Every captured entry whose id matches the chosen photo's code gets the new image. If
        // none match, nothing changes.
        for (HomeInspectionPicturesData pictureData : this.capturedPictures) {
            if (pictureData.getPictureId().equals(this.currentPhoto.getCode())) {
                pictureData.setPictureBase64(pictureBase64);
            }
        }
    }

    @Override
    public void onPhotoPicked(HomeInspectionDocumentPendingPhoto photo) {
        this.isReplacing = true;
        this.currentPhoto = photo;
        this.reviewDialog.dismiss();
        this.selectDialog.show();
        this.showPhotoPrompt(photo);

    }
    private void bindReviewViews() {
        this.reviewRecycler = (RecyclerView) this.reviewDialog.findViewById(R.id.rv_photos);
        this.finishButton = (Button) this.reviewDialog.findViewById(R.id.btn_finish);
    }

    private void bindSelectViews() {
        this.descriptionText = (TextView) this.selectDialog.findViewById(R.id.tv_photo_description);
        this.positionText = (TextView) this.selectDialog.findViewById(R.id.tv_photo_position);
        this.skipButton = (TextView) this.selectDialog.findViewById(R.id.tv_skip);
        this.pictureView = (ImageView) this.selectDialog.findViewById(R.id.iv_generic_picture);
        this.photographButton = (Button) this.selectDialog.findViewById(R.id.btn_photograph);
        this.galleryButton = (Button) this.selectDialog.findViewById(R.id.btn_open_gallery);
    }

    public void onPhotoCaptured(Bitmap bitmap) {
        Bitmap scaledImage = ImageHelper.scaleBitmap(bitmap, 640.0F, true);
        String imageBase64 = BitmapUtils.toBase64(scaledImage);
        if (!this.isReplacing) {
            HomeInspectionPicturesData pictureData = new HomeInspectionPicturesData(photos.get(this.currentIndex).getCode(), imageBase64);
            this.capturedPictures.add(pictureData);
            this.lastPhotoType = pictureData.getPhotoType();
            // Pictures without a photo type get no vision check and are marked valid at once. The
            // others wait for setPictureStatus.
            if (this.lastPhotoType != null) {
                this.sendVisionRequest(imageBase64, this.lastPhotoType);
            } else {
                this.pictureStatus.put(pictureData.getPictureId(), true);
            }
        } else {
            // In replacement mode the new image goes to the existing entry of currentPhoto and is
            // marked valid without a new vision check.
            this.updatePictureBase64(imageBase64);
            this.onPhotoReplaced(imageBase64);
            this.updateFinishButton();

        }

        this.advanceToNextPhoto();

    }
    public void showSelectDialog() {
        this.selectDialog.show();
    }

    /**
     * Ignored until the review has opened, because the adapter only exists after showReview. A
     * status that arrives earlier is dropped, not stored.
     */
    public void setPictureStatus(String cameraMode, boolean valid) {
        if (this.pictureStatus != null && this.reviewAdapter != null) {
            this.pictureStatus.put(cameraMode, valid);
            this.reviewAdapter.setValidation(cameraMode, valid);
            this.updateFinishButton();

        }
    }
    public void onPhotoReplaced(String imageBase64) {
        // Needs onPhotoPicked to have set currentPhoto and the review adapter to exist.
        this.pictureStatus.put(this.currentPhoto.getCode(), true);
        this.reviewAdapter.setPhotoPicture(this.currentPhoto, imageBase64);
    }

    // Enables the finish button only once every captured picture has a status and all of them are valid
    private void updateFinishButton() {
        // Example: three captured pictures but only two statuses leave the button as it was. Three
        // statuses with one false disable it.
        if (this.capturedPictures.size() == this.pictureStatus.size()) {
            boolean validState = true;
            Iterator<Boolean> iterator = this.pictureStatus.values().iterator();
            while (iterator.hasNext()) {
                boolean value = iterator.next();
                validState = validState && value;
            }
            this.finishButton.setEnabled(validState);
        }

    }
}
