/*
 * Requests a password recovery for the login typed in textLogin, and offers a shortcut to
 * ChangePasswordActivity. The send button runs validateForm, which uses the same login checks as
 * the change screen. It then calls submitRecovery, which sends the trimmed login through
 * RecoverPasswordRequest2 with responseHandler. The handler calls handleResponse, which reads the
 * outcome from the recoverService field. Success shows a message with the e-mail from the response
 * and clears the login field.
 */
package com.torrovio.segurado.ui.activities.password;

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
import com.torrovio.segurado.core.web.entities.recoverpassword.RecoverPasswordRequest;
import com.torrovio.segurado.core.web.entities.recoverpassword.RecoverPasswordResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.EmailValidator;
import com.torrovio.segurado.utils.general.MaskUtils;

import app.web.recoverpassword.RecoverPasswordRequest2;
import ui.base.BaseActivity;

public class RecoverPasswordActivity
        extends BaseActivity {

    // ==============================================================================================
    // region VIEWS
    // ==============================================================================================

    @BindView(R.id.login_edit_emailcpf)
    EditText textLogin;

    /**
     * This toolbar is hidden in setupListeners.
     */
    @BindView(R.id.toolBar)
    Toolbar toolbar;

    // endregion

    // ==============================================================================================
    // region ATTRIBUTES
    // ==============================================================================================

    private RecoverPasswordRequest2 recoverService;

    /**
     * The Message content is ignored; the outcome is read from recoverService.
     */
    private Handler responseHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            handleResponse();
        }
    });

    // endregion

    // ==============================================================================================
    // region INTERFACE IMPL
    // ==============================================================================================

    @Override
    public void bindViews() {
        setContentView(R.layout.activity_recover_password);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        showActionBar();
    }

    @Override
    public void setupListeners() {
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

    @OnClick(R.id.login_btn_acessar)
    void sendSenhaProvisoria() {
        validateForm();
    }

    @OnClick(R.id.login_btn_cadastrar)
    void callSenhaProvisoria() {
        // Opens the change screen without passing the typed login.
        navigateTo(ChangePasswordActivity.class, null);
    }

    // endregion

    // ==============================================================================================
    // region METHODS
    // ==============================================================================================

    private void handleResponse() {

        // A null result means no parsed response, so the service's own error message is shown.
        if (recoverService.getResult() != null) {
            RecoverPasswordResult result = recoverService.getResult();
            // Only errorCode 0 counts as success. Any other value shows the generic failure text,
            // not a server-supplied detail.
            if (result.getErrorCode() == 0) {
                DialogHelper.showInfoDialog(this, getString(R.string.msg_recover_success) + " " + result.getEmailResponse(), false);
                // The field is cleared only on success, so a failed attempt keeps the login for a
                // retry.
                textLogin.setText("");
            } else {
                DialogHelper.showInfoDialog(this, getString(R.string.recover_pass_failure), true);
            }
        } else {
            DialogHelper.showInfoDialog(this, recoverService.getErrorMessage(), true);
        }
    }

    private void submitRecovery() {
        RecoverPasswordRequest entity = new RecoverPasswordRequest(
            MaskUtils.trimmedText(textLogin.getText())
        );

        recoverService = new RecoverPasswordRequest2(this, entity, responseHandler);
        recoverService.execute(true);
    }

    private void validateForm() {

        // An empty login fails. A value containing '@' must be a valid e-mail. Any other value is
        // sent without a format check.
        if (textLogin.getText().toString().isEmpty()) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_cpfcnpj), true);
            return;
        } else if (textLogin.getText().toString().contains("@")
            && !EmailValidator.isValidEmail(textLogin.getText().toString())) {
            DialogHelper.showInfoDialog(this, getString(R.string.validate_email), true);
            return;
        }

        submitRecovery();
    }

    // endregion

}
