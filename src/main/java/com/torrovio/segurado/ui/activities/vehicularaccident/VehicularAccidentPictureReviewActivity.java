/*
 * Lets the user review accident photos kept in the shared SessionCache as photo id to Base64 text.
 * The user can replace any photo from the camera or the gallery, then send the set. The
 * "newPhotos" extra picks one of two modes, and every branching method repeats that choice. "true"
 * uses SendPictureEnum slots with ReviewPhotosAdapter and hands the list back to
 * OpenVehicularAccidentActivity; any other value uses PendingPictureEnum slots with
 * PicturesReviewAdapter and uploads for the sinister item read from the intent. The tapped slot is
 * remembered until the image returns, then scaled, encoded and cached under that slot's id, while
 * photoResults, fed locally and by a local broadcast, gates the send button.
 */
package com.torrovio.segurado.ui.activities.vehicularaccident;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.vehicularaccident.mobileuploadphotos.MobileUploadPhotosRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.SendVehicularAccidentPicturesRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.VehicularAccidentItem;
import com.torrovio.segurado.core.web.entities.vehicularaccident.sendphotos.VehicularAccidentPicture;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.adapters.vehicularaccident.PicturesReviewAdapter;
import com.torrovio.segurado.ui.chatbot.adapter.ReviewPhotosAdapter;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.ui.fragments.vehicularaccident.EditPhotoDialog;
import com.torrovio.segurado.ui.permissions.PermissionManager;
import com.torrovio.segurado.ui.permissions.PermissionTypeEnum;
import com.torrovio.segurado.utils.general.BitmapUtils;
import com.torrovio.segurado.utils.general.CalendarUtils;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.ImageHelper;
import com.torrovio.segurado.utils.general.Pair;
import com.torrovio.segurado.utils.general.PendingPictureEnum;
import com.torrovio.segurado.utils.general.SendPictureEnum;
import com.torrovio.segurado.utils.general.SessionCache;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.accident.requests.mobileuploadphotos.MobileUploadPhotosRequest2;
import app.accident.requests.sendphotos.SendAccidentPicturesRequest;
import app.sinister.chat.ChatPresenter;
import ui.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static com.torrovio.segurado.ui.permissions.PermissionTypeEnum.CAMERA;
import static com.torrovio.segurado.ui.permissions.PermissionTypeEnum.READ_EXTERNAL_STORAGE;
import static com.torrovio.segurado.ui.permissions.PermissionTypeEnum.WRITE_EXTERNAL_STORAGE;

/**
 * Listens to both adapters and to EditPhotoDialog, so slot taps and camera or gallery choices all
 * come back to this activity.
 */
public class VehicularAccidentPictureReviewActivity extends BaseActivity implements PicturesReviewAdapter.OnPictureEditListener, EditPhotoDialog.PhotoActions, ReviewPhotosAdapter.OnPhotoActionListener {

    @BindView(R.id.tv_car_plate)
    TextView tvCarPlate;
    @BindView(R.id.tv_sinister)
    TextView tvSinisterTitle;
    @BindView(R.id.tv_sinister_number)
    TextView tvSinisterNumber;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.btn_send_photos)
    Button btSendPhotos;

    /**
     * Supplies the car plate in new-photos mode; created in loadData.
     */
    private VehicularAccidentAuth vehicularAccidentAuth;
    /**
     * Set only from the SINISTER_DATA extra; the pending mode's header and sendPictures both need
     * it non-null.
     */
    private VehicularAccidentItem sinisterItem;
    /**
     * Kept in fields so the Handler callbacks can read the result and error message of the task
     * started last.
     */
    private MobileUploadPhotosRequest2 mobileUploadTask;
    private SendAccidentPicturesRequest picturesUploadTask;

    private PicturesReviewAdapter pendingAdapter;
    private ReviewPhotosAdapter sendAdapter;

    /**
     * Action and extra keys of the local broadcast that reports whether a photo passed validation;
     * a missing result extra is read as false.
     */
    public static final String PHOTO_RESULT_ACTION = "VALIDATE_PHOTOS_RESULT_ACTION";
    public static final String PHOTO_ID_EXTRA = "PHOTO_ID";
    public static final String PHOTO_RESULT_EXTRA = "PHOTO_RESULT";

    /**
     * Photo id to validity; an id is overwritten, never removed, so the size counts distinct ids
     * that have a result.
     */
    private HashMap<String, Boolean> photoResults = new HashMap<>();

    /**
     * Slot being changed, set before EditPhotoDialog opens and read when the image comes back;
     * saved with the instance state so it survives recreation while the camera is open.
     */
    private SendPictureEnum sendPicture;
    private PendingPictureEnum pendingPicture;
    /**
     * Value of the "newPhotos" extra, compared case-insensitively to "true"; it must be non-null
     * before any method that branches on it runs.
     */
    private String newPhotos;

    /**
     * Each set is checked as a whole, so launching needs every listed permission.
     */
    private PermissionTypeEnum[] cameraPermissions = { CAMERA, WRITE_EXTERNAL_STORAGE };
    private PermissionTypeEnum[] storagePermissions = { WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE };

    /**
     * File the camera app writes the full image to; read back in onActivityResult and kept across
     * recreation.
     */
    private Uri photoUri;

    /**
     * Holds the last list built by buildPicturesList.
     */
    private ArrayList<VehicularAccidentPicture> pictures = new ArrayList<>();

    /**
     * A Handler built here binds to the thread constructing the activity, the main thread, so its
     * callback may show dialogs; the message content is ignored. This one is passed to
     * SendAccidentPicturesRequest.
     */
    Handler uploadHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleUploadResult();
        }
    });

    /**
     * Passed to MobileUploadPhotosRequest2 in sendPictures.
     */
    Handler sendHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleMobileUploadResult();
        }
    });

    BroadcastReceiver photoResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both the action and the extras are checked before the id is used; updateSendButton
            // runs again because a false result must disable sending.
            if (intent.getAction() != null && intent.getAction().equals(PHOTO_RESULT_ACTION)) {
                if (intent.getExtras() != null) {
                    onPhotoValidated(intent.getStringExtra(PHOTO_ID_EXTRA), intent.getBooleanExtra(PHOTO_RESULT_EXTRA, false));
                    updateSendButton();
                }
            }
        }
    };

    // Enables sending only once every cached photo has a result and all of them are valid
    private void updateSendButton() {
        // When the counts differ, the button keeps whatever state it had. Example: 3 cached ids
        // with results {A:true, B:true} leave it unchanged; once C arrives as false, 3 == 3 and
        // the loop ends with enabled false.
        if (SessionCache.getInstance().size() == photoResults.size()) {
            boolean enabled = true;
            for (boolean result : photoResults.values()) {
                // Once false it stays false, so one invalid photo is enough to disable the button.
                if (!enabled || !result) {
                    enabled = false;
                }
            }

            btSendPhotos.setEnabled(enabled);
        }
    }

    private void exitReview() {
        // Both branches clear the cache and finish; new-photos mode first calls
        // OpenVehicularAccidentActivity.openPictureReview.
        if (newPhotos.equalsIgnoreCase("true")) {
            OpenVehicularAccidentActivity.openPictureReview();

            SessionCache.getInstance().clear();

            finish();
        } else {
            SessionCache.getInstance().clear();

            finish();
        }
    }

    private void clearPendingPhotos() {
        // Drops every photo cached for this review from the shared SessionCache.
        SessionCache.getInstance().clear();
    }

    private MobileUploadPhotosRequest buildMobileUploadRequest() {
        // Built from the current date, the accident number and the cache contents at call time, so
        // it reflects the latest photo changes only if built after them.
        return new MobileUploadPhotosRequest(CalendarUtils.getCurrentDate(), sinisterItem.getVehicularAccidentNumber(), "1", buildPicturesList());
    }

    private SendVehicularAccidentPicturesRequest buildSendRequest() {
        return new SendVehicularAccidentPicturesRequest("1", sinisterItem.getVehicularAccidentNumber(), buildPicturesList());
    }

    private void setupPhotosList() {
        if (newPhotos.equalsIgnoreCase("true")) {
            // The adapter starts from the cache contents at this point, so photos cached earlier
            // show up as rows.
            sendAdapter = new ReviewPhotosAdapter(buildSendPictureList(), this, getResources());

            rvPhotos.setLayoutManager(new LinearLayoutManager(this));
            rvPhotos.setAdapter(sendAdapter);
        } else {
            pendingAdapter = new PicturesReviewAdapter(buildPendingPictureList(), this, getResources());

            rvPhotos.setLayoutManager(new LinearLayoutManager(this));
            rvPhotos.setAdapter(pendingAdapter);
        }
    }

    /**
     * Success dialogs leave through MainActivity with the cache as it is; the two error handlers
     * below clear it first.
     */
    private void closeAfterSuccess(SweetAlertDialog dialog) {
        goToMainActivity();
    }

    private void onErrorDismissed(SweetAlertDialog dialog) {
        clearPendingPhotos();
        goToMainActivity();
    }

    private void onSuccessDialogClosed(SweetAlertDialog dialog) {
        goToMainActivity();
    }

    private void onFailureDialogClosed(SweetAlertDialog dialog) {
        clearPendingPhotos();
        goToMainActivity();
    }

    public static void trackSelectDriverScreen(ChatPresenter presenter) {
        // Does nothing when no presenter is given.
        if (presenter != null) {
            presenter.onMessage("SelectDriver");
        }
    }

    private void onPhotoBitmapReady(Bitmap bitmap) {
        // The image is scaled through ImageHelper before Base64 encoding, so the cached text and
        // the upload follow the scaled image.
        bitmap = ImageHelper.scaleBitmap(bitmap, 640.0F, true);
        String encodedUri = BitmapUtils.toBase64(bitmap);

        if (newPhotos.equalsIgnoreCase("true")) {
            // Cached under the slot chosen in onPhotoSelected, replacing any earlier photo with
            // that id.
            SessionCache.getInstance().put(sendPicture.getPhotoId(), encodedUri);

            // A new photo counts as valid at once; a later validation broadcast for the same id
            // can turn it false.
            storePhotoResult(encodedUri);
            updateSendButton();
        } else {
            SessionCache.getInstance().put(pendingPicture.getPhotoId(), encodedUri);

            storePhotoResult(encodedUri);
            updateSendButton();
        }
    }

    private void handleMobileUploadResult() {
        // A null result takes the error path just like an unsuccessful one; an empty error message
        // falls back to the missing_internet string.
        if (mobileUploadTask.getResult() != null && mobileUploadTask.getResult().isSuccess()) {
            DialogHelper.showNonCancelableDialog(this, getString(R.string.success_send_photos), this::closeAfterSuccess);
        } else {
            String errorMsg = mobileUploadTask.getErrorMessage();
            if (TextUtils.isEmpty(errorMsg))
                errorMsg = getString(R.string.missing_internet);

            // Dismissing the error clears the cache before returning to MainActivity.
            DialogHelper.showActionDialog(VehicularAccidentPictureReviewActivity.this, errorMsg, true, this::onErrorDismissed);
        }
    }

    private void handleUploadResult() {
        // Same flow as handleMobileUploadResult, for the SendAccidentPicturesRequest task.
        if (picturesUploadTask.getResult() != null && picturesUploadTask.getResult().isSuccess()) {
            DialogHelper.showNonCancelableDialog(this, getString(R.string.success_send_photos), this::onSuccessDialogClosed);
        } else {
            String errorMsg = picturesUploadTask.getErrorMessage();
            if (TextUtils.isEmpty(errorMsg))
                errorMsg = getString(R.string.missing_internet);

            DialogHelper.showActionDialog(this, errorMsg, true, this::onFailureDialogClosed);
        }
    }

    private ArrayList<Pair<PendingPictureEnum, String>> buildPendingPictureList() {
        ArrayList<Pair<PendingPictureEnum, String>> result = new ArrayList<>();

        // One row per cached entry, in the cache map's iteration order, with the enum slot looked
        // up from the key.
        for (Map.Entry<String, String> entry : SessionCache.getInstance().getMap().entrySet()) {
            result.add(new Pair<>(PendingPictureEnum.getByPhotoId(entry.getKey()), entry.getValue()));
        }

        return result;
    }

    private ArrayList<Pair<SendPictureEnum, String>> buildSendPictureList() {
        ArrayList<Pair<SendPictureEnum, String>> result = new ArrayList<>();
        for (Map.Entry<String, String> entry : SessionCache.getInstance().getMap().entrySet()) {
            result.add(new Pair<>(SendPictureEnum.getByPhotoId(entry.getKey()), entry.getValue()));
        }

        return result;
    }

    private void readSinisterFromIntent() {
        // Without the SINISTER_DATA extra, sinisterItem stays null.
        if (getIntent().getExtras() != null && getIntent().getExtras().get("SINISTER_DATA") != null) {
            sinisterItem = (VehicularAccidentItem) getIntent().getExtras().get("SINISTER_DATA");
        }
    }

    private void registerPhotoResultReceiver() {
        // Local broadcasts only reach receivers in this process; the registration is undone in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(photoResultReceiver, new IntentFilter(PHOTO_RESULT_ACTION));
    }

    private void updateHeader() {
        if (newPhotos.equalsIgnoreCase("true")){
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

    private void launchCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoUri = BitmapUtils.insertCameraImage(VehicularAccidentPictureReviewActivity.this);
        // The camera writes the image to photoUri through EXTRA_OUTPUT, so onActivityResult reads
        // it from there rather than from the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Nothing starts when no app handles the intent; the CAMERA permission code doubles as the
        // activity request code, which is how onActivityResult tells camera from gallery.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, CAMERA.getRequestCode());
        }
    }

    private void launchGalleryIntent() {
        // GET_CONTENT returns the chosen image's URI in the result Intent's data.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (intent.resolveActivity(this.getPackageManager()) != null) {
            startActivityForResult(intent, READ_EXTERNAL_STORAGE.getRequestCode());
        }
    }

    private void unregisterPhotoResultReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(photoResultReceiver);
    }

    private void storePhotoResult(String encodedUri) {
        if (newPhotos.equalsIgnoreCase("true")) {
            photoResults.put(sendPicture.getPhotoId(), true);
            // The adapter receives the new image so the row shows it.
            sendAdapter.validatePhoto(sendPicture, encodedUri);
        } else {
            photoResults.put(pendingPicture.getPhotoId(), true);
            pendingAdapter.validatePicture(pendingPicture, encodedUri);
        }
    }

    private void onPhotoValidated(String photoId, boolean result) {
        if (newPhotos.equalsIgnoreCase("true")) {
            photoResults.put(photoId, result);
            sendAdapter.setPhotoValidity(SendPictureEnum.getByPhotoId(photoId), result);
        } else {
            photoResults.put(photoId, result);
            pendingAdapter.setPictureValidity(PendingPictureEnum.getByPhotoId(photoId), result);
        }
    }

    @Override
    public void bindViews() {
        // The layout must exist before ButterKnife.bind, which finds the annotated views by id and
        // throws if one is missing.
        setContentView(R.layout.activity_revision_photos_vehicular_accident);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        if (getIntent().getExtras() != null) {
            // Without extras, newPhotos stays null.
            newPhotos = getIntent().getExtras().getString("newPhotos");
        }

        vehicularAccidentAuth = new VehicularAccidentAuth(getApplicationContext());

        hideToolbar();
        // updateHeader and setupPhotosList both branch on newPhotos, so it is read first; in
        // pending mode updateHeader also needs sinisterItem already set.
        updateHeader();
        registerPhotoResultReceiver();
        setupPhotosList();
    }

    /**
     * Puts a new list in the pictures field, fills it with every cached photo and returns it.
     * Only the id and the Base64 value are filled; the three middle
     * fields are empty strings.
     */
    public ArrayList<VehicularAccidentPicture> buildPicturesList() {
        // A fresh list on each call, so a list handed out earlier, as in sendPictures, is not
        // changed by later calls.
        pictures = new ArrayList<>();

        for (Map.Entry<String, String> entry : SessionCache.getInstance().getMap().entrySet()) {
            pictures.add(new VehicularAccidentPicture(entry.getKey(), "", "", "", entry.getValue()));
        }

        return pictures;
    }

    @Override
    public void pickFromGallery() {
        PermissionManager galleryPermissions = new PermissionManager(this, storagePermissions);
        if (galleryPermissions.arePermissionsGranted()) {
            launchGalleryIntent();
        } else {
            // After the request, onRequestPermissionsResult launches the gallery once every
            // storage permission is held.
            galleryPermissions.requestPermissions(READ_EXTERNAL_STORAGE.getRequestCode());
        }
    }

    @Override
    public void onPhotoSelected(SendPictureEnum pictureType) {
        // Remembered so the returned image is cached under this slot.
        sendPicture = pictureType;
        new EditPhotoDialog(VehicularAccidentPictureReviewActivity.this, this, pictureType, true).showDialog();
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restores the slots and camera target saved in onSaveInstanceState, so a result arriving
        // after recreation lands in the right slot.
        photoUri = bundle.getParcelable("photoUri");
        sendPicture = (SendPictureEnum) bundle.getSerializable("sendPicture");
        pendingPicture = (PendingPictureEnum) bundle.getSerializable("pendingPicture");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        outState.putSerializable("sendPicture", sendPicture);
        outState.putSerializable("pendingPicture", pendingPicture);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA.getRequestCode()) {
                Bitmap bitmap = null;
                try {
                    // Reads the full image the camera wrote to photoUri; on IOException the trace
                    // is printed and the photo is dropped.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
                    onPhotoBitmapReady(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (requestCode == READ_EXTERNAL_STORAGE.getRequestCode()) {
                // Decodes the image from the content URI the gallery returned.
                onPhotoBitmapReady(BitmapUtils.decodeUri(data.getData(), this.getContentResolver()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in loadData.
        unregisterPhotoResultReceiver();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation leaves through exitReview, which clears the cache.
                exitReview();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("state:::", "onRequestPermissionsResult");
        // Rechecks the whole permission set instead of reading grantResults; if any permission is
        // still missing, nothing launches.
        if (requestCode == CAMERA.getRequestCode() && new PermissionManager(this, cameraPermissions).arePermissionsGranted()){
            launchCameraIntent();
        } else if (requestCode == READ_EXTERNAL_STORAGE.getRequestCode() && new PermissionManager(this, storagePermissions).arePermissionsGranted()){
            launchGalleryIntent();
        }
    }

    @Override
    public void openCameraIntent() {
        PermissionManager cameraPermissions = new PermissionManager(this, this.cameraPermissions);
        if (cameraPermissions.arePermissionsGranted()) {
            launchCameraIntent();
        } else {
            cameraPermissions.requestPermissions(CAMERA.getRequestCode());
        }
    }

    public void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task, this one
        // included.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.btn_send_photos)
    public void sendPictures() {
        // New-photos mode hands the list to OpenVehicularAccidentActivity and finishes without
        // uploading. Pending mode uploads, with a sinisterItem type of "1" choosing
        // MobileUploadPhotosRequest2 and any other value SendAccidentPicturesRequest, each
        // reporting through its own Handler.
        if (newPhotos.equalsIgnoreCase("true")){
            OpenVehicularAccidentActivity.setPictures(buildPicturesList());
            finish();
        } else {
            if ("1".equals(sinisterItem.getType())) {
                mobileUploadTask = new MobileUploadPhotosRequest2(this, buildMobileUploadRequest(), sendHandler);
                mobileUploadTask.execute(true);
            } else {
                picturesUploadTask = new SendAccidentPicturesRequest(this, buildSendRequest(), uploadHandler);
                picturesUploadTask.execute(true);
            }
        }
    }

    @Override
    public void onPictureEdit(PendingPictureEnum pictureType) {
        // Pending-mode counterpart of onPhotoSelected; the dialog is opened with false instead of
        // true.
        pendingPicture = pictureType;
        new EditPhotoDialog(VehicularAccidentPictureReviewActivity.this, this, pictureType, false).showDialog();
    }

    @Override
    public void setupListeners() {
        // Only loads the sinister item from the intent.
        readSinisterFromIntent();
    }
}
