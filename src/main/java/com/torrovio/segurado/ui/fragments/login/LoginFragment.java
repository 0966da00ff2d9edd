/*
 * Drives the login screen. A typed or biometric login first gets a reCAPTCHA token, then calls the
 * login service, and the answer comes back through loginHandler. On success the user is cached
 * through Auth, the login may be saved for autocomplete and the credentials are offered to
 * biometric storage. onAuthenticated then loads data, requests the profile, which comes back
 * through profileHandler and is stored locally, and may open the first-access or password-change
 * screens. A pilot flag picks which of two password inputs is shown, and getActivePasswordField
 * reads whichever one is visible. savedLogin and savedPassword, set on each request, carry the
 * credentials from the request to the result handling.
 */
package com.torrovio.segurado.ui.fragments.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.torrovio.segurado.R;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.app.utils.PilotConfig;
import com.torrovio.segurado.app.utils.PilotEnum;
import com.torrovio.segurado.core.db.entities.Profile;
import com.torrovio.segurado.core.web.entities.login.LoginRequest;
import com.torrovio.segurado.core.web.entities.login.LoginResult;
import com.torrovio.segurado.core.web.entities.profile.ProfileRequest;
import com.torrovio.segurado.core.web.entities.profile.ProfileResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.ui.activities.firstaccess.FirstAccessActivity;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.activities.password.ChangePasswordActivity;
import com.torrovio.segurado.ui.activities.password.RecoverPasswordActivity;
import com.torrovio.segurado.ui.activities.signup.SignUpActivity;
import com.torrovio.segurado.ui.chatbot.utils.VehicularAccidentAuth;
import com.torrovio.segurado.ui.components.password.PasswordComponent;
import com.torrovio.segurado.ui.security.BiometryCallback;
import com.torrovio.segurado.ui.security.BiometryEnum;
import com.torrovio.segurado.ui.security.BiometryHelper;
import com.torrovio.segurado.utils.general.AppConfig;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.CryptoHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.FormHelper;
import com.torrovio.segurado.utils.general.KeyboardUtils;
import com.torrovio.segurado.utils.general.Logger;
import com.torrovio.segurado.utils.general.MaskUtils;
import com.torrovio.segurado.utils.general.NetworkUtils;
import com.onesignal.OneSignal;
import com.onesignal.OSDeviceState;
import cn.pedant.SweetAlert.SweetAlertDialog;

import db.dao.LoginAutocompleteDao;
import db.dao.ProfileDao;
import db.dao.VehicularAccidentDao;
import app.web.login.LoginRequest2;
import app.web.profile.ProfileRequest2;
import app.core.ui.view.fragment.base.BaseFragment;

import java.util.List;

/**
 * Fields bound by LoginFragment_ViewBinding stay package-visible because that class assigns them
 * directly.
 */
public class LoginFragment extends BaseFragment {

    @BindView(R.id.login_edit_emailcpf)
    AutoCompleteTextView edtLogin;

    @BindView(R.id.login_edit_senha)
    EditText edtPass;

    @BindView(R.id.login_checkbox_dados)
    AppCompatCheckBox chkRememberLogin;

    @BindView(R.id.login_text_version)
    TextView lblVersion;

    @BindView(R.id.login_lbl_esqueceu_senha)
    TextView recoverPassword;

    @BindView(R.id.login_edit_senha_v2)
    PasswordComponent passwordComponent;

    @BindView(R.id.login_btn_acessar)
    Button btnLogin;

    @BindView(R.id.login_btn_biometry_on_acessar)
    Button btnBiometryLogin;

    @BindView(R.id.login_btn_cadastrar)
    Button btnNewAccount;

    /**
     * Last reCAPTCHA token that came back non-empty; onRecaptchaVerified sets it just before the
     * login request is sent.
     */
    public String recaptchaToken;

    /**
     * Credentials of the latest login request, kept so onLoginResult can save the login for
     * autocomplete and hand both values to biometric storage after the service answers.
     */
    private String savedLogin;
    private String savedPassword;

    private MainActivity mainActivity;
    private LoginRequest2 loginRequestService;
    private ProfileRequest2 profileRequestService;
    /**
     * Created in initViews, and onProfileLoaded writes through it, so a profile answer must not
     * arrive before initViews has run.
     */
    private ProfileDao profileStore;

    public LoginFragment() {
        super(R.layout.fragment_login, R.string.title_login);
    }

    @Override
    public void setupToolbar() {
        // Hide toolbar
        ((MainActivity) getActivity()).hideToolbar();
    }

    @Override
    public void initViews() {
        setupRecoverPasswordLink();
        // Exactly one of the two password inputs is visible after this, and getActivePasswordField
        // uses the visibility of edtPass to pick which one to read.
        boolean shouldShowPasswordV2 = PilotConfig.PilotLoader.isEnabled(PilotEnum.PASSWORD_V2);
        passwordComponent.setVisibility(shouldShowPasswordV2 ? View.VISIBLE : View.GONE);
        edtPass.setVisibility(shouldShowPasswordV2 ? View.GONE : View.VISIBLE);
        // Versão do aplicativo
        lblVersion.setText(AppConfig.getAppVersionLabel(getContext()));

        profileStore = new ProfileDao(getActivity());

        // Verifica se a biometria está ativa
        if (BiometryHelper.getBiometryStatus((AppCompatActivity) getActivity()).equals(BiometryEnum.ACTIVE.status)) {
            // Reached only when the stored biometry status equals BiometryEnum.ACTIVE.status; even
            // then, the form stays in normal mode unless the stored user decrypts to a non-empty
            // value.
            setupBiometryLogin();
        }

        // This also fills the login suggestions, because registerPushToken ends by calling
        // setupLoginSuggestions.
        registerPushToken();

        // Shows the dialog only while the isFirstAccess preference is still true.
        showSessionExpiredWarning();
    }

    // Handlers dos retornos dos serviços de login e de perfil

    private Handler loginHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            // Runs for any message the login service posts; onLoginResult itself tells success,
            // rejection and service error apart by reading loginRequestService.
            onLoginResult();
        }
    });

    /**
     * Handler(Callback) attaches to the looper of the thread that constructs the fragment, so
     * profile answers are handled on that thread; updateProfile passes this handler to
     * ProfileRequest2.
     */
    private Handler profileHandler = new Handler(new MessageCallback() {
        @Override
        public void onMessageResult(Message msg) {
            onProfileLoaded();
        }
    });

    /**
     * Stores the profile only when a result exists, its response is non-null and codResposta is
     * the string "true"; in every case it then hides the keyboard for the active password field.
     */
    private void onProfileLoaded() {
        // Atualiza dados locais do profile
        if (profileRequestService.getResult() != null) {
            ProfileResult data = profileRequestService.getResult();
			// codResposta is compared as case-sensitive text, so a value such as "TRUE" does not
			// count as success.
			if (data.response != null && data.response.codResposta.equals("true")) {
				// Armazena as informações do profile localmente
				Profile profile = toProfile(data.response);
				profileStore.insertProfile(profile);
			}
        }

        J3Placeholder();
        refreshPasswordInput();
    }

    /**
     * Hides the keyboard for whichever password input getActivePasswordField picks.
     */
    private void J3Placeholder() {
        setKeyboardVisible(getActivePasswordField(), false);
    }

    /**
     * true switches to biometric mode: the login field is disabled, the remember box, recover
     * link, login and sign-up buttons are hidden, and only the biometric button shows; false does
     * the opposite. The password inputs are not touched here, so setupBiometryLogin and
     * resetLoginForm set them themselves.
     */
    private void setBiometryMode(boolean biometryMode) {
        int successfulBiometryOnVisibility = biometryMode ? View.VISIBLE : View.GONE;
        int successfulBiometryOffVisibility = biometryMode ? View.GONE : View.VISIBLE;

        // Desabilita o campo de usuário
        edtLogin.setEnabled(!biometryMode);

        // Checkbox de "Lembrar Dados"
        chkRememberLogin.setVisibility(successfulBiometryOffVisibility);

        // Esqueci a senha
        recoverPassword.setVisibility(successfulBiometryOffVisibility);

        // Botão de login
        btnLogin.setVisibility(successfulBiometryOffVisibility);

        // Botão para criar uma nova conta
        btnNewAccount.setVisibility(successfulBiometryOffVisibility);

        // Botão de login por biometria
        btnBiometryLogin.setVisibility(successfulBiometryOnVisibility);
    }

    /**
     * Returns the result of NetworkUtils.isConnected for the current activity; attemptLogin checks
     * it before any reCAPTCHA call.
     */
    private boolean hasInternet() {
        // Verifica se o usuário tem acesso à internet
        if (!NetworkUtils.isConnected(getActivity())) {
            return false;
        }

        return true;
    }

    // Método acionado no retorno do WebService de Login
    private void onLoginResult() {
        // Trata o retorno de login
        LoginResult data = loginRequestService.getResult();

        // A null result means the service call failed, so the service's own error message is
        // shown; a result whose data reports no success means the credentials were rejected.
        if (data != null) {
            if (data.getData().getSuccess()) {
                LoginResult.LoginResultData response = data.getData();
                // Armazena em cache as informações do usuários autenticado
                SharedPreferences sharedPreferences = HDIApplication.getInstance().getSharedPreferences("GCP", Context.MODE_PRIVATE);
                String gcpPassword = new CryptoHelper().decrypt(sharedPreferences.getString("gcpPassword", ""));
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the answer arrives.
                Auth auth = new Auth(requireActivity());
                // Stores the authenticated user together with the password kept encrypted under
                // "gcpPassword" in the "GCP" preferences.
                auth.withUserDataAndPassword(
                        response.getCpfCnpj(),
                        null,
                        null,
                        FormHelper.formatName(response.getInsuredName()),
                        response.getPhoto(),
                        gcpPassword
                );

                LoginAutocompleteDao loginAutocompleteDao = new LoginAutocompleteDao(getActivity());
                // Saved only after a successful login, so the suggestions list holds only logins
                // that worked. In biometric mode the box is hidden, so an unticked box removes nothing.
                if (chkRememberLogin.getVisibility() == View.VISIBLE || chkRememberLogin.isChecked()) {
                    // When the box is visible but unticked, saveLogin still runs with false; what
                    // that flag does is up to LoginAutocompleteDao.
                    loginAutocompleteDao.saveLogin(savedLogin, chkRememberLogin.isChecked());
                }

                // The cast requires MainActivity as host; any other activity fails with
                // ClassCastException.
                BiometryHelper helper = BiometryHelper.create((MainActivity) getActivity());
                // onSuccess and onFailure both call onAuthenticated, so failing to store the
                // credentials for biometrics never blocks the login.
                BiometryCallback biometryCallback = new BiometryCallback() {
                    @Override
                    public void onSuccess(String result) {
                        onAuthenticated();
                    }

                    @Override
                    public void onFailure() {
                        onAuthenticated();
                    }

                    @Override
                    public void onListReceived(List<String> dataList) {

                    }
                };
                // Uses the credentials kept by requestLogin; for a biometric login, these are the
                // values read back from biometric storage.
                helper.storeCredentials(biometryCallback, savedLogin, savedPassword);
            } else {
                DialogHelper.showInfoDialog(getActivity(), getString(R.string.invalid_login_pass), true);
            }
        } else {
            DialogHelper.showInfoDialog(getActivity(), loginRequestService.getErrorMessage(), true);
        }
    }

    /**
     * Continues after a successful login: it calls loadData on the activity, starts the profile
     * request, calls deleteAll on the vehicular accident store and clears VehicularAccidentAuth,
     * then opens follow-up screens according to the login flags.
     */
    private void onAuthenticated() {
        ((MainActivity) getActivity()).loadData();
        updateProfile();
        VehicularAccidentDao dao = new VehicularAccidentDao(getActivity());
        dao.deleteAll();
        final VehicularAccidentAuth vehicularAccidentAuth = new VehicularAccidentAuth(getActivity());
        vehicularAccidentAuth.clearValues();
        mainActivity = (MainActivity) getActivity();
        // The two flags are checked independently; when both are true, both screens start, and
        // ChangePasswordActivity, started last, opens above FirstAccessActivity.
        if (loginRequestService.getResult().getData().getFirstAccess()) {
            startActivity(new Intent(getActivity(), FirstAccessActivity.class));
        }
        if (loginRequestService.getResult().getData().getRecoverpassword()) {
            startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
        }
    }

    /**
     * Converte o objeto de resposta do WS para uma instância de Profile
     */
    private Profile toProfile(ProfileResult.ProfileResponse.ProfileResultData profileData) {
        return new Profile().setValues(
                profileData.getInsuredID(),
                profileData.getInsuredName(),
                profileData.getInsuredEmail(),
                profileData.getInsuredPhone(),
                profileData.getInsuredCellphone(),
                profileData.isReceiverSMS(),
                profileData.isReceiverEmails());
    }

    /**
     * Runs when biometric authentication fails. It brings back the password input chosen by the
     * pilot flag, since biometric mode hid both, clears the masked login text and returns to
     * normal mode.
     */
    private void resetLoginForm() {
        boolean shouldShowPasswordV2 = PilotConfig.PilotLoader.isEnabled(PilotEnum.PASSWORD_V2);
        passwordComponent.setVisibility(shouldShowPasswordV2 ? View.VISIBLE : View.GONE);
        edtPass.setVisibility(shouldShowPasswordV2 ? View.GONE : View.VISIBLE);
        edtLogin.setText("");
        setBiometryMode(false);
    }

    /**
     * Reads the push token from the OneSignal device state and passes it to Auth with every other
     * user field as null, then builds the login suggestions.
     */
    private void registerPushToken() {
        OSDeviceState deviceState = OneSignal.getDeviceState();
        // When OneSignal.getDeviceState() returns null, a null token is stored.
        String pushToken = deviceState != null ? deviceState.getPushToken() : null;
        Logger.debug("PushToken: " + pushToken);
        // Armazena o token de push
        new Auth(HDIApplication.getInstance())
                .withUserData(
                        null,
                        null,
                        pushToken,
                        null,
                        null
                );
        setupLoginSuggestions();
    }

    /**
     * Starts the SafetyNet reCAPTCHA check with the site key from resources. Both listeners are
     * bound to the activity, so the Tasks API removes them once that activity stops.
     */
    public void verifyRecaptcha(String username, String password) {
        SafetyNet.getClient(requireContext()).verifyWithRecaptcha(getString(R.string.recaptcha_site_key))
                .addOnSuccessListener(getActivity(), response -> onRecaptchaVerified(username, password, response))
                .addOnFailureListener(getActivity(), this::onRecaptchaError);
    }

    private void onRecaptchaVerified(String username, String password, SafetyNetApi.RecaptchaTokenResponse response) {
        // An empty token ends the flow silently: no request is sent and no dialog is shown.
        if (!response.getTokenResult().isEmpty()) {
            setRecaptchaToken(response.getTokenResult());
            requestLogin(username, password, response.getTokenResult());
        }
    }

    /**
     * Only logs the cause under the tag "TAG"; whatever the failure, the user sees the same
     * connection dialog.
     */
    private void onRecaptchaError(Exception e) {
        if (e instanceof ApiException) {
            Log.d("TAG", "Error: " + CommonStatusCodes.getStatusCodeString(((ApiException) e).getStatusCode()));
        } else {
            Log.d("TAG", "Error: " + e.getMessage());
        }
        DialogHelper.showInfoDialog(getActivity(), getString(R.string.invalid_connection), true);
    }

    // Método acionado no click do botão da biometria
    private void onBiometryLoginClick(View view) {
        BiometryHelper helper = BiometryHelper.create((AppCompatActivity) getActivity());
        BiometryCallback biometryCallback = new BiometryCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailure() {
                // Resetar o form
                resetLoginForm();
            }

            @Override
            public void onListReceived(List<String> dataList) {
                // onSuccess is empty, so the login goes on only from here. With exactly two items,
                // item 0 is the user and item 1 the password; any other size is ignored, which
                // leaves the screen in biometric mode with nothing sent.
                if (dataList.size() == 2) verifyRecaptcha(dataList.get(0), dataList.get(1));
            }
        };
        helper.tryAuthenticate(biometryCallback);
    }

    /**
     * The suggestions are built once from the distinct saved logins, so logins saved later appear
     * only when this runs again.
     */
    private void setupLoginSuggestions() {
        // Monta o sistema de auto-complete do campo usuário

        LoginAutocompleteDao loginAutocompleteDao = new LoginAutocompleteDao(getActivity());

        // The dropdown opens only after three characters are typed; for example, typing "abc"
        // lists the saved logins that match it.
        edtLogin.setThreshold(3);
        edtLogin.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, loginAutocompleteDao.getDistinctLogins()));
    }

    /**
     * Keeps the credentials for onLoginResult, then sends them with the reCAPTCHA token; the
     * answer comes back through loginHandler.
     */
    private void requestLogin(String username, String password, String recaptcha) {
        KeyboardUtils.setKeyboardVisible(getActivity(), false);
        savedLogin = username;
        savedPassword = password;

        LoginRequest request = new LoginRequest(username, password, recaptcha);
        loginRequestService = new LoginRequest2(getActivity(), request, loginHandler);
        loginRequestService.execute(true);
    }

    /**
     * Html.fromHtml with a mode flag exists only from API 24, so older devices use the
     * single-argument form.
     */
    private void setupRecoverPasswordLink() {
        // Exibe o sublinhado do link de recuperação de senha
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            recoverPassword.setText(Html.fromHtml("<u>Esqueci minha senha</u>", Html.FROM_HTML_MODE_COMPACT));
        else
            recoverPassword.setText(Html.fromHtml("<u>Esqueci minha senha</u>"));
    }

    /**
     * Enters biometric mode only when the stored user decrypts to a non-empty string; otherwise
     * the normal form stays.
     */
    private void setupBiometryLogin() {
        // Usuário armazenado para o login por biometria
        String decrypt = BiometryHelper.getDecryptedValue((AppCompatActivity) getActivity());
        if (!decrypt.isEmpty()) {
            // Mantém os três primeiros caracteres do usuário e mascara o restante
            String firstThree = String.format("%-" + decrypt.length() + "s", decrypt.substring(0, 3)).replace(" ", "*");

            // Preenche o campo usuário com o valor mascarado
            edtLogin.setText(firstThree);
            // With both password inputs hidden, getActivePasswordField falls back to the
            // passwordComponent field while this mode lasts.
            passwordComponent.setVisibility(View.GONE);
            edtPass.setVisibility(View.GONE);

            // Muda o estado de visualização para o login por biometria
            btnBiometryLogin.setOnClickListener((view) -> onBiometryLoginClick(view));
            setBiometryMode(true);
        }
    }

    /**
     * Chooses by visibility, not by the pilot flag: edtPass when it is visible, otherwise the
     * ruled EditText of passwordComponent, which includes biometric mode, where both are hidden.
     */
    public EditText getActivePasswordField() {
        boolean isPasswordV1Enabled = edtPass.getVisibility() == View.VISIBLE;
        return isPasswordV1Enabled ? edtPass : passwordComponent.getRuledEditText();
    }

    private void refreshPasswordInput() {
        EditText passwordInput = getActivePasswordField();
        setKeyboardVisible(passwordInput, false);
    }

    @OnClick(R.id.login_btn_acessar)
    void login() {
        attemptLogin();
    }

    /**
     * Checks the network first, then that the active password field is non-empty, and only then
     * starts reCAPTCHA; the login field itself is not checked here.
     */
    private void attemptLogin() {
        if (hasInternet()) {
            if (getActivePasswordField().getText().toString().isEmpty()) {
                DialogHelper.showInfoDialog(getActivity(), getString(R.string.missing_login), true);
            } else {
                // Both values pass through MaskUtils.trimmedText before they reach the reCAPTCHA
                // and login steps.
                verifyRecaptcha(
                        MaskUtils.trimmedText(edtLogin.getText()),
                        MaskUtils.trimmedText(getActivePasswordField().getText())
                );
            }
        } else {
            DialogHelper.showInfoDialog(getActivity(), getString(R.string.missing_internet), true);
        }
    }

    @OnClick(R.id.login_lbl_esqueceu_senha)
    void recoverPassword() {
        // The host must be MainActivity; otherwise the cast fails with ClassCastException.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.navigateTo(RecoverPasswordActivity.class, null);
    }

    @OnClick(R.id.login_btn_cadastrar)
    void signin() {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.navigateTo(SignUpActivity.class, null);
    }

    @OnClick(R.id.title_recaptcha_privacy)
    void openPrivacy() {
        // Opens the reCAPTCHA privacy page in whichever app handles a web link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.google.com/privacy?hl=pt-BR")));
    }

    @OnClick(R.id.title_recaptcha_terms)
    void openTerms() {
        // Opens the reCAPTCHA terms page the same way as openPrivacy.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.google.com/terms?hl=pt-BR")));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title view is set again on every resume, after the parent's onResume.
        setupTitleView(R.id.login_view_title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateViews() {
    }

    /**
     * Returns the last non-empty token, or null before any reCAPTCHA success.
     */
    public String getRecaptchaToken() {
        return recaptchaToken;
    }

    public void setRecaptchaToken(String recaptchaToken) {
        this.recaptchaToken = recaptchaToken;
    }

    /**
     * Exibe, apenas no primeiro acesso, o aviso de que a sessão expira após um período de inatividade.
     */
    private void showSessionExpiredWarning() {
        // The flag lives in preferences named after the package, separate from the "GCP"
        // preferences that onLoginResult reads.
        SharedPreferences prefs = HDIApplication.getInstance().getSharedPreferences(requireActivity().getPackageName(), Context.MODE_PRIVATE);
        // Defaults to true, so a missing key counts as a first access.
        boolean isFirstAccess = prefs.getBoolean("isFirstAccess", true);
        if (isFirstAccess) {
            DialogHelper.showCustomImageDialog(
                    requireContext(),
                    ContextCompat.getDrawable(requireContext(), R.drawable.icon_alert),
                    "Expiração de sessão",
                    "Prezado segurado(a), por motivos de segurança, após o período de 6 horas de inatividade sua sessão será expirada.",
                    "Entendi",
                    SweetAlertDialog::dismissWithAnimation
            );
            // apply saves asynchronously, and the flag is cleared as soon as the dialog is shown,
            // not when it is dismissed.
            prefs.edit().putBoolean("isFirstAccess", false).apply();
        }
    }

    /**
     * Atualiza os dados com o serviço de perfil do usuário
     */
    private void updateProfile() {
        // Sends the profile request through profileHandler, so onProfileLoaded runs when the
        // answer arrives; the keyboard is also hidden right away.
        ProfileRequest request = new ProfileRequest();
        profileRequestService = new ProfileRequest2(getContext(), request, profileHandler);
        profileRequestService.execute(false);
        setKeyboardVisible(getActivePasswordField(), false);
    }
}
