/*
 * Runs a chat-style home inspection request: the user types a CPF or CNPJ, the fragment validates
 * it, fetches that person's inspection documents, shows them as a tap list, then collects pending
 * photos and uploads them with location and a timestamp. HomeInspectionPresenter drives the
 * conversation and calls back through the ChatView and ChatbotFlowListener methods. Network tasks
 * post to documentsHandler or uploadHandler, which then read results from the task fields. The
 * chosen document and pictures are kept as JSON in the Auth preferences, and the chat history is
 * kept in HomeInspectionDao, so reopening offers to resume. onComplete needs documentNumber from
 * submitDocumentNumber, and the photo steps need selectedDocument.
 */
package com.torrovio.segurado.ui.fragments.homeinspection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import db.dao.HomeInspectionDao;
import app.web.homeinspection.HomeInspectionPicturesUploadRequest2;
import app.web.homeinspection.ListHomeInspectionDocumentsRequest2;
import app.sinister.chat.HomeInspectionPresenter;
import app.chatbot.input.ChatInputController;
import app.chatbot.input.GarnoToController;
import app.mobile.core.ui.chat.voice.VoiceRecorder;
import app.core.ui.view.fragment.base.BaseFragment;

import butterknife.BindView;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.db.entities.HomeInspection;
import com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection.HomeInspectionPicturesData;
import com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection.HomeInspectionPicturesUploadRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection.HomeInspectionPicturesUploadResponse.HomeInspectionPicturesResponseMessage;
import com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection.ListHomeInspectionDocumentsRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.homeinspection.ListHomeInspectionDocumentsResponse.HomeInspectionDocument;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.chatbot.adapter.ChatAdapter;
import com.torrovio.segurado.ui.chatbot.adapter.HomeInspectionDocumentAdapter;
import com.torrovio.segurado.ui.chatbot.utils.PopupContent;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.ui.permissions.PermissionManager;
import com.torrovio.segurado.ui.permissions.PermissionTypeEnum;
import com.torrovio.segurado.utils.computervision.VisionGoogleAPIService;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.BitmapUtils;
import com.torrovio.segurado.utils.general.CpfCnpjValidator;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.DocumentMaskWatcher;
import com.torrovio.segurado.utils.general.HomeInspectionProgressResizeAnimation;
import com.torrovio.segurado.utils.general.MaskUtils;
import com.torrovio.segurado.utils.general.NetworkUtils;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * Acts as the view and the callback target for the presenter, the text and button input
 * controllers, the photo manager, the voice recorder and the progress animation. Many of the
 * interface methods are left empty.
 */
public class HomeInspectionFragment extends BaseFragment implements HomeInspectionPresenter.ChatView, ChatInputController.ChatInputCallbacks, GarnoToController.GarnoToCallbacks,
      HomeInspectionPhotoManager.PhotoActionListener, HomeInspectionPresenter.ChatbotFlowListener, VoiceRecorder.Callbacks, HomeInspectionProgressResizeAnimation.HomeInspectionListener {

    @BindView(R.id.layoutProgressHomeInspection)
    RelativeLayout layoutProgressHomeInspection;
    @BindView(R.id.layout_dots)
    RelativeLayout layoutDots;
    @BindView(R.id.rv_chat)
    RecyclerView recyclerView;
    @BindView(R.id.input_layout)
    RelativeLayout autoCompleteLayout;
    @BindView(R.id.textAutoCompleteDoc)
    AutoCompleteTextView autoCompleteTextView;
    @BindView(R.id.choicesLayout)
    LinearLayout choiceListLayout;
    @BindView(R.id.itemListView)
    ListView itemListView;
    @BindView(R.id.singleButtonLayout)
    LinearLayout singleButtonLayout;
    @BindView(R.id.singleButton)
    Button singleButton;
    @BindView(R.id.editTextLayout)
    LinearLayout editTextLayout;
    @BindView(R.id.editMessage)
    EditText editMessage;
    @BindView(R.id.iconSend)
    AppCompatImageButton iconSend;
    @BindView(R.id.icon_record)
    ImageView iconRecord;
    @BindView(R.id.twoButtonsLayout)
    LinearLayout twoButtonsLayout;
    @BindView(R.id.disagreementButton)
    Button disagreementButton;
    @BindView(R.id.agreementButton)
    Button agreementButton;

    /**
     * Created only in startNewInspection or resumeSavedChat. Most flow methods dereference it, so
     * it is null until onStartChat has found internet and loaded or created a session.
     */
    private HomeInspectionPresenter chatController;

    /**
     * Created in startPendingPhotos for the first item of selectedDocument. validationReceiver and
     * attachBitmap both forward to it, so they act on the manager from the latest photo step.
     */
    private HomeInspectionPhotoManager pendingPhotosTask;

    /**
     * Checked again in onRequestPermissionsResult before opening the gallery.
     */
    private PermissionTypeEnum[] writeStoragePermissions = new PermissionTypeEnum[] {PermissionTypeEnum.WRITE_EXTERNAL_STORAGE, PermissionTypeEnum.READ_EXTERNAL_STORAGE};
    /**
     * Needed both for the startup request in onStartChat and before reading the GPS fix in
     * uploadPictures.
     */
    private PermissionTypeEnum[] locationPermissions = new PermissionTypeEnum[] {PermissionTypeEnum.CORSE_LOCATION, PermissionTypeEnum.FINE_LOCATION};
    /**
     * Includes storage because the camera writes its full-size image to the MediaStore entry in
     * cameraImageUri.
     */
    private PermissionTypeEnum[] cameraPermissions = new PermissionTypeEnum[] {PermissionTypeEnum.CAMERA, PermissionTypeEnum.WRITE_EXTERNAL_STORAGE};

    /**
     * Set in openCamera and read back in onActivityResult, because the camera app writes the photo
     * to this Uri instead of returning it in the result intent.
     */
    private Uri cameraImageUri;

    /**
     * Kept as fields because the handlers receive only a Message and read the result or error from
     * these task objects.
     */
    private ListHomeInspectionDocumentsRequest2 documentsTask;
    private HomeInspectionPicturesUploadRequest2 pictureUploadTask;
    /**
     * Becomes true once an upload response has arrived. After that, a back press also wipes the
     * saved session through abortInspection.
     */
    private boolean photoUploadStarted = false;

    /**
     * Holds the document digits with the mask stripped. Set only after validation in
     * submitDocumentNumber and sent by onComplete.
     */
    private String documentNumber;
    /**
     * Stays null until showProgress runs, and playProgressAnimation skips its work while it is
     * null.
     */
    private HomeInspectionProgressResizeAnimation progressAnimation;
    /**
     * Preference key for the chosen document saved as JSON.
     */
    private static final String docSelectedKey = "DOC_SELECTED_KEY";
    /**
     * Preference key for the selected picture list saved as JSON.
     */
    private static final String picturesForUploadKey = "PICTURES_FOR_UPLOAD_KEY";
    /**
     * Step codes handed to GarnoToController and returned through onOptionSelected. They
     * must stay distinct from each other.
     */
    private static final int STEP_RESET_CODE = 101;
    private static final int STEP_PICTURES_CODE = 102;
    private static final int STEP_SEND_PHOTOS_CODE = 103;
    /**
     * Recorder mode set by startRecording and stopRecording. onSpeechResult fills the text box
     * only for this mode.
     */
    private static final int TEXT_INPUT_STEP = 1;

    /**
     * Set by onPicturesFinished or restored from preferences. uploadPictures sends it as the
     * upload payload.
     */
    private ArrayList<HomeInspectionPicturesData> selectedPictures;
    private HomeInspectionDocument selectedDocument;
    /**
     * Holds the document mask watcher added in setupInputForStep, so clearInputWatcher can remove
     * that same instance.
     */
    private TextWatcher typingListener;
    private Resources resources;

    private VoiceRecorder voiceRecorder;
    /**
     * Set by startRecording and cleared by stopRecording. It also changes the record icon.
     */
    private boolean recording;

    private View.OnClickListener recordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap acts only while not recording. It starts a recording when the recorder reports
            // it is available, and otherwise calls stopRecording, which resets the mode and the
            // icon.
            if (!recording) {
                if (voiceRecorder.isAvailable())
                    startRecording();
                else
                    stopRecording();
            }
        }
    };

    /**
     * Written by setInputEnabled and set to true by every document tap. onDocumentChosen ignores
     * taps while it is true.
     */
    private boolean itemClickLocked;

    /**
     * Runs when the document list request posts back. It hides the typing dots first, then
     * inspects documentsTask.
     */
    private Handler documentsHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message message) {
            showWelcome();
            loadDocumentsList();
        }
    });

    /**
     * Runs when the upload request posts back. It hides the typing dots, then judges
     * pictureUploadTask's result.
     */
    private Handler uploadHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message message) {
            showWelcome();
            handlePhotosUploaded();
        }
    });

    /**
     * Registered only in onStartChat and removed in onDestroy. It forwards each photo validation
     * verdict to the current photo manager.
     */
    BroadcastReceiver validationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again here even though the filter already limits it. A missing
            // PHOTO_RESULT extra counts as a failed validation because the default is false.
            if (intent.getAction() != null && intent.getAction().equals("VALIDATE_PHOTOS_RESULT_ACTION") && intent.getExtras() != null) {
                pendingPhotosTask.setPictureStatus(intent.getStringExtra("PHOTO_ID"), intent.getBooleanExtra("PHOTO_RESULT", false));
            }
        }
    };

    /**
     * Passes the layout to inflate and the title string to BaseFragment.
     */
    public HomeInspectionFragment() {
        super(R.layout.fragment_home_inspection, R.string.title_homeinspection);
    }

    /**
     * The clicked view is ignored. Whatever is in the text box goes through the same validation as
     * text typed into the input controller.
     */
    private void sendTextMessage(final View v) {
        submitDocumentNumber(editMessage.getText().toString());
    }

    /**
     * Used when there is no internet at startup: it closes the dialog and returns to MainActivity.
     */
    private void dismissAndExit(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        goToMainActivity();
    }

    /**
     * Does not dismiss the dialog itself. Leaving for MainActivity ends the screen.
     */
    private void exitToMainOnConfirm(SweetAlertDialog sDialog) {
        goToMainActivity();
    }

    /**
     * With saved history, it shows the resume dialog and restores the saved document and pictures
     * at once, before the user answers. Choosing "Refazer" then clears them again through
     * startNewInspection. With no rows, or a null list, it starts fresh directly.
     */
    private void loadSavedInspection() {
        HomeInspectionDao dao = new HomeInspectionDao(getActivity());
        ArrayList<HomeInspection> list = dao.findAllHomeInspections();
        if (list != null && list.size() > 0) {
            showResumeDialog(list);
            restoreSavedState();
        } else {
            startNewInspection();
        }
    }

    /**
     * Wipes the saved preferences, the chat history table and the canEdit attribute, then builds a
     * presenter with no history. Any chat already on screen is replaced.
     */
    private void startNewInspection() {
        clearSavedState();
        new HomeInspectionDao(getActivity()).clearTable();
        VehicularAccidentAuth vehicularAuth = new VehicularAccidentAuth(getActivity());
        vehicularAuth.clearAttribute(VehicularAccidentAuth.Attribute.canEdit.name());
        chatController = new HomeInspectionPresenter(getActivity(), this, this);
    }

    /**
     * Ends the progress bar in the failed state. onStatusChanged then only hides the bar.
     */
    private void showFailedProgress() {
        playProgressAnimation(HomeInspectionProgressResizeAnimation.AnimationHomeInspectionProgress.HOME_INSPECTION_FAILED.name());
    }

    /**
     * Ends the progress bar in the success state. onStatusChanged then posts the closing messages.
     */
    private void showSuccessProgress() {
        playProgressAnimation(HomeInspectionProgressResizeAnimation.AnimationHomeInspectionProgress.HOME_INSPECTION_SUCCESS.name());
    }

    @Override
    public void onAudioIdle() {
    }

    @Override
    public void onSpeechResult(String text, int mode) {
        // Results from any other recorder mode are dropped. Focus goes to the box so the user can
        // check the text before sending.
        if (mode == TEXT_INPUT_STEP) {
            editMessage.setText(text);
            editMessage.requestFocus();
        }
    }

    /**
     * Both the camera and gallery results arrive here and go to the active photo manager.
     */
    private void attachBitmap(Bitmap bitmap) {
        pendingPhotosTask.onPhotoCaptured(bitmap);
    }

    @Override
    public void onGalleryOpen() {
        openGallery();
    }

    @Override
    public void onTextSubmitted(String text) {
        // Both text callbacks go into the document validation.
        submitDocumentNumber(text);
    }

    @Override
    public void onTextSubmittedWithType(String text, String type) {
        // The input type is ignored. Only the text is validated.
        submitDocumentNumber(text);
    }

    @Override
    public void onInputBindStarted() {

    }

    @Override
    public void onInputReset() {

    }

    @Override
    public void onGarnoToRequested() {

    }

    @Override
    public void onRoadsideRequested() {

    }

    @Override
    public void onContactRequested() {

    }

    @Override
    public void onHelpRequested() {

    }

    @Override
    public void onCancelRequested() {

    }

    @Override
    public void onFormSubmitted(String type, String date, String time) {

    }

    @Override
    public void onChoiceSelected(String label, String value) {

    }

    @Override
    public void onRecordingStarted() {

    }

    @Override
    public void onRecordingStopped() {

    }

    @Override
    public void onRecordingError() {

    }

    @Override
    public void onViewsBound() {

    }

    /**
     * Called when the progress animation ends; showProgress passes it as the listener. The bar is
     * always hidden. Only the success state posts the confirmation, tells the presenter
     * "EndingMessageWithPhoto", wipes the saved session so it is not offered for resume, and shows
     * the finish button.
     */
    @Override
    public void onStatusChanged(String status) {
        layoutProgressHomeInspection.setVisibility(View.GONE);
        if (status.equals(HomeInspectionProgressResizeAnimation.AnimationHomeInspectionProgress.HOME_INSPECTION_SUCCESS.name())) {
            chatController.sendFreeText();
            chatController.sendTypedMessage(buildTextMessage("Feito! As fotos foram enviadas com sucesso. Agora é só aguardar que em breve o corretor entratá em contato com você."));
            chatController.onMessage("EndingMessageWithPhoto");
            resetInspectionState();
            showFinishMessage();
        }
    }

    /**
     * Posts the chosen document as a user message, then lets the presenter move to its next step.
     */
    private void sendSelectedDocument() {
        addOutgoingMessage(buildUserMessage(buildDocumentSelectedMessage()));
        chatController.onDismiss();
    }

    /**
     * Hides every input panel first. A request error shows a dialog whose confirmation logs the
     * error and leaves. With a response, one or more documents become a tap list, and zero
     * documents give the no-documents message and the finish button. A null result or response
     * shows nothing, but the open event is still logged.
     */
    private void loadDocumentsList() {
        showOptions();
        if (documentsTask.getErrorMessage() != null) {
            DialogHelper.showActionDialog(getContext(), documentsTask.getErrorMessage(), true, sDialog -> onSendErrorDismissed(sDialog));
        } else {
            if (documentsTask.getResult() != null && documentsTask.getResult().getResponse() != null) {
                if (documentsTask.getResult().getResponse().getDocuments().size() > 0) {
                    showDocumentChoices();
                } else {
                    showWelcome();
                    addNoDocsMessage();
                    showFinishMessage();
                }
            }
            AnalyticsLogger.logInspection(ParametersEnum.TAG_OPEN_INSPECTION_DOCUMENTS_LIST);
        }
    }

    /**
     * Any response with a non-null messages list counts as delivered and plays the success
     * animation. The per-picture codes are checked after that, so a rejected picture opens the
     * error dialog while the success animation runs. A null result or response plays the failed
     * animation and shows the error dialog.
     */
    private void handlePhotosUploaded() {
        onInputShown();
        photoUploadStarted = true;
        if (pictureUploadTask.getResult() != null && pictureUploadTask.getResult().getResponse() != null
                && pictureUploadTask.getResult().getResponse().getMessages() != null) {
            showSuccessProgress();
            checkUploadResponses();
        } else {
            showFailedProgress();
            showPhotoErrorDialog();
        }
    }

    /**
     * Only the first item of the chosen document is used. Its pending photo list seeds the
     * manager, which then opens its selection dialog.
     */
    private void startPendingPhotos() {
        pendingPhotosTask = new HomeInspectionPhotoManager(getActivity(), selectedDocument.getItens().get(0).getPendingPhotos(), this);
        pendingPhotosTask.showSelectDialog();
    }

    /**
     * Rebuilds chat bubbles from saved rows. Type 100 (bot text, as in buildTextMessage) uses the
     * stored message, and type 101 (user text, as in buildUserMessage) uses the stored user input.
     * Any other type is dropped. The list is reversed for the reverse-layout list, so rows [A:100,
     * B:101, C:7] become [B, A].
     */
    private ArrayList<PopupContent> buildChatItems(ArrayList<HomeInspection> inspectionDao) {
        ArrayList<PopupContent> headers = new ArrayList<>();

        for (HomeInspection item : inspectionDao) {
            if (item.getType() == 100) {
                headers.add(new PopupContent(item.getType(), item.getCurrentIntent(), item.getNextIntent(), item.getMessage()));
            } else if (item.getType() == 101) {
                 headers.add(new PopupContent(item.getType(), item.getCurrentIntent(), item.getNextIntent(), item.getInputUser()));

            }
        }
        Collections.reverse(headers);
        return headers;
    }

    /**
     * Saves selectedDocument as JSON so resuming after a restart can still build the upload and
     * the summary text.
     */
    private void saveSelectedDocument() {
        Gson gson = new Gson();
        String docString = gson.toJson(selectedDocument);
        Auth authClient = new Auth(getActivity());
        authClient.getPreferences().edit().putString(docSelectedKey, docString).apply();
    }

    /**
     * Saves the pictures as JSON so resuming can upload them without choosing them again.
     */
    private void savePictures() {
        Gson gson = new Gson();
        String picturesString = gson.toJson(selectedPictures);
        Auth authClient = new Auth(getActivity());
        authClient.getPreferences().edit().putString(picturesForUploadKey, picturesString).apply();
    }

    /**
     * "Continuar" rebuilds the presenter with the saved history. "Refazer" starts over and clears
     * what restoreSavedState just loaded.
     */
    private void showResumeDialog(ArrayList<HomeInspection> inspectionDao) {
        DialogHelper.showConfirmDialog(getActivity(), "Você já iniciou uma solicitação de inspeção residencial. Deseja continuar?",
                "Continuar",
                sDialog -> resumeSavedChat(inspectionDao, sDialog),
                "Refazer",
                sDialog -> startNewOnConfirm(sDialog),
                false);
    }

    /**
     * Missing keys leave the fields unchanged. The TypeToken keeps the element type, so Gson
     * returns HomeInspectionPicturesData objects rather than plain maps.
     */
    private void restoreSavedState() {
        Auth authClient = new Auth(getActivity());
        String docString = authClient.getPreferences().getString(docSelectedKey, null);
        String picString = authClient.getPreferences().getString(picturesForUploadKey, null);

        if (docString != null)
            selectedDocument = new Gson().fromJson(docString, HomeInspectionDocument.class);

        if (picString != null)
            selectedPictures = new Gson().fromJson(picString, new TypeToken<ArrayList<HomeInspectionPicturesData>>(){}.getType());

    }

    /**
     * The filter matches only the action that validationReceiver checks.
     */
    private void registerValidationReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(validationReceiver, new IntentFilter("VALIDATE_PHOTOS_RESULT_ACTION"));
    }

    /**
     * hideProgress makes the typing dots visible while the request runs. The task posts to
     * documentsHandler when done, and that handler hides the dots again.
     */
    private void requestDocuments(String doc) {
        hideProgress();
        documentsTask = new ListHomeInspectionDocumentsRequest2(getActivity(), new ListHomeInspectionDocumentsRequest(doc), documentsHandler);
        documentsTask.execute(false);
    }

    /**
     * Also clears canEdit. The callers that wipe state clear it once more after this.
     */
    private void clearSavedState() {
        Auth authClient = new Auth(getActivity());
        authClient.getPreferences().edit().remove(docSelectedKey).apply();
        authClient.getPreferences().edit().remove(picturesForUploadKey).apply();
        VehicularAccidentAuth vehicularAuth = new VehicularAccidentAuth(getActivity());
        vehicularAuth.clearAttribute(VehicularAccidentAuth.Attribute.canEdit.name());
    }

    /**
     * Drops recycled bubble views and redraws before the new presenter replaces the conversation,
     * so stale views from the old chat are not reused.
     */
    private void restartInspection() {
        recyclerView.getRecycledViewPool().clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        startNewInspection();
    }

    /**
     * Text and spans are cleared so a previous mask leaves no formatting behind. Only step 6, the
     * document step that submitDocumentNumber reopens after a bad entry, gets the CPF/CNPJ mask
     * watcher.
     */
    private void setupInputForStep(final int step) {
        editMessage.getText().clear();
        editMessage.getText().clearSpans();
        if (step == 6) {
            typingListener = new DocumentMaskWatcher(editMessage);
            editMessage.addTextChangedListener(typingListener);
        }
    }

    /**
     * Gives the choice list the full screen width and half its height. On a 1080×2280 screen the
     * list is 1080×1140 px. Without a WindowManager or Display the size is left as it is.
     */
    private void adjustChoiceListHeight() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        if (display != null) {
            Point point = new Point();
            display.getSize(point);
            choiceListLayout.setLayoutParams(new LinearLayout.LayoutParams(point.x, point.y / 2));
        }
    }

    private void setIcon(final ImageView iconView, final int id) {
        iconView.setImageResource(id);
    }

    private void addChatMessage(PopupContent popupContent) {
        chatController.sendTypedMessage(popupContent);
    }

    /**
     * Code "0" marks a picture as accepted. The first null or other code shows a single error
     * dialog and stops the loop. If all codes are "0", or the list is empty, the presenter moves
     * on.
     */
    private void checkUploadResponses() {
        boolean hasError = false;
        for (HomeInspectionPicturesResponseMessage message : pictureUploadTask.getResult().getResponse().getMessages()) {
            if (message.getCode() == null || !message.getCode().equals("0")) {
                hasError = true;
                showPhotoErrorDialog();
                break;
            }
        }
        if (!hasError) {
            chatController.onDismiss();
        }
    }

    private void addNoDocsMessage() {
        chatController.sendTypedMessage(buildNoDocsMessage());
    }

    /**
     * True only when NetworkUtils reports a network available.
     */
    private boolean hasInternet() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            return false;
        }
        return true;
    }

    /**
     * Confirming the dialog returns to MainActivity, and the failure is logged either way.
     */
    private void showPhotoErrorDialog() {
        DialogHelper.showActionDialog(getActivity(), getString(R.string.home_inspection_error_sending_pictures), true, this::exitToMainOnConfirm);
        AnalyticsLogger.logInspection(ParametersEnum.TAG_ERROR_SEND_INSPECTION_PHOTOS);
    }

    /**
     * The finish button reports STEP_RESET_CODE, so pressing it restarts the inspection from
     * scratch.
     */
    private void showFinishMessage() {
        GarnoToController controller = new GarnoToController(getActivity(), this, singleButtonLayout, singleButton, STEP_RESET_CODE);
        controller.showButton(getString(R.string.message_finish));
        onInputShown();
    }

    private void showInvalidDocumentMessage() {
        DialogHelper.showInfoDialog(getActivity(), "CPF/CNPJ inválido. Por favor, informe um dado válido.", true);
    }

    /**
     * Codes come back from GarnoToController buttons: 101 from the finish button, 102
     * from clearChat, 103 from onRetry. Unknown codes are ignored.
     */
    @Override
    public void onOptionSelected(int stepCode) {
        switch (stepCode) {
            case STEP_RESET_CODE:
                restartInspection();
                break;

            case STEP_PICTURES_CODE:
                startPendingPhotos();
                break;

            case STEP_SEND_PHOTOS_CODE:
                uploadPictures();
                break;

            default:

        }
    }

    @Override
    public void onRetry() {
        // The button reports STEP_SEND_PHOTOS_CODE, so pressing it runs uploadPictures again with
        // the same pictures.
        GarnoToController controller = new GarnoToController(getActivity(), this, singleButtonLayout, singleButton, STEP_SEND_PHOTOS_CODE);
        controller.showButton(getString(R.string.home_inspection_start_sending_photos));
    }

    /**
     * The controllers' timers call this, through onPageShown too, after the view may be gone.
     */
    @Override
    public void onInputShown() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onButtonShown() {

    }

    @Override
    public void onGarnoToBindStarted() {

    }

    /**
     * The photo step's input: the button that opens the pending photos.
     */
    @Override
    public void showInput() {
        clearChat();
    }

    @Override
    public void finishChat() {
        // Reached from the presenter's flow and used to show the finish button.
        showFinishMessage();
    }

    /**
     * The watcher is removed before the text is cleared, so the mask does not react to the clear.
     * The panel is hidden until a controller shows it again.
     */
    private void clearInputWatcher() {
        editMessage.removeTextChangedListener(typingListener);
        editMessage.getText().clear();
        typingListener = null;
        editTextLayout.setVisibility(View.GONE);
    }

    /**
     * Posts through the presenter as a user-side message.
     */
    private void addOutgoingMessage(PopupContent popupContent) {
        chatController.sendFromUser(popupContent);
    }

    /**
     * Resets the duration each time, so the final state plays in 2300 ms, unlike the 2400 ms first
     * run in showProgress.
     */
    private void playProgressAnimation(String id) {
        if (progressAnimation != null) {
            progressAnimation.setDuration(2300);
            progressAnimation.startAnimation(getActivity(), id);
        }
    }

    /**
     * A MediaStore entry is created first and passed as EXTRA_OUTPUT, so the full-size image lands
     * there. If no app handles the capture intent, nothing starts, but the Uri is still replaced.
     */
    private void openCamera() {
        Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraImageUri = BitmapUtils.insertCameraImage(getContext());
        intentPicture.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        if (intentPicture.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intentPicture, PermissionTypeEnum.CAMERA.getRequestCode());
        }
    }

    /**
     * Id 100 marks a bot-side bubble, the same type buildChatItems restores from the message
     * column.
     */
    private PopupContent buildTextMessage(final String message) {
        PopupContent popupContent = new PopupContent();
        popupContent.setId(100);
        popupContent.setLabel(message);
        return popupContent;
    }

    @Override
    public void onComplete() {
        // Uses the digits stored by submitDocumentNumber.
        requestDocuments(documentNumber);
    }

    /**
     * The result comes back in onActivityResult under the READ_EXTERNAL_STORAGE request code, and
     * the image is decoded there.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, PermissionTypeEnum.READ_EXTERNAL_STORAGE.getRequestCode());
        }
    }

    private PopupContent buildNoDocsMessage() {
        PopupContent popupContent = new PopupContent();
        popupContent.setId(100);
        popupContent.setLabel(getString(R.string.home_inspection_no_docs_found));
        return popupContent;
    }

    /**
     * Id 101 marks a user-side bubble, the same type buildChatItems restores from the user input
     * column.
     */
    private PopupContent buildUserMessage(final String message) {
        PopupContent popupContent = new PopupContent();
        popupContent.setId(101);
        popupContent.setLabel(message);
        return popupContent;
    }

    /**
     * Latitude and longitude stay 0.0, and are sent as "0.0", when location is off, permission is
     * missing or the GPS provider has no last fix. Only GPS_PROVIDER's cached fix is read. The
     * timestamp is the device time as day/month/two-digit year and 24-hour time. The request uses
     * the first item's local and the saved pictures.
     */
    private void uploadPictures() {
        double picLatitude = 0.0;
        double picLongitude = 0.0;

        if (PermissionManager.isLocationEnabled(getContext())) {
            PermissionManager permissionManager = new PermissionManager(getActivity(), locationPermissions);
            if (permissionManager.arePermissionsGranted()) {
                final LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                chatController.clearView();
                Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (lastKnownLocation != null) {
                    picLongitude = lastKnownLocation.getLongitude();
                    picLatitude = lastKnownLocation.getLatitude();
                }
            }
        }

        Date currentTime = Calendar.getInstance().getTime();
        // The pattern is fixed rather than locale-dependent, so the string has the same shape on
        // every device.
        @SuppressLint("SimpleDateFormat") String dateTime = new SimpleDateFormat("dd/MM/yy HH:mm:ss").format(currentTime);
        HomeInspectionPicturesUploadRequest postPictures = new HomeInspectionPicturesUploadRequest(String.valueOf(picLatitude), String.valueOf(picLongitude),
                selectedDocument.getDocumentKeyNumber(), selectedDocument.getDocument(), selectedDocument.getItens().get(0).getLocal(), dateTime, selectedPictures);

        pictureUploadTask = new HomeInspectionPicturesUploadRequest2(getActivity(), postPictures, uploadHandler);
        pictureUploadTask.execute(false);
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        // The flag is stored as given. While it is true, onDocumentChosen ignores taps.
        itemClickLocked = enabled;
    }

    @Override
    public void showOptions() {
        // Hides all five input panels. Callers then show the one the next step needs, or none.
        autoCompleteLayout.setVisibility(View.GONE);
        choiceListLayout.setVisibility(View.GONE);
        editTextLayout.setVisibility(View.GONE);
        singleButtonLayout.setVisibility(View.GONE);
        twoButtonsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Pairs with registerValidationReceiver in onStartChat.
        unregisterValidationReceiver();
        super.onDestroy();
    }

    @Override
    public void onStartChat() {
        // Without a network it only logs the failure and shows a dialog that leaves, so no
        // presenter is created and no receiver is registered.
        if (hasInternet()) {
            PermissionManager permissionManager = new PermissionManager(getActivity(), locationPermissions);
            // Location is requested up front, so uploadPictures can usually read a GPS fix later.
            permissionManager.requestPermissions(PermissionTypeEnum.CORSE_LOCATION.getRequestCode());
            Intent visionHelper = new Intent(getActivity(), VisionGoogleAPIService.class);
            getActivity().startService(visionHelper);
            // Decides between resume and a fresh session before the listeners that rely on
            // chatController are wired.
            loadSavedInspection();
            registerValidationReceiver();
            voiceRecorder = new VoiceRecorder(getActivity(), this);
            resources = getResources();
            iconSend.setOnClickListener(view -> sendTextMessage(view));
            iconRecord.setOnClickListener(recordClickListener);
            AnalyticsLogger.logInspection(ParametersEnum.TAG_OPEN_INSPECTION_CHAT);
        } else {
            AnalyticsLogger.logInspection(ParametersEnum.TAG_ERROR_OPEN_INSPECTION_CHAT);
            DialogHelper.showActionDialog(getActivity(), getString(R.string.missing_internet), true, this::dismissAndExit);
        }
    }

    @Override
    public void onPageShown() {
        // chatController is null when onStartChat found no network, so the refresh is skipped.
        if (chatController != null) {
            chatController.refreshList();
            onInputShown();
        }
    }

    @Override
    public void navigateBack() {
        Auth auth = new Auth(getActivity());
        // A null or "0" count restores the plain white toolbar. Any other value must be a decimal
        // integer string, because Integer.parseInt throws on anything else.
        String count = auth.getNotification();

        if (count == null || count.equalsIgnoreCase("0")) {
            ((MainActivity)getActivity()).styleToolbarWhite();
        } else {
            BadgeHelper.updateBadge((MainActivity)getActivity(),Integer.parseInt(count));
        }
    }

    private void goToMainActivity() {
        Intent i = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity and finishes the activities stacked above it.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the soft keyboard using the root window's token, then clears focus so it does
            // not reopen.
            imm.hideSoftInputFromWindow(getView().getRootView().getWindowToken(), 0);
        }
        getView().getRootView().clearFocus();
    }

    private void showDocumentChoices() {
        // Reads the document list straight from documentsTask, so it may run only after the
        // documents request has posted a response.
        HomeInspectionDocumentAdapter adapter =  new HomeInspectionDocumentAdapter(documentsTask.getResult().getResponse().getDocuments(), getResources());

        // Three or more documents get a half-screen list. Fewer keep the layout's own height.
        if (documentsTask.getResult().getResponse().getDocuments().size() >= 3) {
            adjustChoiceListHeight();
        }
        setChoiceAdapter(adapter);
    }

    private void setChoiceAdapter(HomeInspectionDocumentAdapter adapter) {
        choiceListLayout.setVisibility(View.VISIBLE);
        itemListView.setAdapter(adapter);
        // Each tap goes through onDocumentChosen, which applies itemClickLocked.
        itemListView.setOnItemClickListener((parent, view, position, id) -> onDocumentChosen(parent, view, position, id));
    }

    @Override
    public void showWelcome() {
        // Scrolls to the newest bubble and hides the typing dots.
        onInputShown();
        layoutDots.setVisibility(View.GONE);
    }

    @Override
    public void addMessage(String label, String contentId, int editType,
                           final int currentIntent) {
        // currentIntent is used as the input step, so step 6 gets the document mask before the
        // controller binds the text panel.
        setupInputForStep(currentIntent);
        ChatInputController controller = new ChatInputController(getActivity(), this, editTextLayout, editMessage, label, contentId, editType);
        controller.bind();
    }

    @Override
    public void hideProgress() {
        // Despite the name, this shows the typing dots while a request is running.
        onInputShown();
        layoutDots.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAdapter(ChatAdapter adapter) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // With reverse layout, position 0 is drawn at the bottom. onInputShown scrolls to position
        // 0, and buildChatItems reverses the restored history to match.
        mLinearLayoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Wipes the preferences, the history table and canEdit, but keeps the current screen. It is
     * used after a successful upload.
     */
    public void resetInspectionState() {
        clearSavedState();
        new HomeInspectionDao(getActivity()).clearTable();
        VehicularAccidentAuth vehicularAuth = new VehicularAccidentAuth(getActivity());
        vehicularAuth.clearAttribute(VehicularAccidentAuth.Attribute.canEdit.name());
    }


    /**
     * Wipes the same state as resetInspectionState, clears recycled bubbles and goes back to
     * MainActivity.
     */
    public void abortInspection() {
        clearSavedState();
        new HomeInspectionDao(getActivity()).clearTable();
        VehicularAccidentAuth vehicularAuth = new VehicularAccidentAuth(getActivity());
        vehicularAuth.clearAttribute(VehicularAccidentAuth.Attribute.canEdit.name());
        recyclerView.getRecycledViewPool().clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        goToMainActivity();
    }

    private void onDocumentChosen(AdapterView<?> a, View v, int position, long id) {
        // Shows a check mark, then after 1.5 s hides the list, stores the tapped document, saves
        // it and posts it. The 1000 ms ticks do nothing.
        if (!itemClickLocked) {
            final ImageView selectedIcon = v.findViewById(R.id.list_chat_item_selected);
            selectedIcon.setVisibility(View.VISIBLE);
            new CountDownTimer(1500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {}
                @Override
                public void onFinish() {
                    choiceListLayout.setVisibility(View.GONE);
                    selectedIcon.setVisibility(View.GONE);
                    // The position captured at tap time indexes the adapter's item list.
                    selectedDocument = (HomeInspectionDocument) itemListView.getAdapter().getItem(position);
                    saveSelectedDocument();
                    sendSelectedDocument();
                }
            }.start();
        }
        // Set after every tap, so only the first tap acts until setInputEnabled changes the flag.
        itemClickLocked = true;
    }

    private void onSendErrorDismissed(SweetAlertDialog sDialog) {
        AnalyticsLogger.logInspection(ParametersEnum.TAG_ERROR_SEND_INSPECTION_DOCUMENTS);
        goToMainActivity();
    }

    private void resumeSavedChat(ArrayList<HomeInspection> inspectionDao, SweetAlertDialog sDialog) {
        // The presenter is rebuilt from the stored rows, so the old conversation reappears.
        chatController = new HomeInspectionPresenter(getActivity(), this, this, buildChatItems(inspectionDao));
        sDialog.dismissWithAnimation();
    }

    private void startNewOnConfirm(SweetAlertDialog sDialog) {
        // Clears the saved state restored in loadSavedInspection before dismissing.
        startNewInspection();
        sDialog.dismissWithAnimation();
    }

    private void unregisterValidationReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(validationReceiver);
    }

    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of BACK is handled, and returning true consumes it. After an upload has
        // started, abortInspection already opens MainActivity, and the call below runs again.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (photoUploadStarted) {
                abortInspection();
            }
            goToMainActivity();
            return true;
        }
        return false;
    }

    private void bindBackKey(View v) {
        // The view must be focusable and focused to receive key events. onResume rebinds it
        // because focus can move while the screen is paused.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener((view, i, keyEvent) -> onBackKey(view, i, keyEvent));
    }

    public String buildDocumentSelectedMessage() {
        // All fields come from the first item of selectedDocument, so it must be set and have at
        // least one item.
        return getString(R.string.home_inspection_doc_selected,
                selectedDocument.getDocumentKeyNumber(), selectedDocument.getItens().get(0).getLocal(),
                selectedDocument.getItens().get(0).getAddress(), selectedDocument.getItens().get(0).getCity());
    }

    public void submitDocumentNumber(final String value) {
        clearInputWatcher();

        // The local variable shadows the field. The stripped form is validated and later stored,
        // while the masked text the user typed is what appears in the chat.
        String documentNumber = MaskUtils.stripMaskChars(value);
        //Validate the document number here.
        if (CpfCnpjValidator.isValidCpf(documentNumber) || CpfCnpjValidator.isValidCnpj(documentNumber)) {

            //Add outgoing typing to chat.
            if (CpfCnpjValidator.isValidCpf(documentNumber)) {
                // The label is "CPF" whenever the CPF check passes, even if the CNPJ check would
                // pass too.
                addOutgoingMessage(buildUserMessage(getResources().getString(R.string.home_inspection_user_document, "CPF", value)));
            } else {
                addOutgoingMessage(buildUserMessage(getResources().getString(R.string.home_inspection_user_document, "CNPJ", value)));
            }
            hideKeyboard();
            stopRecording();
            // The field is written after the presenter is told to move on. onComplete later reads
            // it to request the documents.
            chatController.onDismiss();
            this.documentNumber = documentNumber;
        } else {
            // A bad entry gets an info dialog. The panels are hidden, and the text input is
            // reopened for step 6 with edit type 2, which brings back the mask.
            showInvalidDocumentMessage();
            showOptions();
            addMessage("", "", 2, 6);
        }
    }

    @Override
    public void openCameraIntent() {
        PermissionManager permissionManager = new PermissionManager(getActivity(), cameraPermissions);
        // When permission is missing, the request's answer reaches onRequestPermissionsResult,
        // which opens the camera if the whole set is granted.
        if (permissionManager.arePermissionsGranted()) {
            openCamera();
        } else {
            permissionManager.requestPermissions(PermissionTypeEnum.CAMERA.getRequestCode());
        }
    }

    @Override
    public void onPicturesFinished(ArrayList<HomeInspectionPicturesData> picturesPending) {
        // Posts the confirmation, keeps and saves the list so it survives a restart, then lets the
        // presenter move on.
        addOutgoingMessage(buildUserMessage(getString(R.string.home_inspection_user_selected_photos)));
        selectedPictures = picturesPending;
        savePictures();
        chatController.onDismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // grantResults is ignored. The whole permission set is checked again, so camera requires
        // both camera and storage.
        if (requestCode == PermissionTypeEnum.CAMERA.getRequestCode()
                && new PermissionManager(getActivity(), cameraPermissions).arePermissionsGranted()) {
            openCamera();
        } else if (requestCode == PermissionTypeEnum.READ_EXTERNAL_STORAGE.getRequestCode()
                && new PermissionManager(getActivity(), writeStoragePermissions).arePermissionsGranted()) {
            openGallery();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. A camera IOException is printed and the photo
        // is skipped.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PermissionTypeEnum.CAMERA.getRequestCode()) {
                try {
                    // Reads the full image from cameraImageUri, because the camera wrote there
                    // rather than into the result intent.
                    Bitmap photo = MediaStore.Images.Media.getBitmap(this.getContext().getContentResolver(), cameraImageUri);
                    attachBitmap(photo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == PermissionTypeEnum.READ_EXTERNAL_STORAGE.getRequestCode()) {
                // The gallery returns the chosen image as the intent's data Uri.
                Bitmap imageBitmap = BitmapUtils.decodeUri(data.getData(), this.getContext().getContentResolver());
                attachBitmap(imageBitmap);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getView is null before onCreateView or after the view is destroyed.
        if (getView() != null) {
            bindBackKey(getView());
        }
    }

    @Override
    public void clearChat() {
        // Despite its name, this shows the photo selection button. Its STEP_PICTURES_CODE reply
        // opens the pending photos.
        GarnoToController controller = new GarnoToController(getActivity(), this, singleButtonLayout, singleButton, STEP_PICTURES_CODE);
        controller.showButton(getString(R.string.home_inspection_select_photos));
    }

    @Override
    public void showProgress() {
        layoutProgressHomeInspection.setVisibility(View.VISIBLE);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts the screen width to dp, so a 1080 px wide screen at density 3 gives 360 dp.
        // Both values go to the animation along with the bar layout.
        float widthInDp = ((float)metrics.widthPixels / metrics.density);
        progressAnimation = new HomeInspectionProgressResizeAnimation(widthInDp, metrics.widthPixels,
                layoutProgressHomeInspection, 0, this::onStatusChanged);
        // The first run takes 2400 ms. playProgressAnimation later replays it at 2300 ms with the
        // final state.
        progressAnimation.setDuration(2400);
        layoutProgressHomeInspection.startAnimation(progressAnimation);
    }

    void startRecording() {
        // The mode is set before starting, so the speech result passes the check in
        // onSpeechResult. The text box is cleared for the dictated text.
        voiceRecorder.setMode(TEXT_INPUT_STEP);
        editMessage.setText("");
        voiceRecorder.start();
        recording = true;
        setIcon(iconRecord, R.drawable.icon_recorder_playstarted);
    }

    void stopRecording() {
        // The mode is set here too, so a result that arrives after stopping still fills the text
        // box. The icon returns to its ready state.
        voiceRecorder.setMode(TEXT_INPUT_STEP);
        voiceRecorder.stop();
        recording = false;
        setIcon(iconRecord, R.drawable.icon_recorder_readyplay);
    }
}
