/*
 * Runs a two-stage insured-person sign-up screen: it collects a CPF/CNPJ, an insurance identifier,
 * email, cellphone, consent choices and, under the PASSWORD_V2 pilot, a password. The save button
 * calls validateForm, which calls submitSignUp. The sign-up task reports back through
 * signUpHandler to handleSignUpResult, which on code "0" calls lockFields and opens the code
 * section. From then on fieldsLocked makes the same button submit the verification code, which
 * reaches handleVerifyResult and finally opens MainActivity. The two insurance spinners set
 * insuranceType and dataSubtype, and these decide which request field receives the
 * editDataInsurance text.
 */
package com.torrovio.segurado.ui.activities.signup;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.app.utils.PilotConfig;
import com.torrovio.segurado.app.utils.PilotEnum;
import com.torrovio.segurado.core.web.entities.signup.ResendCodeRequest;
import com.torrovio.segurado.core.web.entities.signup.ResendCodeResult;
import com.torrovio.segurado.core.web.entities.signup.SignUpRequest;
import com.torrovio.segurado.core.web.entities.signup.SignUpResult;
import com.torrovio.segurado.core.web.entities.signup.VerifyCodeRequest;
import com.torrovio.segurado.core.web.entities.signup.VerifyCodeResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.components.customswitch.CustomSwitchComponent;
import com.torrovio.segurado.ui.components.password.PasswordComponent;
import com.torrovio.segurado.ui.security.BiometryEnum;
import com.torrovio.segurado.ui.security.BiometryHelper;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.CpfCnpjValidator;
import com.torrovio.segurado.utils.general.CryptoHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.DocumentMaskWatcher;
import com.torrovio.segurado.utils.general.DocumentValidator;
import com.torrovio.segurado.utils.general.EditTextChange;
import com.torrovio.segurado.utils.general.EmailValidator;
import com.torrovio.segurado.utils.general.InputMasks;
import com.torrovio.segurado.utils.general.Logger;
import com.torrovio.segurado.utils.general.MaskUtils;
import com.torrovio.segurado.utils.general.PhoneCaller;
import com.onesignal.OneSignal;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.web.signup.ResendCodeRequest2;
import app.web.signup.SignUpRequest2;
import app.web.signup.VerifyCodeRequest2;
import ui.base.BaseActivity;

import java.util.Objects;

/**
 * loadData uses the views bound in bindViews, so bindViews must run first or every bound field
 * below is still null.
 */
public class SignUpActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.layoutEmail)
    LinearLayout layoutEmail;

    @BindView(R.id.editCpfCnpj)
    EditText editCpfCnpj;

    @BindView(R.id.codeSendText)
    TextView codeSendText;

    @BindView(R.id.editVerifyCode)
    EditText editVerifyCode;

    @BindView(R.id.spinnerInsurance)
    Spinner spinnerInsurance;

    @BindView(R.id.spinnerDataInsurance)
    Spinner spinnerDataInsurance;

    @BindView(R.id.editDataInsurance)
    EditTextChange editDataInsurance;

    @BindView(R.id.editCellphone)
    EditText editCellphone;

    @BindView(R.id.btnDeclineEmail)
    Button btnDeclineEmail;
    @BindView(R.id.btnDeclineSMS)
    Button btnDeclineSMS;
    @BindView(R.id.btnAcceptEmail)
    Button btnAcceptEmail;
    @BindView(R.id.btnAcceptSMS)
    Button btnAcceptSMS;

    @BindView(R.id.lblReceiverEmail)
    TextView lblReceiverEmail;
    @BindView(R.id.lblReceiverSMS)
    TextView lblReceiverSMS;

    @BindView(R.id.viewVerifyCode)
    RelativeLayout viewVerifyCode;

    @BindView(R.id.layoutSMS)
    LinearLayout layoutSMS;

    @BindView(R.id.noCode)
    TextView noCode;

    @BindView(R.id.editEmail)
    EditText editEmail;

    @BindView(R.id.editConfirmEmail)
    EditText editConfirmEmail;
    
    @BindView(R.id.passwordComponent)
    PasswordComponent passwordComponent;
    
    @BindView(R.id.confirmPasswordComponent)
    PasswordComponent confirmPasswordComponent;
    
    @BindView(R.id.switchEmail)
    CustomSwitchComponent switchEmail;
    
    @BindView(R.id.switchSMS)
    CustomSwitchComponent switchSMS;
    
    @BindView(R.id.switchBiometry)
    CustomSwitchComponent switchBiometry;
    
    @BindView(R.id.scrollViewSignUp)
    ScrollView scrollViewSignUp;

    /**
     * These three consent flags default to true. restoreConsentState copies them into both the
     * yes/no buttons and the switches, validateForm overwrites them from the switches only when
     * those are visible, and submitSignUp sends the consents as "true"/"false" strings.
     */
    private boolean emailConsent = true;
    private boolean smsConsent = true;
    private boolean biometryEnabled = true;
    /**
     * Both fields are empty until a spinner choice sets them. submitSignUp maps insuranceType "0"
     * to policyCode, "1" to carPlate and "2" to zipCode, so with an empty value none of the three
     * gets the text.
     */
    private String insuranceType = "";
    private String dataSubtype = "";
    /**
     * The tasks are kept in fields because the handler callbacks later read getResult and
     * getErrorMessage from the same instance; each new request replaces the previous one.
     */
    private SignUpRequest2 signUpTask;
    private VerifyCodeRequest2 verifyCodeTask;
    private ResendCodeRequest2 resendCodeTask;
    /**
     * Only lockFields sets this, after a successful sign-up response, and nothing here clears it,
     * so from then on the save button only verifies codes.
     */
    private boolean fieldsLocked;

    /**
     * The Handler(Callback) constructor binds to the looper of the thread that builds the
     * activity, so each callback runs there and routes to its own result method.
     */
    private final Handler signUpHandler = new Handler(new SignUpActivity.SignUpMessageCallback());
    private final Handler verifyHandler = new Handler(new SignUpActivity.VerifyMessageCallback());
    private final Handler resendHandler = new Handler(new SignUpActivity.ResendMessageCallback());

    @Override
    public void setupListeners() {

    }

    @Override
    public void loadData() {


        hideToolbar();

        // The watcher formats the document as it is typed; getCpfCnpj reads back only its digits.
        editCpfCnpj.addTextChangedListener(new DocumentMaskWatcher(editCpfCnpj));

        editCpfCnpj.setOnFocusChangeListener(this);

        // This one pilot flag picks between two UIs: password components plus consent switches
        // when on, or the legacy yes/no consent buttons when off.
        boolean enabled = PilotConfig.PilotLoader.isEnabled(PilotEnum.PASSWORD_V2);

        passwordComponent.setVisibility(enabled ? View.VISIBLE : View.GONE);
        confirmPasswordComponent.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // The confirm component gets passwordsMismatch as its validation callback, which reads
        // both components' current text each time it is called.
        confirmPasswordComponent.setPasswordValidate(() -> passwordsMismatch());
        switchEmail.setVisibility(enabled ? View.VISIBLE : View.GONE);
        switchSMS.setVisibility(enabled ? View.VISIBLE : View.GONE);
        switchBiometry.setVisibility(enabled ? View.VISIBLE : View.GONE);

        lblReceiverEmail.setVisibility(!enabled ? View.VISIBLE : View.GONE);
        layoutEmail.setVisibility(!enabled ? View.VISIBLE : View.GONE);

        lblReceiverSMS.setVisibility(!enabled ? View.VISIBLE : View.GONE);
        // Same rule as the lines above, written with the ternary inverted: visible only when the
        // flag is off.
        layoutSMS.setVisibility(enabled ? View.GONE : View.VISIBLE);

        InputMasks.applyPhoneMask(editCellphone);

        // Syncs both consent widget sets with the default flags, so whichever set is visible
        // starts out consistent.
        restoreConsentState();
        com.onesignal.OSDeviceState deviceState = OneSignal.getDeviceState();
        // The token is null when OneSignal has no device state yet; it is still passed on, with
        // every other user-data argument null.
        String pushToken = deviceState != null ? deviceState.getPushToken() : null;
        Logger.debug("PushToken: " + pushToken);
        new Auth(HDIApplication.getInstance()).withUserData(null, null, pushToken, null, null);

        setupSpinners();


    }

    @Override
    public void bindViews() {

        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // the inflated layout.
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);


    }


    /**
     * Marks decline as selected and accept as unselected, and gives the accept button the green
     * hint color; the other three consent methods follow the same pattern.
     */
    public void rejectEmailConsent() {
        highlightChoice(btnDeclineEmail, btnAcceptEmail, btnAcceptEmail);
        emailConsent = false;
    }

    public void acceptEmailConsent() {
        highlightChoice(btnAcceptEmail, btnDeclineEmail, btnDeclineEmail);
        emailConsent = true;

    }

    public void rejectSmsConsent() {

        highlightChoice(btnDeclineSMS, btnAcceptSMS, btnAcceptSMS);
        smsConsent = false;
    }

    public void acceptSmsConsent() {

        highlightChoice(btnAcceptSMS, btnDeclineSMS, btnDeclineSMS);
        smsConsent = true;

    }

    /**
     * Reapplies the stored flags to both widget sets; the switch setChecked calls matter only when
     * the pilot shows the switches.
     */
    public void restoreConsentState() {
        if (smsConsent) {
            acceptSmsConsent();
        } else {
            rejectSmsConsent();
        }
        switchSMS.setChecked(smsConsent);
        if (emailConsent) {
            acceptEmailConsent();
        } else {
            rejectEmailConsent();
        }
        switchEmail.setChecked(emailConsent);
        switchBiometry.setChecked(biometryEnabled);

    }

    /**
     * Only forwards to the superclass; this screen starts nothing for a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Runs when the document field loses focus. It strips mask characters and accepts the
            // text if it is either a valid CPF or a valid CNPJ; otherwise onInvalidDocumentDismiss
            // clears the field and refocuses it.
            if (!CpfCnpjValidator.isValidCpf(MaskUtils.stripMaskChars(editCpfCnpj.getText().toString())) && !CpfCnpjValidator.isValidCnpj(MaskUtils.stripMaskChars(editCpfCnpj.getText().toString()))) {
                DialogHelper.showActionDialog(this, getString(R.string.documentID_invalid),
                        true, this::onInvalidDocumentDismiss);
            }
        }
    }

    /**
     * The save button has two modes chosen by fieldsLocked: before a successful sign-up it
     * validates and submits the form, afterwards it submits the verification code.
     */
    @OnClick(R.id.signup_btn_save)
    void saveSegurado() {


        if (fieldsLocked) {
            // An empty code shows a dialog and sends no request; the return keeps a locked form
            // from being submitted again.
            if (editVerifyCode.getText().toString().isEmpty()) {
                DialogHelper.showInfoDialog(this, "Informe o código de verificação", true);
            } else {
                submitVerifyCode();
            }
            return;
        }

        validateForm();
    }

    @OnClick(R.id.signup_without_code)
    void sendCode() {
        requestResendCode();
    }


    /**
     * Asks for a new code for the document currently in the field; the result comes back through
     * resendHandler to showResendResult.
     */
    private void requestResendCode() {
        ResendCodeRequest resendCodeRequest = new ResendCodeRequest(getCpfCnpj());

        resendCodeTask = new ResendCodeRequest2(this, resendCodeRequest, resendHandler);
        resendCodeTask.execute(true);
    }


    @OnClick(R.id.signup_btn_yes_email)
    void acceptEmail() {
        acceptEmailConsent();
    }

    @OnClick(R.id.signup_btn_yes_sms)
    void acceptSMS() {
        acceptSmsConsent();
    }

    @OnClick(R.id.signup_btn_no_email)
    void declineEmail() {
        rejectEmailConsent();
    }

    @OnClick(R.id.signup_btn_no_sms)
    void declineSMS() {
        rejectSmsConsent();
    }

    /**
     * Shows the verification area with the given message and an underlined retry link, then
     * scrolls toward it.
     */
    private void showVerifyCodeSection(String message) {
        codeSendText.setText(message);
        viewVerifyCode.setVisibility(View.VISIBLE);
        setHtmlText(noCode, "<u>Não recebi o código, tentar novamente</u>");
        // The scroll is posted rather than run directly, so it happens after this call returns and
        // the newly visible section has been handled.
        scrollViewSignUp.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollViewSignUp.smoothScrollTo(0, scrollViewSignUp.getHeight());
            }
        }, 0);
    }

    /**
     * Sends the code exactly as typed together with the document digits; the reply goes through
     * verifyHandler to handleVerifyResult.
     */
    private void submitVerifyCode() {
        VerifyCodeRequest data = new VerifyCodeRequest(editVerifyCode.getText().toString(), getCpfCnpj());

        verifyCodeTask = new VerifyCodeRequest2(this, data, verifyHandler);
        verifyCodeTask.execute(true);
    }

    /**
     * Builds the sign-up request from the form: the cellphone is stripped of formatting and split
     * by PhoneCaller into area code and number, and each password is read only while its component
     * is visible but is passed through md5Hex either way.
     */
    private void submitSignUp() {
        CryptoHelper cryptoHelper = new CryptoHelper();
        PhoneCaller phoneCaller = new PhoneCaller(this);
        String cellphone = InputMasks.removeFormatting(editCellphone.getText().toString());
        String areaCode = phoneCaller.getAreaCode(cellphone);
        String phoneNumber = phoneCaller.getNumberWithoutAreaCode(cellphone);
        String password = passwordComponent.getVisibility() == View.VISIBLE ? passwordComponent.getText().toString() : "";
        String passwordHash = cryptoHelper.md5Hex(password);
        String confirmPassword = confirmPasswordComponent.getVisibility() == View.VISIBLE ? confirmPasswordComponent.getText().toString() : "";
        String confirmPasswordHash = cryptoHelper.md5Hex(confirmPassword);
        // Exactly one of these three gets the identifier text. For example, insuranceType "2" puts
        // it in zipCode and leaves carPlate and policyCode empty.
        String carPlate = insuranceType.equals("1") ? Objects.requireNonNull(editDataInsurance.getText()).toString() : "";
        String policyCode = insuranceType.equals("0") ? Objects.requireNonNull(editDataInsurance.getText()).toString() : "";
        String zipCode = insuranceType.equals("2") ? Objects.requireNonNull(editDataInsurance.getText()).toString() : "";
        // The consent flags go through String.valueOf, so the request carries the strings "true"
        // or "false".
        SignUpRequest signUpRequest = new SignUpRequest(policyCode, phoneNumber, zipCode, passwordHash, confirmPasswordHash, getCpfCnpj(), areaCode, "00", editEmail.getText().toString(), String.valueOf(this.emailConsent), String.valueOf(this.smsConsent), carPlate, "", dataSubtype, "11111111", insuranceType);

        // The task is stored before execute so handleSignUpResult can read its result from the
        // field.
        signUpTask = new SignUpRequest2(this, signUpRequest, signUpHandler);
        signUpTask.execute(true);
    }

    /**
     * Styles the first button as selected and the second as unselected, then sets the green hint
     * color on the third, which every caller passes as the unselected button.
     */
    private void highlightChoice(Button button, Button other, Button arrowDecorated) {
        styleToggleButton(button, true);
        styleToggleButton(other, false);
        arrowDecorated.setHintTextColor(getResources().getColor(R.color.colorGreenHDI));
    }

    /**
     * Disables the sign-up inputs while the code is checked, and sets fieldsLocked, which switches
     * saveSegurado into verification mode.
     */
    private void lockFields() {

        editConfirmEmail.setEnabled(false);
        editEmail.setEnabled(false);
        editDataInsurance.setEnabled(false);
        editCellphone.setEnabled(false);
        editCpfCnpj.setEnabled(false);
        passwordComponent.setEnabled(false);
        confirmPasswordComponent.setEnabled(false);
        spinnerDataInsurance.setEnabled(false);
        spinnerInsurance.setEnabled(false);
        btnAcceptEmail.setEnabled(false);
        btnAcceptSMS.setEnabled(false);
        btnDeclineEmail.setEnabled(false);
        btnDeclineEmail.setEnabled(false);

        fieldsLocked = true;

    }

    private void setHtmlText(TextView txt, String htmlText) {
        // Check for Android version - Use different method according to that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For Android Nougat (7.0) and above - Html.fromHtml has additional argument: flag.
            txt.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            // For older Android versions
            txt.setText(Html.fromHtml(htmlText));
        }
    }

    /**
     * Returns only the digits from the masked field; every request uses this rather than the raw
     * text.
     */
    private String getCpfCnpj() {
        return DocumentMaskWatcher.getDigits(editCpfCnpj);
    }

    /**
     * Each of the three message callbacks only delegates to its result method, which reads the
     * finished task from its field.
     */
    private class SignUpMessageCallback extends MessageCallback {

        @Override
        public void onMessageResult(Message message) {

            handleSignUpResult();
        }
    }

    /**
     * With a result, a first message code of "0" (compared case-insensitively) locks the form and
     * opens a dialog whose confirm reveals the code section; any other code shows that message's
     * description. Without a result, the task's error message is shown.
     */
    private void handleSignUpResult() {

        if (signUpTask.getResult() != null) {

            SignUpResult signUpResponse = signUpTask.getResult();

            if (signUpResponse.response.messages[0] != null && signUpResponse.response.messages[0].getCode().equalsIgnoreCase("0")) {
                lockFields();
                DialogHelper.showActionDialog(this, getString(R.string.title_verify_code), false, this::onCodeSentConfirmed);
            } else {
                SignUpResult.SignUpResponse.SignUpResponseMessage response = signUpResponse.response.messages[0];

                Objects.requireNonNull(response);
                DialogHelper.showInfoDialog(this, response.getDescription(), true);
            }

        } else {

            String msg = signUpTask.getErrorMessage();

            DialogHelper.showInfoDialog(this, msg, true);
        }

    }

    private class ResendMessageCallback extends MessageCallback {

        @Override
        public void onMessageResult(Message message) {
            showResendResult();
        }
    }

    /**
     * Both result branches show the same title string and differ only in the boolean passed to
     * showInfoDialog; a missing result shows the task's error message instead.
     */
    private void showResendResult() {

        if (resendCodeTask.getResult() != null) {

            ResendCodeResult response = resendCodeTask.getResult();

            ResendCodeResult.ResendCodeResponse.ResendCodeData[] responseMessage = response.response.data;

            if (responseMessage != null && responseMessage[0].isSuccess) {
                DialogHelper.showInfoDialog(this, getString(R.string.title_verify_code), false);
            } else {
                DialogHelper.showInfoDialog(this, getString(R.string.title_verify_code), true);
            }

        } else {

            String msg = resendCodeTask.getErrorMessage();

            DialogHelper.showInfoDialog(this, msg, true);
        }

    }


    private class VerifyMessageCallback extends MessageCallback {

        @Override
        public void onMessageResult(Message message) {

            handleVerifyResult();
        }
    }

    /**
     * Success means the first data entry has isSuccess set. Then the biometry status may be saved
     * and a dialog with its status description leads to onVerifySuccess; a failure shows that
     * entry's description.
     */
    private void handleVerifyResult() {
        if (verifyCodeTask.getResult() != null) {

            VerifyCodeResult verifyCodeResponse = verifyCodeTask.getResult();
            VerifyCodeResult.VerifyCodeResponse.VerifyCodeData[] responseMessage = verifyCodeResponse.response.data;
            if (responseMessage != null && responseMessage[0].isSuccess) {
                // biometryEnabled starts true and is overwritten only from a visible switch, so
                // with the pilot off a successful verification always saves the status as ACTIVE.
                if (biometryEnabled) {
                    BiometryEnum biometryEnum;
                    biometryEnum = BiometryEnum.ACTIVE;
                    BiometryHelper.saveBiometryStatus(this, biometryEnum.status);
                }
                DialogHelper.showActionDialog(this, verifyCodeResponse.response.data[0].getStatusDescription(), false, this::onVerifySuccess);
            } else {
                // A missing data array gets a fixed message, because there is no entry to take a
                // description from.
                if (responseMessage == null) {
                    DialogHelper.showInfoDialog(this, "Não foi possível validar o código de verificação", true);
                    return;
                }
                DialogHelper.showInfoDialog(this, responseMessage[0].getStatusDescription(), true);
            }

        } else {

            String msg = verifyCodeTask.getErrorMessage();

            DialogHelper.showInfoDialog(this, msg, true);
        }
    }

    /**
     * Runs when the user confirms the code-sent dialog, and reveals the verification section only
     * then.
     */
    private void onCodeSentConfirmed(SweetAlertDialog dialog) {

        dialog.dismissWithAnimation();

        showVerifyCodeSection(getString(R.string.title_verify_code));

    }

    private void onVerifySuccess(SweetAlertDialog dialog) {

        dialog.dismissWithAnimation();

        Intent intent = new Intent(this, MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
        // above it, this one included, are removed instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Clearing and refocusing the field means the next focus loss checks the document again.
     */
    private void onInvalidDocumentDismiss(SweetAlertDialog dialog) {
        editCpfCnpj.getText().clear();
        editCpfCnpj.requestFocus();
        dialog.dismiss();
    }

    // True when the confirmation differs from the password.
    private boolean passwordsMismatch() {
        return !confirmPasswordComponent.getText().toString().equals(passwordComponent.getText().toString());
    }

    /**
     * The insurance spinner picks which adapter the data spinner shows (car or zip code), and the
     * data spinner's choice then sets insuranceType, dataSubtype, the hint and the input mask.
     */
    private void setupSpinners() {
        ArrayAdapter<CharSequence> adapterCar = ArrayAdapter.createFromResource(this,
                R.array.type_of_data_car, R.layout.spinner_item);

        ArrayAdapter<CharSequence> adapterZipCode = ArrayAdapter.createFromResource(this,
                R.array.type_of_data_zipcode, R.layout.spinner_item);

        ArrayAdapter<CharSequence> adapterInsurance = ArrayAdapter.createFromResource(this,
                R.array.type_of_insurance, R.layout.spinner_item);

        spinnerInsurance.setAdapter(adapterInsurance);

        spinnerInsurance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                toggleKeyboard(editDataInsurance, false);

                // Position 0 is the placeholder that validateForm rejects. Positions 1 and 2 hide
                // the text field and show the data spinner without changing insuranceType, so the
                // old value stays until a data choice is made. Position 3 goes straight to the
                // policy-number field with type "0".
                switch (i) {
                    case 0:
                        spinnerDataInsurance.setVisibility(View.GONE);
                        break;
                    case 1:
                        editDataInsurance.setVisibility(View.GONE);
                        spinnerDataInsurance.setVisibility(View.VISIBLE);
                        spinnerDataInsurance.setAdapter(adapterCar);

                        break;
                    case 2:
                        editDataInsurance.setVisibility(View.GONE);
                        spinnerDataInsurance.setVisibility(View.VISIBLE);
                        spinnerDataInsurance.setAdapter(adapterZipCode);
                        break;

                    case 3:

                        insuranceType = "0";
                        dataSubtype = "0";

                        spinnerDataInsurance.setVisibility(View.GONE);
                        editDataInsurance.setVisibility(View.VISIBLE);
                        Objects.requireNonNull(editDataInsurance.getText()).clear();
                        editDataInsurance.setHint("Número da apólice");
                        InputMasks.resetAndApplyProcessMask(editDataInsurance);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerDataInsurance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 1 means the specific identifier and position 2 the policy number;
                // position 0 changes nothing, so the earlier type and field stay.
                switch (i) {
                    case 1: {

                        // For example, insurance position 2 and then data position 1 give
                        // insuranceType "2", dataSubtype "1", the hint "CEP", numeric input and
                        // the CEP mask.
                        if (spinnerInsurance.getSelectedItemPosition() == 1) {
                            insuranceType = "1";
                            dataSubtype = "1";
                            configureDataInsuranceField("Placa do automóvel");
                            InputMasks.resetAndApplyLandlineMask(editDataInsurance);
                        } else {
                            insuranceType = "2";
                            dataSubtype = "1";
                            configureDataInsuranceField("CEP");
                            InputMasks.resetAndApplyCepMask(editDataInsurance);
                        }


                        break;
                    }
                    case 2: {
                        insuranceType = "0";
                        dataSubtype = "0";
                        configureDataInsuranceField("Número da apólice");
                        InputMasks.resetAndApplyProcessMask(editDataInsurance);

                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Selected means a primary background with white hint text; unselected means a rounded
     * white-green background with primary hint text.
     */
    private void styleToggleButton(Button button, boolean selected) {

        if (selected) {
            button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            button.setHintTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            button.setHintTextColor(getResources().getColor(R.color.colorPrimary));
            button.setBackgroundResource(R.drawable.button_white_green_rounded);
        }

    }

    /**
     * Shows and clears the field and sets its hint. The hint text alone picks the keyboard: "CEP"
     * and "Número da apólice" (matched case-insensitively) get numeric input, anything else, such
     * as the plate hint, gets text. The callers apply their mask after this call.
     */
    private void configureDataInsuranceField(String hint) {


        editDataInsurance.setVisibility(View.VISIBLE);

        editDataInsurance.setText("");

        editDataInsurance.setHint(hint);

        toggleKeyboard(editDataInsurance, false);

        if (hint.equalsIgnoreCase("cep") || hint.equalsIgnoreCase("número da apólice")) {
            editDataInsurance.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editDataInsurance.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Runs the checks in a fixed order. The first failure shows its dialog and returns; if all
     * pass, the visible switches are read and submitSignUp is called.
     */
    private void validateForm() {

        if (editCpfCnpj.getText().toString().isEmpty()) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_cpf), true);
            return;
        }

        // Only unformatted input is checked here; formatted input is checked when the field loses focus.
        if (TextUtils.isDigitsOnly(editCpfCnpj.getText().toString())) {
            // For digits-only text, 11 digits are checked as a CPF, 14 as a CNPJ, and any other
            // length, such as 12, gets the generic document message.
            if (editCpfCnpj.getText().toString().length() == 11) {

                if (!DocumentValidator.isValidCpf(editCpfCnpj.getText().toString())) {
                    DialogHelper.showInfoDialog(this, getString(R.string.validate_correct_cpf), true);
                    return;
                }

            } else if (editCpfCnpj.getText().toString().length() == 14) {

                if (!DocumentValidator.isValidCnpj(editCpfCnpj.getText().toString())) {
                    DialogHelper.showInfoDialog(this, getString(R.string.validate_correct_cnpj), true);
                    return;
                }

            } else {
                DialogHelper.showInfoDialog(this, getString(R.string.validate_correct_cpfCnpj), true);
                return;
            }
        }

        if (spinnerInsurance.getSelectedItemPosition() == 0) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_insurance), true);
            return;
        }


        // The data-type choice is required only when the type is not policy number "0" and the
        // data spinner is visible with its placeholder still selected.
        if (!insuranceType.equalsIgnoreCase("0") && spinnerDataInsurance.getVisibility() == View.VISIBLE && spinnerDataInsurance.getSelectedItemPosition() == 0) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_data_type), true);
            return;
        }

        if (Objects.requireNonNull(editDataInsurance.getText()).toString().isEmpty()) {
            // The message follows the spinner positions: insurance 1 with data 1 asks for the
            // plate, insurance 2 with data 1 asks for the zip code, and any other case asks for
            // the insurance number.
            if (spinnerInsurance.getSelectedItemPosition() == 1 && spinnerDataInsurance.getSelectedItemPosition() == 1) {
                DialogHelper.showInfoDialog(this, getString(R.string.validate_car_plate), true);
            } else if (spinnerInsurance.getSelectedItemPosition() == 2 && spinnerDataInsurance.getSelectedItemPosition() == 1) {
                DialogHelper.showInfoDialog(this, getString(R.string.validate_zipcode), true);
            } else {
                DialogHelper.showInfoDialog(this, getString(R.string.validate_insurance_number), true);
            }
            return;
        }

        if (editEmail.getText().toString().isEmpty()) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_empty_email), true);
            return;
        } else if (editConfirmEmail.getText().toString().isEmpty()) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_confirm_email), true);
            return;
        } else if (!EmailValidator.isValid(editEmail.getText().toString())) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_syntax_email), true);
            return;
        } else if (!editEmail.getText().toString().equals(editConfirmEmail.getText().toString())) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_email_and_confirmation), true);
            return;
        }


        if (editCellphone.getText().toString().isEmpty()) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_cellphone), true);
            return;
        }

        // Counts what remains after removing the formatting; fewer than 10 characters is rejected
        // even when the field is not empty.
        if (InputMasks.removeFormatting(editCellphone.getText().toString()).length() < 10) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_correct_cellphone), true);
            return;
        }

        // The password checks run only when both components are visible, which means only under
        // the pilot; each component re-runs its own validation before the dialogs are chosen.
        if (passwordComponent.getVisibility() == View.VISIBLE && confirmPasswordComponent.getVisibility() == View.VISIBLE) {
            if (!passwordComponent.refreshValidation()) {
                DialogHelper.showInfoDialog(this, getString(R.string.validate_password_v2), true);
                return;
            }
            if (!confirmPasswordComponent.refreshValidation()) {
                DialogHelper.showInfoDialog(this, getString(R.string.validate_confirm_password_v2), true);
                return;
            }
        }
        // Each switch is read only when visible, so with the pilot off the values chosen with the
        // yes/no buttons are kept.
        if (switchEmail.getVisibility() == View.VISIBLE) {
            emailConsent = switchEmail.isChecked();
        }
        if (switchSMS.getVisibility() == View.VISIBLE) {
            smsConsent = switchSMS.isChecked();
        }
        if (switchBiometry.getVisibility() == View.VISIBLE) {
            biometryEnabled = switchBiometry.isChecked();
        }

        // Runs only when every check above has passed; the reply arrives later through
        // signUpHandler.
        submitSignUp();
    }
}
