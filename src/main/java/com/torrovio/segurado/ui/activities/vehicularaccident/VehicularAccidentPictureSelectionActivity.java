/*
 * Walks the user through photographing or picking a fixed sequence of accident pictures, one slot
 * at a time, and queues each one for image analysis. The "newPhotos" launch extra chooses the
 * mode: when it equals "true" (ignoring case) the screen steps through eight SendPictureEnum
 * slots, and otherwise through the PendingPictureEnum slots listed in the passed item's
 * pending-photo string. Each captured or picked bitmap is Base64-encoded, stored in SessionCache
 * under its photo id and broadcast to VisionGoogleAPIService, and then photoIndex moves on. In the
 * new-photos mode, a driver-document picture also starts driver ID detection, and its result is
 * saved through VehicularAccidentAuth. When the index wraps back to zero, the service is told to
 * start its requests and the review screen opens.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.web.driverid.DriverIdDetectionRequest;
import ui.base.BaseActivity;
import app.sinister.chat.ChatPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.driveriddatadetection.DriverIDDataDetection;
import com.torrovio.segurado.core.web.entities.driveriddatadetection.ServiceDriverIDDataDetectionParameters;
import com.torrovio.segurado.core.web.entities.driveriddatadetection.ServiceDriverIDDataDetectionResponse;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.VehicularAccidentItem;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.VisionGoogleAPIRequest;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.ui.permissions.PermissionManager;
import com.torrovio.segurado.ui.permissions.PermissionTypeEnum;
import com.torrovio.segurado.utils.computervision.VisionGoogleAPIService;
import com.torrovio.segurado.utils.general.BitmapUtils;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.InputMasks;
import com.torrovio.segurado.utils.general.PendingPictureEnum;
import com.torrovio.segurado.utils.general.SendPictureEnum;
import com.torrovio.segurado.utils.general.SessionCache;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;
import java.util.ArrayList;

public class VehicularAccidentPictureSelectionActivity  extends BaseActivity {

    /**
     * Intent extra key under which the VehicularAccidentItem arrives here and is passed on to the
     * review screen.
     */
    public static final String SINISTER_DATA_KEY = "SINISTER_DATA";

    @BindView(R.id.tv_car_plate)
    TextView tvCarPlate;

    @BindView(R.id.tv_sinister_number)
    TextView tvSinisterNumber;

    @BindView(R.id.tv_photo_position)
    TextView tvPhotoPosition;

    @BindView(R.id.tv_photo_description)
    TextView tvPhotoDescription;

    @BindView(R.id.tv_skip)
    TextView tvSkip;

    @BindView(R.id.iv_generic_picture)
    ImageView ivGenericPicture;

    @BindView(R.id.tv_sinister)
    TextView tvSinisterTitle;

    @BindView(R.id.toolBar)
    Toolbar toolbar;

    /**
     * Holds the raw "newPhotos" extra, which every mode branch compares case-insensitively with
     * "true"; it stays null when the launch intent has no extras.
     */
    private String newPhotosFlag;

    /**
     * Slots for the pending-photos mode, filled in the order of the item's pending string;
     * photoIndex indexes this list when the flag is not "true".
     */
    private ArrayList<PendingPictureEnum> pendingPictures = new ArrayList<>();
    /**
     * Slots for the new-photos mode, filled with photo ids 1 through 8 in that order.
     */
    private ArrayList<SendPictureEnum> sendPictures = new ArrayList<>();

    // Store a custom sinister object from new sinister or pending photos list
    private VehicularAccidentItem sinisterItem;

    // Control the current photo taken
    private int photoIndex = 0;

    /**
     * Target the camera app writes to. It is saved with the instance state because
     * onActivityResult reads the picture from this URI, not from the returned intent.
     */
    private Uri photoUri;

    /**
     * Gallery picks check both storage permissions but request them under the
     * READ_EXTERNAL_STORAGE code, which also tags the gallery's activity result.
     */
    private PermissionTypeEnum[] storagePermissions = new PermissionTypeEnum[] { PermissionTypeEnum.WRITE_EXTERNAL_STORAGE, PermissionTypeEnum.READ_EXTERNAL_STORAGE };
    private PermissionTypeEnum[] cameraPermissions  = new PermissionTypeEnum[] { PermissionTypeEnum.CAMERA, PermissionTypeEnum.WRITE_EXTERNAL_STORAGE };

    /**
     * Reset to vehicle for each picture and switched to document only for the driver-document
     * slot.
     */
    private VisionGoogleAPIService.PhotoType photoType;

    /**
     * Created in initFromIntent; it supplies the car plate in new-photos mode and receives the
     * detected driver fields.
     */
    private VehicularAccidentAuth vehicularAccidentAuth;
    private ServiceDriverIDDataDetectionParameters driverIdParameters;
    private DriverIdDetectionRequest driverIdDetection;
    private Handler handler;
    private DriverIDDataDetection driverIdData;

    // Process each photo individually for Google Vision analysis
    private VisionGoogleAPIRequest visionRequest;

    /**
     * The callback runs when the detection request posts to this handler. It reads
     * driverIdDetection, which startDriverIdDetection assigns before executing, and saves the
     * document only when both the result and its document detection are non-null.
     */
    public VehicularAccidentPictureSelectionActivity() {
        handler = new Handler(new MessageCallback() {
            @Override
            public void onMessageResult(Message msg) {
                if(driverIdDetection.getResult() != null) {
                    ServiceDriverIDDataDetectionResponse serviceDriverIDDataDetectionResponse = driverIdDetection.getResult();
                    driverIdData = serviceDriverIDDataDetectionResponse.getDocumentDetection();

                    if(driverIdData != null) {
                        saveDriverIdData(driverIdData);
                    }
                }
            }
        });
    }

    @Override
    public void bindViews() {
        setContentView(R.layout.activity_select_photos_vehicular_accident);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        initFromIntent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored, so photoIndex stays put and the same slot stays on screen.
        // The request code tells the two sources apart: the camera picture is read from photoUri
        // because EXTRA_OUTPUT was set, while the gallery URI comes in the returned intent.
        if(resultCode == RESULT_OK) {
            if(requestCode == PermissionTypeEnum.CAMERA.getRequestCode()) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                            getContentResolver(),
                            photoUri
                    );

                    processCapturedBitmap(bitmap);
                } catch (IOException e) {
                    // A failed read only prints the stack trace, and the slot is not advanced.
                    e.printStackTrace();
                }
            } else if(requestCode == PermissionTypeEnum.READ_EXTERNAL_STORAGE.getRequestCode()) {
                Uri selectedImage = data.getData();
                Bitmap selectedImageBitmap = BitmapUtils.decodeUri(selectedImage, getContentResolver());

                processCapturedBitmap(selectedImageBitmap);
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button takes the same path as the system back button.
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("state:::","onRequestPermissionsResult");
        // Instead of reading grantResults, this re-checks the whole permission set for the request
        // code and opens the picker only when all of it is granted; a denial leaves the screen
        // unchanged.
        if(requestCode == PermissionTypeEnum.CAMERA.getRequestCode()
                && new PermissionManager(this, cameraPermissions).arePermissionsGranted()){
            openCameraCapture();
        }else if(requestCode == PermissionTypeEnum.READ_EXTERNAL_STORAGE.getRequestCode()
                && new PermissionManager(this, storagePermissions).arePermissionsGranted()){
            openGalleryPicker();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restoring the index and the camera URI lets a camera result that arrives after
        // recreation be stored for the right slot.
        photoIndex = bundle.getInt("photoIndex", 0);
        photoUri = bundle.getParcelable("photoUri");
        // Redraws only once the mode flag has been set from the launch intent, so showCurrentPhoto
        // knows which list to read.
        if(newPhotosFlag != null) {
            showCurrentPhoto();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("photoIndex", photoIndex);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void setupListeners() {
        // Assigns sinisterItem, which updateHeaderViews and loadPhotoList dereference in the
        // pending-photos mode.
        readSinisterExtra();
    }

    @OnClick(R.id.btn_photograph)
    public void openCameraIntent() {
        // Opens the camera at once when permitted; otherwise the grant result comes back through
        // onRequestPermissionsResult under the CAMERA code.
        if (new PermissionManager(this, cameraPermissions).arePermissionsGranted()) {
             openCameraCapture();
        } else {
            new PermissionManager(this, cameraPermissions).requestPermissions(PermissionTypeEnum.CAMERA.getRequestCode());
        }
    }

    @OnClick(R.id.btn_open_gallery)
    public void openGallery() {
        if (new PermissionManager(this, storagePermissions).arePermissionsGranted()) {
            openGalleryPicker();
        } else {
            new PermissionManager(this, storagePermissions).requestPermissions(PermissionTypeEnum.READ_EXTERNAL_STORAGE.getRequestCode());
        }
    }

    @OnClick(R.id.tv_skip)
    public void skipAccidentPhoto(){
        // Skipping stores and sends nothing for the slot. It only moves to the next slot and may
        // end the sequence.
        advancePhoto();
    }

    /**
     * The service gets the encoded picture and its photo id through a local broadcast;
     * finishAndNotify later sends the separate start action.
     */
    private void broadcastPhotoRequest(VisionGoogleAPIRequest visionRequest, String photoId) {
        final Intent intent = new Intent();
        intent.setAction(VisionGoogleAPIService.ADD_REQUEST_ACTION);
        intent.putExtra("PHOTO_ID", photoId);
        intent.putExtra(VisionGoogleAPIService.VISION_PARAMS, visionRequest);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Keeps the request in driverIdDetection so that the handler callback built in the constructor
     * can read its result.
     */
    private void startDriverIdDetection(String encodedBase64Image) {
        driverIdParameters = new ServiceDriverIDDataDetectionParameters(encodedBase64Image);
        driverIdDetection = new DriverIdDetectionRequest(this, driverIdParameters, handler);
        driverIdDetection.execute(false);
    }

    private void handleBackPress() {
        // In new-photos mode this calls OpenVehicularAccidentActivity.openPictureReview and
        // closes. In pending mode it asks for confirmation only when SessionCache holds entries,
        // and otherwise closes at once.
        if(newPhotosFlag.equalsIgnoreCase("true")) {
            OpenVehicularAccidentActivity.openPictureReview();

            finish();
        } else if (SessionCache.getInstance().size() > 0) {
            confirmDiscard();
        } else {
            finish();
        }
    }

    private void discardPhotosAndExit() {
        // Clearing SessionCache drops the encoded pictures that uploadPhoto stored there before
        // the screen closes.
        SessionCache.getInstance().clear();

        finish();
    }

    private void loadPhotoList() {
        if(newPhotosFlag.equalsIgnoreCase("true")) {
            // The new-photos mode always uses these eight ids in this order, so its sequence has
            // eight slots.
            String[] photoIds = new String[]{ "1","2","3","4","5","6","7","8" };

            for(int i = 0; i < photoIds.length; ++i) {
                SendPictureEnum pictureEnum = SendPictureEnum.getByPhotoId(photoIds[i]);
                sendPictures.add(pictureEnum);
            }
        } else {
            String pendingPhotos = sinisterItem.getPendingPhotos();
            // The pending string is split on "|", so for example "3|5" yields two slots, ids 3 and
            // 5, shown in that order.
            String[] pendingList = pendingPhotos.split("\\|");

            for(int i = 0; i < pendingList.length; ++i) {
                PendingPictureEnum pictureEnum = PendingPictureEnum.getByPhotoId(pendingList[i]);
                pendingPictures.add(pictureEnum);
            }
        }
    }

    /**
     * Called by the confirm button of confirmDiscard; it discards the cached pictures and exits.
     */
    private void onDiscardConfirmed(SweetAlertDialog dialog) {
        discardPhotosAndExit();
    }

    /**
     * For a non-null presenter, calls startVehiclePictures, then onMessageRemoved, then onMessage
     * with the given text; a null presenter does nothing.
     */
    public static void resetLoader(ChatPresenter chatPresenter, String errorMessage){
        if(chatPresenter != null) {
            chatPresenter.startVehiclePictures();
            chatPresenter.onMessageRemoved();
            chatPresenter.onMessage(errorMessage);
        }
    }

    /**
     * Advances modulo the active list's size, and a wrap to zero marks the end. With eight slots,
     * index 7 becomes (7 + 1) % 8 = 0, so finishAndNotify runs instead of showing a slot. With one
     * slot, (0 + 1) % 1 = 0 ends after the first picture.
     */
    private void advancePhoto() {
        if(newPhotosFlag.equalsIgnoreCase("true")) {
            photoIndex = (photoIndex + 1) % sendPictures.size();
        } else {
            photoIndex = (photoIndex + 1) % pendingPictures.size();
        }

        if(photoIndex == 0) {
            finishAndNotify();
        } else {
            // Show next item in list
            showCurrentPhoto();
        }
    }

    private void processCapturedBitmap(Bitmap processedBitmap) {
        // Every picture defaults to vehicle analysis; only the driver-document slot switches to
        // document.
        photoType = VisionGoogleAPIService.PhotoType.vehicle;

        String encodedBitmapBase64 = null;
        String photoId;

        if(newPhotosFlag.equalsIgnoreCase("true")) {
            photoId = sendPictures.get(photoIndex).getPhotoId();
            // The driver-document slot is encoded here in new-photos mode so that one Base64
            // string feeds both driver ID detection and the vision request.
            if(photoId.equals(SendPictureEnum.CNH_DOCUMENT.getPhotoId())) {
                encodedBitmapBase64 = BitmapUtils.toBase64(processedBitmap);

                // Start driver ID detection & request
                startDriverIdDetection(encodedBitmapBase64);

                photoType = VisionGoogleAPIService.PhotoType.document;
            }
        } else {
            photoId = pendingPictures.get(photoIndex).getPhotoId();
            // The pending mode marks the document type but does not start driver ID detection.
            if(photoId.equals(PendingPictureEnum.CNH_DOCUMENT.getPhotoId())) {
                encodedBitmapBase64 = BitmapUtils.toBase64(processedBitmap);
                photoType = VisionGoogleAPIService.PhotoType.document;
            }
        }

        // Non-document pictures are encoded here, so each path reaches uploadPhoto with an encoded
        // string.
        if(photoType != VisionGoogleAPIService.PhotoType.document) {
            encodedBitmapBase64 = BitmapUtils.toBase64(processedBitmap);
        }

        uploadPhoto(encodedBitmapBase64, photoType, photoId);
    }

    private void openReviewActivity() {
        // Forwards the mode flag and the item so the review screen has the same context; finish
        // takes this screen off the back stack.
        Intent intent = new Intent(this, VehicularAccidentPictureReviewActivity.class);
        intent.putExtra("newPhotos", newPhotosFlag);
        intent.putExtra(VehicularAccidentPictureSelectionActivity.SINISTER_DATA_KEY, sinisterItem);

        startActivity(intent);
        finish();
    }

    private void readSinisterExtra() {
        // Leaves sinisterItem null when there are no extras or the extra is absent.
        if(getIntent().getExtras() != null) {
            if (getIntent().getExtras().get(SINISTER_DATA_KEY) != null) {
                sinisterItem = (VehicularAccidentItem) getIntent().getExtras().get(SINISTER_DATA_KEY);
            }
        }
    }

    private void uploadPhoto(String encodedBitmapBase64, VisionGoogleAPIService.PhotoType photoType, String photoId) {
        // A fresh LABEL_DETECTION request is built for each picture from its encoding and photo
        // type.
        visionRequest = new VisionGoogleAPIRequest(encodedBitmapBase64, "LABEL_DETECTION", photoType, 10);

        // The encoding is cached under its photo id; handleBackPress uses a non-empty cache to
        // decide whether to ask before discarding.
        SessionCache.getInstance().put(photoId, encodedBitmapBase64);
        broadcastPhotoRequest(visionRequest, photoId);
        advancePhoto();
    }

    private void saveDriverIdData(DriverIDDataDetection driverIdData) {
        // Copies the four detected fields into VehicularAccidentAuth under the matching Attribute
        // names; only the getCpf value goes through InputMasks.removeFormatting first.
        String driverID = driverIdData.getCpf();
        String driverValid = driverIdData.getExpiration();
        String driverBirth = driverIdData.getBirthDay();
        String driverCategory = driverIdData.getCategory();

        vehicularAccidentAuth.save(VehicularAccidentAuth.Attribute.driverValid.name(), driverValid);
        vehicularAccidentAuth.save(VehicularAccidentAuth.Attribute.driverID.name(), InputMasks.removeFormatting(driverID));
        vehicularAccidentAuth.save(VehicularAccidentAuth.Attribute.driverBirth.name(), driverBirth);
        vehicularAccidentAuth.save(VehicularAccidentAuth.Attribute.driverCategory.name(), driverCategory);
    }

    private void initFromIntent() {
        // Without launch extras nothing else happens here: the service is not started, no list is
        // built and no slot is shown.
        Intent googleVisionServiceIntent = new Intent(this, VisionGoogleAPIService.class);
        vehicularAccidentAuth = new VehicularAccidentAuth(getApplicationContext());

        if(getIntent().getExtras() != null) {
            // Decide whether access is for new sinister list or pending photos
            newPhotosFlag = getIntent().getExtras().getString("newPhotos");

            // The service is started here, before any picture is queued to it by broadcast.
            startService(googleVisionServiceIntent);

            hideToolbar();

            // Order matters: the header and list setup read newPhotosFlag, and showCurrentPhoto
            // needs the list to be filled already.
            updateHeaderViews();

            loadPhotoList();

            showCurrentPhoto();
        }
    }

    private void updateHeaderViews() {
        // New-photos mode takes the plate from VehicularAccidentAuth and hides the claim number;
        // pending mode shows the plate and number from sinisterItem.
        if(newPhotosFlag.equalsIgnoreCase("true")) {
            tvCarPlate.setText(getString(R.string.vehicular_accident_item_car_plate, vehicularAccidentAuth.getCarPlate()));
            tvSinisterNumber.setVisibility(View.GONE);
            tvSinisterTitle.setVisibility(View.GONE);
        } else {
            tvCarPlate.setText(getString(R.string.vehicular_accident_item_car_plate, sinisterItem.getCarPlate()));
            tvSinisterNumber.setText(sinisterItem.getVehicularAccidentNumber());
            tvSinisterNumber.setVisibility(View.VISIBLE);
            tvSinisterTitle.setVisibility(View.VISIBLE);
        }
    }

    private void confirmDiscard() {
        // Confirming calls onDiscardConfirmed; declining only dismisses the dialog and keeps both
        // the screen and the cache.
        DialogHelper.showConfirmDialog(this,
                "As fotos enviadas serão perdidas. Deseja continuar?",
                "Sim", this::onDiscardConfirmed,
                "Não", Dialog::dismiss,
                false);
    }

    private void openCameraCapture() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A fresh URI is created for each capture and becomes the camera's output target.
        photoUri = BitmapUtils.insertCameraImage(this);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        // When no app handles the intent, nothing is launched and photoIndex is unchanged.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, PermissionTypeEnum.CAMERA.getRequestCode());
        }
    }

    private void openGalleryPicker() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any image MIME type; the result is tagged with the READ_EXTERNAL_STORAGE request
        // code.
        i.setType("image/*");

        if (i.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(i, PermissionTypeEnum.READ_EXTERNAL_STORAGE.getRequestCode());
        }
    }

    private void finishAndNotify() {
        // Notify that all photos were requested
        Intent intent = new Intent();
        // Sent only after the index wraps, which marks the end of the ADD_REQUEST_ACTION
        // broadcasts for this sequence.
        intent.setAction(VisionGoogleAPIService.START_REQUESTS_ACTION);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // Send to review screen
        openReviewActivity();
    }

    private void showCurrentPhoto() {
        if(newPhotosFlag.equalsIgnoreCase("true")) {
            // Shows a one-based position: index 0 of eight slots passes 1 and 8 to the format
            // string.
            tvPhotoPosition.setText(getString(R.string.act_select_photo_one_of, photoIndex+1, sendPictures.size()));
            tvPhotoDescription.setText(sendPictures.get(photoIndex).getMessageId());
            ivGenericPicture.setImageResource(sendPictures.get(photoIndex).getGenericPicture());
            // Only the slots with photo ids "7" and "8" offer the skip link; every other slot can
            // advance only through a camera or gallery picture.
            boolean isSkip = sendPictures.get(photoIndex).getPhotoId().equals("7") || sendPictures.get(photoIndex).getPhotoId().equals("8");
            tvSkip.setVisibility(isSkip ? View.VISIBLE : View.GONE);
        } else {
            tvPhotoPosition.setText(getString(R.string.act_select_photo_one_of, photoIndex+1, pendingPictures.size()));
            tvPhotoDescription.setText(pendingPictures.get(photoIndex).getMessageId());
            ivGenericPicture.setImageResource(pendingPictures.get(photoIndex).getGenericPicture());
            boolean isSkip = pendingPictures.get(photoIndex).getPhotoId().equals("7") || pendingPictures.get(photoIndex).getPhotoId().equals("8");
            tvSkip.setVisibility(isSkip ? View.VISIBLE : View.GONE);
        }
    }

}
