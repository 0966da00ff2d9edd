/*
 * Lets a user set a new password using their login and a provisional password. The PASSWORD_V2
 * pilot flag, read once in loadData, chooses between plain EditTexts and PasswordComponents.
 * validateForm, submitChange and handleResponse all branch on the same usePasswordV2 field. A save
 * click runs validateForm, which calls submitChange only if every check passes. submitChange runs
 * ChangePasswordRequest2 with responseHandler, and the handler calls handleResponse, which reads
 * the result from that same passwordService. On success the biometry status is reset and the
 * credentials are stored, and every storage outcome ends in one success dialog that opens
 * MainActivity.
 */
package com.torrovio.segurado.ui.activities.password;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrovio.segurado.R;
import com.torrovio.segurado.app.utils.PilotConfig;
import com.torrovio.segurado.app.utils.PilotEnum;
import com.torrovio.segurado.core.web.entities.changepassword.ChangePasswordRequest;
import com.torrovio.segurado.core.web.entities.changepassword.ChangePasswordResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.components.password.PasswordComponent;
import com.torrovio.segurado.ui.security.BiometryCallback;
import com.torrovio.segurado.ui.security.BiometryEnum;
import com.torrovio.segurado.ui.security.BiometryHelper;
import com.torrovio.segurado.utils.general.CryptoHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.EmailValidator;
import com.torrovio.segurado.utils.general.MaskUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

import app.web.changepassword.ChangePasswordRequest2;
import ui.base.BaseActivity;

import java.util.List;

public class ChangePasswordActivity
        extends BaseActivity {

    // ==============================================================================================
    // region VIEWS
    // ==============================================================================================

    @BindView(R.id.newPass_edit_emailcpf)
    EditText textLogin;

    @BindView(R.id.newPass_edit_senha_provisoria)
    EditText textPrevPassword;

    @BindView(R.id.newPass_edit_senha)
    EditText textNewPassword;

    @BindView(R.id.newPass_edit_confirmar_senha)
    EditText textConfNewPassword;

    @BindView(R.id.toolBar)
    Toolbar toolbar;

    /**
     * The three V2 components are visible only when the pilot is enabled; otherwise the matching
     * EditTexts are shown instead. textLogin is used in both modes.
     */
    @BindView(R.id.newPass_edit_senha_provisoria_v2)
    PasswordComponent provPasswordComponent;

    @BindView(R.id.newPass_edit_senha_v2)
    PasswordComponent passwordComponent;

    @BindView(R.id.newPass_edit_confirmar_senha_v2)
    PasswordComponent confirmPasswordComponent;

    // endregion

    // ==============================================================================================
    // region ATTRIBUTES
    // ==============================================================================================

    private CryptoHelper encryptor;

    /**
     * Assigned in submitChange and read in handleResponse, so a response can only be handled after
     * a request has been made.
     */
    private ChangePasswordRequest2 passwordService;

    private boolean usePasswordV2;

    /**
     * The Message content is ignored; the outcome is always read back from passwordService.
     */
    private Handler responseHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleResponse();
        }
    });

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity in the task,
     * this one included, instead of stacking a new copy on top.
     */
    private SweetAlertDialog.OnSweetClickListener successListener = new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
            Intent intentMain = new Intent(ChangePasswordActivity.this, MainActivity.class);
            intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentMain);
        }
    };

    // endregion

    // ==============================================================================================
    // region INTERFACE IMPL
    // ==============================================================================================

    @Override
    public void bindViews() {
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        encryptor = new CryptoHelper();

        usePasswordV2 = PilotConfig.PilotLoader.isEnabled(PilotEnum.PASSWORD_V2);

        passwordComponent.setVisibility(usePasswordV2 ? View.VISIBLE : View.GONE);
        confirmPasswordComponent.setVisibility(usePasswordV2 ? View.VISIBLE : View.GONE);
        // The validators are lambdas that read the fields when validation runs, so the confirm
        // check always compares against the current new-password text.
        confirmPasswordComponent.setPasswordValidate(() -> passwordsDiffer());

        provPasswordComponent.setVisibility(usePasswordV2 ? View.VISIBLE : View.GONE);
        provPasswordComponent.setPasswordValidate(() -> provisionalPasswordEmpty());

        textPrevPassword.setVisibility(!usePasswordV2 ? View.VISIBLE : View.GONE);
        textNewPassword.setVisibility(!usePasswordV2 ? View.VISIBLE : View.GONE);

        // Both ternaries on this block give the same result: the EditTexts are visible only when
        // V2 is off.
        textConfNewPassword.setVisibility(usePasswordV2 ? View.GONE : View.VISIBLE);

        showActionBar();
    }

    @Override
    public void setupListeners() {
        // The layout's own toolbar is hidden in both modes.
        toolbar.setVisibility(View.GONE);
    }

    // endregion

    // ==============================================================================================
    // region OVERRIDE METHODS
    // ==============================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // endregion

    // ==============================================================================================
    // region BUTTON EVENTS
    // ==============================================================================================

    @OnClick(R.id.newPass_btn_salvarSenha)
    void salvarSenhar() {
        // A click only validates; the request is sent from inside validateForm.
        validateForm();
    }

    // endregion

    // ==============================================================================================
    // region METHODS
    // ==============================================================================================

    private void handleResponse() {

        // A null result means no parsed response arrived, so the service's error message is shown
        // instead.
        if (passwordService.getResult() != null) {
            ChangePasswordResult result = passwordService.getResult();
            if (result.isSuccess()) {
                // The status is saved before credentials are stored, so it is set even if storing
                // fails.
                BiometryHelper.saveBiometryStatus(this, BiometryEnum.FIRST_ACCESS.status);

                // The plain new password from whichever field is visible is passed, with the
                // login, to storeCredentials.
                String newPassword = (usePasswordV2)
                    ? passwordComponent.getText().toString()
                    : textNewPassword.getText().toString();

                // All three callbacks show the same dialog, so the outcome of credential storage
                // never changes what the user sees.
                BiometryHelper
                    .create(this)
                    .storeCredentials(new BiometryCallback() {
                        @Override public void onSuccess(String newStatus) {
                            DialogHelper.showNonCancelableDialog(ChangePasswordActivity.this, getString(R.string.change_password_success), successListener);
                        }
                        @Override public void onFailure() {
                            DialogHelper.showNonCancelableDialog(ChangePasswordActivity.this, getString(R.string.change_password_success), successListener);
                        }
                        @Override public void onListReceived(List<String> biometryInfo) {
                            DialogHelper.showNonCancelableDialog(ChangePasswordActivity.this, getString(R.string.change_password_success), successListener);
                        }
                    }, textLogin.getText().toString(), newPassword);
            } else
                DialogHelper.showInfoDialog(this, result.getResponse(), true);
        } else
            DialogHelper.showInfoDialog(this, passwordService.getErrorMessage(), true);
    }

    private boolean passwordsDiffer() {
        // This is an exact comparison without trimming, so "abc" and "abc " count as different.
        return !confirmPasswordComponent.getText().toString().equals(passwordComponent.getText().toString());
    }

    private boolean provisionalPasswordEmpty() {
        return provPasswordComponent.getText().toString().isEmpty();
    }

    private void submitChange() {
        String password;
        String confirmPassword;
        String cryptProvPassword;

        if (usePasswordV2) {
            password = MaskUtils.trimmedText(passwordComponent.getText());
            confirmPassword = MaskUtils.trimmedText(confirmPasswordComponent.getText());
            cryptProvPassword = MaskUtils.trimmedText(provPasswordComponent.getText());
        } else {
            password = MaskUtils.trimmedText(textNewPassword.getText());
            confirmPassword = MaskUtils.trimmedText(textConfNewPassword.getText());
            cryptProvPassword = MaskUtils.trimmedText(textPrevPassword.getText());
        }

        // The provisional password is sent trimmed but not hashed; only the new and confirm
        // passwords go through md5Hex.
        ChangePasswordRequest entity = new ChangePasswordRequest(
            MaskUtils.trimmedText(textLogin.getText()),
            cryptProvPassword,
            encryptor.md5Hex(password),
            encryptor.md5Hex(confirmPassword)
        );

        passwordService = new ChangePasswordRequest2(this, entity, responseHandler);
        // The reply arrives through responseHandler, which calls handleResponse.
        passwordService.execute(true);
    }

    private void validateForm() {

        // Both modes share these login checks. An empty login fails. Any value containing '@' is
        // treated as an email and must pass isValidEmail. Other values, for example digits only,
        // pass without a format check.
        if (textLogin.getText().toString().isEmpty()) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_cpfcnpj), true);
            return;
        } else if (textLogin.getText().toString().contains("@")
            && !EmailValidator.isValidEmail(textLogin.getText().toString())) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_email), true);
            return;
        }

        // The checks run in order and stop at the first failure. For example, an empty new
        // password reports validate_new_password even when the confirmation is also empty.
        if (!usePasswordV2) {
            if (textPrevPassword.getText().toString().isEmpty()) {
                DialogHelper.showInfoDialog(this, getString(R.string.validate_recover_code), true);
                return;
            } else if (textNewPassword.getText().toString().isEmpty()) {
                DialogHelper.showInfoDialog(this, getString(R.string.validate_new_password), true);
                return;
            } else if (!EmailValidator.isValidPassword(textNewPassword.getText().toString())) {
                DialogHelper.showInfoDialog(this, getString(R.string.validate_password_rules), true);
                return;
            } else if (textConfNewPassword.getText().toString().isEmpty()) {
                DialogHelper.showInfoDialog(this, getString(R.string.validate_confirm_new_password), true);
                return;
            } else if (!textNewPassword.getText().toString().equals(textConfNewPassword.getText().toString())) {
                DialogHelper.showInfoDialog(this, getString(R.string.validate_passwords), true);
                return;
            }
        } else {
            // V2 delegates to each component's refreshValidation, which runs the lambdas set in
            // loadData for the provisional and confirm fields. The first false stops validation.
            if (!provPasswordComponent.refreshValidation()) {
                DialogHelper.showInfoDialog(this, getString(R.string.validate_recover_code), true);
                return;
            } else if (!passwordComponent.refreshValidation()) {
                DialogHelper.showInfoDialog(this, getString(R.string.validate_password_rules), true);
                return;
            } else if (!confirmPasswordComponent.refreshValidation()) {
                DialogHelper.showInfoDialog(this, getString(R.string.validate_passwords), true);
                return;
            }
        }

        submitChange();
    }

    // endregion

}
