/*
 * Shows the signed-in user's profile, lets them edit e-mail, cellphone, password, photo, contact
 * preferences and biometric login, and handles logout. onBindViews picks the form layout from the
 * PASSWORD_V2 pilot flag, then either disables the form when offline or starts a ProfileRequest2
 * whose reply arrives through profileHandler into handleProfileResult and populateProfile. Saving
 * runs validateAndUpdate, then sendProfile, then sendProfileUpdate, and the ProfileEditorRequest2
 * reply comes back through profileEditorHandler into handleProfileEditResult. The fields
 * receiveSms and receiveEmails are shared state: the toggles and buttons write them, and both the
 * edit request and the stored Profile read them.
 */
package com.torrovio.segurado.ui.fragments.profile;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrovio.segurado.R;
import com.torrovio.segurado.app.utils.PilotConfig;
import com.torrovio.segurado.app.utils.PilotEnum;
import com.torrovio.segurado.core.db.entities.Profile;
import com.torrovio.segurado.core.web.entities.profile.ProfileEditorRequest;
import com.torrovio.segurado.core.web.entities.profile.ProfileEditorResult;
import com.torrovio.segurado.core.web.entities.profile.ProfileRequest;
import com.torrovio.segurado.core.web.entities.profile.ProfileResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.core.web.generic.OauthTokenService;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.components.customswitch.CustomSwitchComponent;
import com.torrovio.segurado.ui.components.password.PasswordComponent;
import com.torrovio.segurado.ui.permissions.PermissionManager;
import com.torrovio.segurado.ui.permissions.PermissionTypeEnum;
import com.torrovio.segurado.ui.security.BiometryCallback;
import com.torrovio.segurado.ui.security.BiometryEnum;
import com.torrovio.segurado.ui.security.BiometryHelper;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.CryptoHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.DocumentMaskWatcher;
import com.torrovio.segurado.utils.general.EmailValidator;
import com.torrovio.segurado.utils.general.FormHelper;
import com.torrovio.segurado.utils.general.ImageHelper;
import com.torrovio.segurado.utils.general.InputMasks;
import com.torrovio.segurado.utils.general.MaskUtils;
import com.torrovio.segurado.utils.general.NavigationHistory;
import com.torrovio.segurado.utils.general.NetworkUtils;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import cn.pedant.SweetAlert.SweetAlertDialog;

import db.dao.HomeInspectionDao;
import db.dao.NavigationDao;
import db.dao.ProfileDao;
import db.dao.VehicularAccidentDao;
import app.web.profile.ProfileEditorRequest2;
import app.web.profile.ProfileRequest2;
import app.core.ui.view.fragment.base.BaseFragment;

import java.util.List;

public class ProfileFragment extends BaseFragment {

    /**
     * Request codes passed to startActivityForResult and handed back unchanged to
     * ImageHelper.loadResult in onActivityResult.
     */
    private static final int GALLERY = 2;
    private static final int CAMERA = 1;
    /**
     * Created in onBindViews, so it must not be used before the views are bound; it encodes and
     * loads the avatar image.
     */
    private ImageHelper photoHelper;
    private Auth auth;
    /**
     * Read once in onBindViews from the PASSWORD_V2 pilot flag; it chooses between
     * PasswordComponent with switches and the plain EditText pair with accept and decline buttons.
     */
    private boolean passwordV2Enabled;
    /**
     * Checked as a group: the camera and gallery result paths go ahead only when every entry is
     * granted.
     */
    private PermissionTypeEnum[] requiredPermissions = {PermissionTypeEnum.CAMERA, PermissionTypeEnum.READ_EXTERNAL_STORAGE};
    /**
     * Current contact preferences: refreshToggleStates and the accept or decline buttons set them,
     * and when PASSWORD_V2 is on validateAndUpdate overwrites them from the switches just before
     * sending.
     */
    private boolean receiveSms;
    private boolean receiveEmails;
    /**
     * Held so that onPhotoOptionSelected can close the list dialog that showPhotoDialog most
     * recently created.
     */
    private AlertDialog photoDialog;
    /**
     * Replaced on every requestProfile; handleProfileResult reads whichever task is stored at the
     * moment the handler message arrives.
     */
    private ProfileRequest2 profileTask;
    private ProfileEditorRequest2 profileEditorTask;
    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment, so
     * handleProfileResult runs on that thread and may touch views.
     */
    private Handler profileHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleProfileResult();
        }
    });
    /**
     * Works like profileHandler, but sends edit replies to handleProfileEditResult, which reads
     * profileEditorTask.
     */
    private Handler profileEditorHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleProfileEditResult();
        }
    });
    private SweetAlertDialog.OnSweetClickListener dismissListener = SweetAlertDialog::dismissWithAnimation;
    /**
     * Confirm action of the logout dialog shown by logout(); the dialog is passed along so
     * performLogout can dismiss it after clearing data.
     */
    private SweetAlertDialog.OnSweetClickListener logoutListener = dialog -> {
        performLogout(dialog);
    };

    @BindView(R.id.txt_user_id)
    TextView txtUserID;

    @BindView(R.id.txt_username)
    TextView txtUsername;

    @BindView(R.id.text_changing_e_mail)
    EditText editEmailProfile;

    @BindView(R.id.buttonAccept_e_mail)
    Button btnAcceptEmail;

    @BindView(R.id.buttonDecline_e_mail)
    Button btnDeclineEmail;

    @BindView(R.id.buttonAccept_SMS)
    Button btnAcceptSMS;

    @BindView(R.id.buttonDecline_SMS)
    Button btnDeclineSMS;

    @BindView(R.id.text_cell_phone)
    EditText editCellphoneProfile;

    @BindView(R.id.text_new_password)
    EditText editPasswordProfile;

    @BindView(R.id.text_confirm_password)
    EditText editConfirmPassProfile;

    @BindView(R.id.button_save_edit)
    Button btnSaveEdit;

    @BindView(R.id.button_edit_photo)
    FloatingActionButton buttonEditPhoto;

    @BindView(R.id.im_avatar_profile)
    ImageView imAvatarProfile;

    @BindView(R.id.switch_email)
    CustomSwitchComponent switchEmail;

    @BindView(R.id.switch_sms)
    CustomSwitchComponent switchSMS;

    @BindView(R.id.componentPwdValidate)
    PasswordComponent passwordComponent;

    @BindView(R.id.componentConfirmPwdValidade)
    PasswordComponent confirmPasswordComponent;

    @BindView(R.id.switch_biometria)
    CustomSwitchComponent biometria;

    @BindView(R.id.lblEmail)
    TextView lblEmail;

    @BindView(R.id.layoutEmail)
    LinearLayout layoutEmail;

    @BindView(R.id.lblSMS)
    TextView lblSMS;

    @BindView(R.id.layoutSMS)
    LinearLayout layoutSMS;

    /**
     * Passes the layout and title resources to BaseFragment, which calls onBindViews once the
     * views are bound.
     */
    public ProfileFragment() {
        super(R.layout.fragment_profile, R.string.title_profile);
    }

    @Override
    public void onBindViews() {
        //Disable input suggestions
        txtUsername.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        //Photo helper
        photoHelper = new ImageHelper(getActivity());
        // Auth is kept in a field because populateProfile reads the user name, document number and
        // photo from it after each load.
        auth = new Auth(getContext());
        passwordV2Enabled = PilotConfig.PilotLoader.isEnabled(PilotEnum.PASSWORD_V2);
        // With PASSWORD_V2 on, preferences are shown as switches; with it off, the label and the
        // accept/decline button rows are shown. The two groups are never both visible.
        this.switchEmail.setVisibility(passwordV2Enabled ? VISIBLE : GONE);
        this.switchSMS.setVisibility(passwordV2Enabled ? VISIBLE : GONE);

        this.lblEmail.setVisibility(passwordV2Enabled ? GONE : VISIBLE);
        this.layoutEmail.setVisibility(passwordV2Enabled ? GONE : VISIBLE);
        this.lblSMS.setVisibility(passwordV2Enabled ? GONE : VISIBLE);
        this.layoutSMS.setVisibility(passwordV2Enabled ? GONE : VISIBLE);

        boolean isPilotBiometryEnabled = PilotConfig.PilotLoader.isEnabled(PilotEnum.BIOMETRY);
        // The switch appears only when the pilot flag is on and BiometryHelper reports that the
        // device can authenticate. Its checked state comes from the stored status either way, and
        // handleProfileEditResult compares the two later.
        biometria.setVisibility(isPilotBiometryEnabled && BiometryHelper.canAuthenticate((AppCompatActivity) getActivity()) ? VISIBLE : GONE);
        boolean isActiveBiometry = BiometryHelper.getBiometryStatus((AppCompatActivity) getActivity())
                .equals(BiometryEnum.ACTIVE.status);
        biometria.setChecked(isActiveBiometry);

        // Must run after auth and passwordV2Enabled are set, because the offline path calls
        // populateProfile and disableFields straight away.
        checkConnectionAndLoad();
        configurePasswordFields();
        setupCellphoneMask();
    }

    /**
     * Offline, the form is locked and filled from local data only; online, the server request is
     * sent and the result arrives later through profileHandler.
     */
    private void checkConnectionAndLoad() {
        if (!NetworkUtils.isConnected(getActivity())) {
            DialogHelper.showInfoDialog(getActivity(), getString(R.string.missing_internet), true);
            disableFields();
        } else {
            requestProfile();
        }
    }

    /**
     * When PASSWORD_V2 is off, PasswordComponent is hidden and disabled and the legacy EditTexts
     * are shown. The legacy password fields and the e-mail field are disabled here in both modes.
     */
    private void configurePasswordFields() {
        passwordComponent.setVisibility(passwordV2Enabled ? VISIBLE : GONE);
        confirmPasswordComponent.setVisibility(passwordV2Enabled ? VISIBLE : GONE);
        // The confirm component is given passwordsDiffer as its check, so its validity depends on
        // the text in passwordComponent.
        confirmPasswordComponent.setPasswordValidate(() -> passwordsDiffer());

        if (!passwordV2Enabled) {
            passwordComponent.setEnable(false);
            confirmPasswordComponent.setEnable(false);
        }
        editPasswordProfile.setVisibility(!passwordV2Enabled ? VISIBLE : GONE);
        editConfirmPassProfile.setVisibility(!passwordV2Enabled ? VISIBLE : GONE);

        editPasswordProfile.setEnabled(false);
        editConfirmPassProfile.setEnabled(false);
        editEmailProfile.setEnabled(false);
    }

    /**
     * Used for offline and failed loads: every input and button is disabled and restyled as
     * inactive. populateProfile(null) then fills the screen from Auth and the local ProfileDao row
     * without saving anything.
     */
    private void disableFields() {
        editEmailProfile.setEnabled(false);
        editCellphoneProfile.setEnabled(false);
        passwordComponent.setEnable(false);
        confirmPasswordComponent.setEnable(false);
        editConfirmPassProfile.setEnabled(false);
        editPasswordProfile.setEnabled(false);
        imAvatarProfile.setEnabled(false);
        btnSaveEdit.setEnabled(false);
        btnAcceptEmail.setEnabled(false);
        btnDeclineEmail.setEnabled(false);
        btnAcceptSMS.setEnabled(false);
        btnDeclineSMS.setEnabled(false);
        styleInactiveButton(btnAcceptSMS);
        styleInactiveButton(btnDeclineSMS);
        styleInactiveButton(btnDeclineEmail);
        styleInactiveButton(btnAcceptEmail);
        populateProfile(null);
    }

    private void handleProfileResult() {
        // A null result means the call itself failed, so the task's error message is shown. A
        // non-null result with a code other than "true" shows the server's description, or the
        // task error when the inner response is missing.
        if (profileTask.getResult() != null) {
            ProfileResult response = profileTask.getResult();
            // The code is compared with exact case here, while handleProfileEditResult uses
            // equalsIgnoreCase.
            if (response.response != null && response.response.codResposta.equals("true")) {
                populateProfile(response.response);
            } else {
                String errorText = response.response != null ? response.response.getDesResposta() : profileTask.getErrorMessage();
                DialogHelper.showInfoDialog(getActivity(), errorText, true);
                disableFields();
            }
            // Logged for every non-null result, including a server-side refusal; the separate
            // service-error tag is logged only when the result is null.
            AnalyticsLogger.logProfile(ParametersEnum.TAG_OPEN_PROFILE);
        } else {
            DialogHelper.showInfoDialog(getActivity(), profileTask.getErrorMessage(), true);
            disableFields();
            AnalyticsLogger.logProfile(ParametersEnum.TAG_ERROR_OPEN_PROFILE_SERVICE);
        }

    }

    /**
     * On success the local profile and Auth photo are updated from the form, then the biometric
     * switch is matched to the stored biometry status. A failure code or a null result shows an
     * error and logs its own analytics tag.
     */
    private void handleProfileEditResult() {
        if (profileEditorTask.getResult() != null) {
            ProfileEditorResult response = profileEditorTask.getResult();

            if (response.data != null && response.data.getCodResposta().equalsIgnoreCase("true")) {
                // The stored profile is built from what is on screen, not from the server reply,
                // so it holds the values that were just sent.
                Profile profile = buildProfileFromForm();

                // update the stored profile
                ProfileDao dao = new ProfileDao(getContext());
                dao.update(profile);
                // Only the photo is passed to withUserData; the identifier and name positions get
                // null.
                new Auth(getContext()).withUserData(null, null, null, null, photoHelper.encodeToBase64(imAvatarProfile));
                DialogHelper.showInfoDialog(getActivity(), getString(R.string.update_success), false);
                String statusBiometria = BiometryHelper.getBiometryStatus((AppCompatActivity) getActivity());
                boolean activeBiometria = statusBiometria.equals(BiometryEnum.ACTIVE.status);

                // Enabling biometry: the stored status is not active but the switch is checked.
                // Because this if has no braces, the else below pairs with the inner if, so the
                // fixed message appears only when biometry is being turned on and no password
                // field is enabled.
                if (!activeBiometria && biometria.isChecked())
                    if (passwordComponent.isEnabled() || editPasswordProfile.isEnabled()) {
                        // Reads from whichever password input is visible: PasswordComponent in
                        // PASSWORD_V2 mode, otherwise the legacy EditText.
                        CharSequence text = passwordComponent.getVisibility() == VISIBLE ? passwordComponent.getText() : editPasswordProfile.getText();
                        String password = text.toString();
                        // ACTIVE is saved before storeCredentials is called, and the callback
                        // methods are empty, so the stored status does not depend on whether the
                        // credentials were actually stored.
                        BiometryHelper.saveBiometryStatus((AppCompatActivity) getActivity(), BiometryEnum.ACTIVE.status);
                        BiometryHelper.create((AppCompatActivity) getActivity()).storeCredentials(new BiometryCallback() {
                            @Override
                            public void onSuccess(String key) {

                            }

                            @Override
                            public void onFailure() {
                            }

                            @Override
                            public void onListReceived(List<String> keys) {

                            }
                        }, DocumentMaskWatcher.getDigits(txtUserID), password);
                    } else {
                        String message = "Na Próxima Vez que Logar será solicitado a senha e o acesso por Biometria";
                        DialogHelper.showInfoDialog(getActivity(), message, false);
                    }

                // Disabling biometry: only the stored status flag changes; no credentials are
                // removed here.
                if (activeBiometria && !biometria.isChecked()) {
                    BiometryHelper.saveBiometryStatus((AppCompatActivity) getActivity(), BiometryEnum.NON_ACTIVE.status);
                }

                AnalyticsLogger.logProfile(ParametersEnum.TAG_FINISH_PROFILE_EDIT);
            } else {
                DialogHelper.showInfoDialog(getActivity(), getString(R.string.update_failed), true);
                AnalyticsLogger.logProfile(ParametersEnum.TAG_ERROR_PROFILE_EDIT_TRY_AGAIN);
            }
        } else {
            DialogHelper.showInfoDialog(getActivity(), profileEditorTask.getErrorMessage(), true);
            AnalyticsLogger.logProfile(ParametersEnum.TAG_ERROR_PROFILE_EDIT_SERVICE);
        }
    }

    /**
     * The name is always sent empty and the phone is stripped of its mask. The chosen password
     * field is MD5-hashed with CryptoHelper even when empty, and the hash goes into both trailing
     * password positions of the request.
     */
    private ProfileEditorRequest buildEditorRequest() {
        CryptoHelper crypto = new CryptoHelper();
        String email = editEmailProfile.getText().toString();
        String name = "";
        String mobile = InputMasks.removeFormatting(editCellphoneProfile.getText().toString());
        String photo = photoHelper.encodeToBase64(imAvatarProfile);
        String password = passwordV2Enabled ? passwordComponent.getText().toString() : editPasswordProfile.getText().toString();
        password = crypto.md5Hex(password);
        return new ProfileEditorRequest(
                email, name, mobile, receiveEmails, receiveSms, photo, password, password
        );
    }

    /**
     * Builds the local Profile from what is on screen: the id is the digit-only form of the
     * displayed document, the second phone is empty, and the preferences come from the shared
     * flags.
     */
    private Profile buildProfileFromForm() {
        String id = DocumentMaskWatcher.getDigits(txtUserID);
        String mobile = InputMasks.removeFormatting(editCellphoneProfile.getText().toString());
        String name = txtUsername.getText().toString();
        String email = editEmailProfile.getText().toString();
        String phone2 = "";

        return new Profile().setValues(
                id, name, email, phone2, mobile, receiveSms, receiveEmails
        );
    }

    /**
     * Lowercases the whole string and uppercases the first letter of each word. For example "ANA
     * MARIA" becomes "Ana Maria": the empty piece between the two spaces is skipped, and a single
     * space goes before every non-empty word after the first. String.split drops trailing empty
     * pieces, and an empty name gives "".
     */
    private String capitalizeWords(String str) {
        String[] words = str.toLowerCase().split(" ");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            // Empty pieces come from repeated spaces or an empty name
            if (word.length() == 0) {
                continue;
            }
            if (i > 0) {
                builder.append(" ");
            }
            // Uppercase the first character
            String cap = word.substring(0, 1).toUpperCase() + word.substring(1);
            builder.append(cap);
        }
        return builder.toString();
    }

    /**
     * True when the two PasswordComponent texts differ; the confirm component uses it as its
     * check.
     */
    private boolean passwordsDiffer() {
        return !confirmPasswordComponent.getText().toString().equals(passwordComponent.getText().toString());
    }

    /**
     * Revokes the token first, then clears Auth, schedules a policy load, empties the vehicular
     * accident, home inspection and navigation tables and the navigation history, and reloads
     * MainActivity data. The casts assume the host activity is MainActivity.
     */
    private void performLogout(SweetAlertDialog dialog) {
        //Revoke the token
        OauthTokenService.revokeToken();

        new Auth(getActivity()).logout();

        ((MainActivity) getActivity()).schedulePolicyLoad();
        new VehicularAccidentDao(getContext()).deleteAll();
        new HomeInspectionDao(getContext()).clearTable();
        new NavigationDao(getContext()).clearTable();
        new NavigationHistory(getActivity()).clearHistory();
        ((MainActivity) getActivity()).loadData();
        dialog.dismissWithAnimation();

        AnalyticsLogger.logProfile(ParametersEnum.TAG_LOGOUT_APP_BY_PROFILE);
    }

    /**
     * The indices follow the order of the items array in showPhotoDialog: gallery, camera, remove,
     * cancel. The dismiss after the switch runs for every choice, including an index with no case.
     */
    private void onPhotoOptionSelected(DialogInterface dialog, int item) {
        switch (item) {
            case 0:
                openGallery();
                break;
            case 1:
                openCamera();
                break;
            case 2:
                // Only the ImageView is reset. The default avatar reaches Auth and the server the
                // next time the form is saved and the ImageView is encoded.
                setDefaultAvatar();
                break;
            case 3:
                photoDialog.dismiss();
                break;
        }
        photoDialog.dismiss();
    }

    /**
     * Creates a fresh ProfileRequest2 and stores it in profileTask before executing, because
     * handleProfileResult reads its result through that field.
     */
    private void requestProfile() {
        ProfileRequest profileRequest = new ProfileRequest();
        profileTask = new ProfileRequest2(getContext(), profileRequest, profileHandler);
        profileTask.execute(true);
    }

    /**
     * Reached only after validateAndUpdate and sendProfile pass; the built request captures the
     * form as it is at this moment.
     */
    private void sendProfileUpdate() {
        ProfileEditorRequest request = buildEditorRequest();
        profileEditorTask = new ProfileEditorRequest2(getContext(), request, profileEditorHandler);
        profileEditorTask.execute(true);
    }

    private void setDefaultAvatar() {
        imAvatarProfile.setImageResource(R.drawable.ic_avatar_logout);
    }

    @OnClick(R.id.button_logout)
    void logout() {
        DialogHelper.showConfirmDialog(getActivity(), getString(R.string.msg_logout),
                getString(R.string.btn_yes), logoutListener,
                getString(R.string.btn_no), dismissListener, false);
    }

    @OnClick(R.id.buttonAccept_e_mail)
    void acceptEmail() {
        setEmailAccepted();
    }

    @OnClick(R.id.buttonAccept_SMS)
    void acceptSMS() {
        setSmsAccepted();
    }

    @OnClick(R.id.buttonDecline_e_mail)
    void declineEmail() {
        setEmailDeclined();
    }

    @OnClick(R.id.buttonDecline_SMS)
    void declineSMS() {
        setSmsDeclined();
    }

    /**
     * The four setters below give the same visual pair for each channel: the chosen button is
     * highlighted, the other gets the inactive style with primary-colour text, and the matching
     * flag is updated.
     */
    public void setEmailDeclined() {
        highlightButton(btnDeclineEmail);
        styleInactiveButton(btnAcceptEmail);
        btnAcceptEmail.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        receiveEmails = false;
    }

    public void setEmailAccepted() {
        highlightButton(btnAcceptEmail);
        styleInactiveButton(btnDeclineEmail);
        btnDeclineEmail.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        receiveEmails = true;
    }

    public void setSmsDeclined() {
        highlightButton(btnDeclineSMS);
        styleInactiveButton(btnAcceptSMS);
        btnAcceptSMS.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        receiveSms = false;
    }

    public void setSmsAccepted() {
        highlightButton(btnAcceptSMS);
        styleInactiveButton(btnDeclineSMS);
        btnDeclineSMS.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        receiveSms = true;
    }

    private void highlightButton(Button button) {
        button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        button.setHintTextColor(getResources().getColor(R.color.colorWhite));
    }

    private void styleInactiveButton(Button button) {
        button.setBackgroundResource(R.drawable.button_green_rectangle);
    }

    /**
     * The count is a string in Auth: anything other than null or "0" is parsed and shown as a
     * badge, otherwise the toolbar gets the white style. A non-numeric count makes
     * Integer.parseInt throw.
     */
    @Override
    public void onHeaderClick() {
        String count = new Auth(getActivity()).getNotification();
        if (count != null && !count.equalsIgnoreCase("0")) {
            MainActivity activity = (MainActivity) getActivity();
            BadgeHelper.updateBadge(activity, Integer.parseInt(count));
        } else {
            MainActivity activity = (MainActivity) getActivity();
            activity.styleToolbarWhite();
        }
    }

    /**
     * With server data, Auth and the ProfileDao row are updated first and the toggles are
     * refreshed at the end. With null, from disableFields, nothing is saved and the toggles keep
     * their current state. In both cases the header, avatar and form fields are rendered from Auth
     * and the local row.
     */
    private void populateProfile(ProfileResult.ProfileResponse.ProfileResultData profile) {
        ProfileDao profileDao = new ProfileDao(getContext());
        if (profile != null) {
            new Auth(getContext())
                    .withUserData(
                            profile.getInsuredID(),
                            null, null,
                            FormHelper.formatName(profile.getInsuredName()),
                            profile.getInsuredPhoto()
                    );
            // Atualizando informações pessoais
            Profile updatedProfile = new Profile()
                    .setValues(
                            profile.getInsuredID(),
                            profile.getInsuredName(),
                            profile.getInsuredEmail(),
                            profile.getInsuredPhone(),
                            profile.getInsuredCellphone(),
                            profile.isReceiverSMS(),
                            profile.isReceiverEmails()
                    );
            profileDao.update(updatedProfile);
        }
        txtUsername.setText(auth.getUserName());
        // Up to 11 characters is shown with formatCpf, longer values with formatCnpj; for example,
        // a 14-character value takes the formatCnpj branch.
        if (auth.getCpfCnpj().length() <= 11) {
            txtUserID.setText(DocumentMaskWatcher.formatCpf(auth.getCpfCnpj()));
        } else {
            txtUserID.setText(DocumentMaskWatcher.formatCnpj(auth.getCpfCnpj()));
        }
        // The photo is stored in Auth as a Base64 string and decoded to a bitmap; with no stored
        // photo, the default avatar drawable is shown.
        if (auth.getUserPhoto() == null) {
            imAvatarProfile.setImageResource(R.drawable.ic_avatar_logout);
        } else {
            byte[] decodedImg =
                    Base64.decode(auth.getUserPhoto().getBytes(), Base64.DEFAULT);

            imAvatarProfile.setImageBitmap(
                    BitmapFactory.decodeByteArray(decodedImg, 0, decodedImg.length));
        }

        // Preenchendo a UI com os dados locais
        Profile localProfile = new ProfileDao(getContext()).findProfile();
        // The local row is stored encrypted, so each field is passed through CryptoHelper.decrypt
        // before display. This also overwrites the name from Auth with the capitalised stored
        // name.
        if (localProfile != null) {
            CryptoHelper crypto = new CryptoHelper();
            editEmailProfile.setText(crypto.decrypt(localProfile.getEmail()));
            editCellphoneProfile.setText(crypto.decrypt(localProfile.getCellphone()));
            txtUsername.setText(capitalizeWords(crypto.decrypt(localProfile.getName())));
            receiveSms = localProfile.isReceiverSMS();
            receiveEmails = localProfile.isReceiverEmails();
        }
        if (profile != null) {
            refreshToggleStates();
        }
    }

    /**
     * Clears any text and spans first, then attaches a watcher that switches between a 10-digit
     * and an 11-digit phone pattern as the user types.
     */
    private void setupCellphoneMask() {
        editCellphoneProfile.getText().clear();
        editCellphoneProfile.getText().clearSpans();
        editCellphoneProfile.addTextChangedListener(
                MaskUtils.createAlternatingWatcher(
                        "(##)####-####",
                        "(##)#####-####",
                        editCellphoneProfile));
    }

    @OnClick({R.id.button_save_edit})
    void updateProfile() {
        validateAndUpdate();
    }

    /**
     * The checks run in order: e-mail not empty, then e-mail format, then password rules for the
     * active mode. Only the first failing check shows its message, and sendProfile runs only when
     * all pass.
     */
    private void validateAndUpdate() {
        if (editEmailProfile.getText().toString().isEmpty()) {
            DialogHelper.showInfoDialog(getActivity(), getString(R.string.validate_empty_email), true);
        } else if (!EmailValidator.isValidEmail(editEmailProfile.getText().toString())) {
            DialogHelper.showInfoDialog(getActivity(), getString(R.string.validate_syntax_email), true);
        } else if (passwordV2Enabled) {
            // In PASSWORD_V2 mode the preferences are taken from the switches here; in legacy mode
            // they were already set by the accept and decline buttons.
            receiveEmails = switchEmail.isChecked();
            receiveSms = switchSMS.isChecked();
            if (passwordComponent.isEnabled()) {
                if (!passwordComponent.isPasswordValid()) {
                    DialogHelper.showInfoDialog(getActivity(), getString(R.string.validate_confirm_password), true);
                } else if (!confirmPasswordComponent.isPasswordValid()) {
                    DialogHelper.showInfoDialog(getActivity(), getString(R.string.validate_match_passwords), true);
                } else sendProfile();
            } else sendProfile();
        } else {
            // A blank legacy password skips all password checks, so other edits can be saved
            // without a new password.
            if (!editPasswordProfile.getText().toString().isEmpty()) {
                if (!EmailValidator.isValidPassword(editPasswordProfile.getText().toString())) {
                    DialogHelper.showInfoDialog(getActivity(), getString(R.string.validate_password_rules), true);
                } else if (editConfirmPassProfile.getText().toString().isEmpty()) {
                    DialogHelper.showInfoDialog(getActivity(), getString(R.string.validate_confirm_password), true);
                } else if (!editPasswordProfile.getText().toString().equals(editConfirmPassProfile.getText().toString())) {
                    DialogHelper.showInfoDialog(getActivity(), getString(R.string.validate_match_passwords), true);
                } else sendProfile();
            } else sendProfile();
        }
    }

    /**
     * Rejects an empty cellphone, and one with fewer than 10 characters after
     * InputMasks.removeFormatting; for example "(11)9876-543" keeps 9 digits if the formatting is
     * stripped, and is refused.
     */
    private void sendProfile() {
        if (editCellphoneProfile.getText().toString().isEmpty()) {
            DialogHelper.showInfoDialog(getActivity(), getString(R.string.validate_cellphone), true);
        } else if (InputMasks.removeFormatting(editCellphoneProfile.getText().toString()).length() < 10) {
            DialogHelper.showInfoDialog(getActivity(), getString(R.string.validate_correct_cellphone), true);
        } else {
            sendProfileUpdate();
        }
    }

    @OnClick({R.id.button_edit_photo})
    public void selectImage() {
        // The avatar's enabled state acts as the lock: disableFields turns it off, so offline or
        // failed loads cannot open the photo menu.
        if (imAvatarProfile.isEnabled()) {
            showPhotoDialog();
        }
    }

    private void showPhotoDialog() {
        String[] items = {
                getString(R.string.title_photo_gallery),
                getString(R.string.title_photo_camera),
                getString(R.string.title_photo_remove),
                getString(R.string.title_photo_cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, (dialog, item) -> onPhotoOptionSelected(dialog, item));
        photoDialog = builder.create();
        photoDialog.show();
    }

    /**
     * When any required permission is missing, permissions are requested and the camera is not
     * opened, so the user has to choose the option again. The intent is started only if some
     * activity can handle image capture.
     */
    private void openCamera() {
        PermissionManager permissionManager = new PermissionManager(getActivity(), requiredPermissions);
        if (!permissionManager.arePermissionsGranted()) {
            permissionManager.requestPermissions(PermissionTypeEnum.READ_EXTERNAL_STORAGE.getRequestCode());
        } else {
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(cameraIntent, CAMERA);
            }
        }
    }

    private void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * Only RESULT_OK results are used, and only when every entry of requiredPermissions is
     * granted; this applies to both gallery and camera results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            PermissionManager permissionManager = new PermissionManager(getActivity(), requiredPermissions);
            if (permissionManager.arePermissionsGranted()) {
                photoHelper.loadResult(imAvatarProfile, data, requestCode);
            }
        }
    }

    @Override
    public void onSecondaryAction() {

    }

    /**
     * Keeps the legacy button pairs and the PASSWORD_V2 switches in step with receiveSms and
     * receiveEmails, so whichever group is visible matches the loaded profile.
     */
    public void refreshToggleStates() {
        if (receiveSms)
            setSmsAccepted();
        else
            setSmsDeclined();
        switchSMS.setChecked(receiveSms);
        if (receiveEmails)
            setEmailAccepted();
        else
            setEmailDeclined();
        switchEmail.setChecked(receiveEmails);
    }
}
