/*
 * Robolectric tests walk through the customer's account screens against the shared StandIn server.
 * The server's customer records, keyed by CPF digits, give the tests what the app was sent, such
 * as activation codes and temporary passwords, and are checked afterwards for what the app stored.
 * Screens are reached by clicking real views and following each started intent with
 * StandIn.follow. Asynchronous work is awaited with StandIn.until. Before acting, helpers note how
 * many requests the server has received, so their waits look only at calls made after that point.
 * Tests that edit a shared record put the old value back in a finally block.
 */
package com.torrovio.segurado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;


import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.torrovio.segurado.ui.activities.firstaccess.FirstAccessActivity;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.activities.password.ChangePasswordActivity;
import com.torrovio.segurado.ui.activities.password.RecoverPasswordActivity;
import com.torrovio.segurado.ui.activities.signup.SignUpActivity;
import com.torrovio.segurado.ui.fragments.home.HomeFragment;
import com.torrovio.segurado.ui.fragments.login.LoginFragment;
import com.torrovio.segurado.ui.fragments.profile.ProfileFragment;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.CryptoHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/** The customer's account: sign up, recover and change password, first access, log out, session expiry, profile, biometric log in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /**
     * Sets the text directly, so no focus change fires. The CPF test that depends on leaving the
     * field moves focus itself.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static JsonObject customer(String cpf) {
        // Returns the server's own record for the digits-only CPF. Changing it changes what the
        // server answers, which is why tests that edit it restore it in finally.
        return StandIn.SERVER.customer(cpf);
    }

    /** From the start, "Cadastre-se", the form for an insured identified by the CEP, saved: the code is on its way. */
    private static SignUpActivity signUp(String cpf, String cep, String email) {
        MainActivity main = StandIn.launch(MainActivity.class);
        StandIn.click(main.findViewById(R.id.login_btn_cadastrar));
        SignUpActivity screen = StandIn.follow(main, SignUpActivity.class);
        type(screen, R.id.signup_edit_cpfCnpj, cpf);
        ((Spinner) screen.findViewById(R.id.spinner_type_insurance)).setSelection(2);
        // Idling after each spinner selection lets its listener react before the next control is
        // set.
        StandIn.idle(500);
        ((Spinner) screen.findViewById(R.id.spinner_type_data)).setSelection(1);
        StandIn.idle(500);
        type(screen, R.id.signup_edit_data_insurance, cep);
        type(screen, R.id.signup_edit_email, email);
        type(screen, R.id.signup_edit_email_confirm, email);
        type(screen, R.id.signup_edit_cellphone, "11987654321");
        StandIn.click(screen.findViewById(R.id.signup_btn_save));
        // Saving here asks the server to send the code. The helper returns only after the
        // verify-code dialog is confirmed, so callers can then read activationCode from the
        // record.
        StandIn.confirm(screen.getString(R.string.title_verify_code));
        return screen;
    }

    /** Types the code the stand-in sent and saves; the dialog then shows the stand-in's answer. */
    private static void verify(SignUpActivity screen, String code) {
        type(screen, R.id.signup_edit_verify_code, code);
        // The same save button submits the code on this second pass.
        StandIn.click(screen.findViewById(R.id.signup_btn_save));
    }

    /** Logs in a customer without policies and waits until the calls that the log in starts have answered. */
    private static MainActivity logIn(MainActivity main, String cpf, String password) {
        // Noting the count first means settle ignores backup calls left over from earlier log ins
        // in the same run.
        int from = StandIn.SERVER.received.size();
        StartTest.typeLogin(main, cpf, password);
        settle(main, from);
        return main;
    }

    private static void settle(MainActivity main, int from) {
        // Being logged in on the home screen is not enough. The log in also starts an
        // insured-items/backup call, and its progress dialog must be gone too, so that no late
        // answer reaches the next step.
        StandIn.until(() -> new Auth(main).isLoggedIn() && StartTest.shown(main) instanceof HomeFragment
                && received(from, "insured-items/backup") && !progressShows());
    }

    private static boolean received(int from, String path) {
        // Reads under the list's lock while requests may still be recorded. With 5 requests noted
        // and 8 received, only the last three are searched.
        synchronized (StandIn.SERVER.received) {
            return StandIn.SERVER.received.subList(from, StandIn.SERVER.received.size()).stream().anyMatch(r -> r.contains(path));
        }
    }

    private static boolean progressShows() {
        // Dismissed dialogs stay in ShadowDialog's list, so only a ProgressDialog that is still
        // showing counts.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    private static void exitFromDrawer(MainActivity main) {
        StartTest.select(main, R.id.menu_exit);
        // Confirming the logout message is what ends the session. The wait then holds until the
        // login fragment is on screen.
        StandIn.confirm(main.getString(R.string.msg_logout));
        StandIn.until(() -> StartTest.shown(main) instanceof LoginFragment);
    }

    @Test
    public void signUpWithResentCodeThenLogInWithTheEmailedPassword() {
        // The record is keyed by digits only, while the form is typed with the formatted CPF.
        String cpf = "11144477735";
        SignUpActivity screen = signUp("111.444.777-35", "01310100", "pedro.lima@example.com");
        // The first code is kept so the wait below ends only once the record holds a different
        // one. That makes the code typed in the next step the resent one.
        String first = customer(cpf).get("activationCode").getAsString();
        StandIn.click(screen.findViewById(R.id.signup_without_code));
        StandIn.until(() -> !first.equals(customer(cpf).get("activationCode").getAsString()));
        verify(screen, customer(cpf).get("activationCode").getAsString());
        StandIn.confirm("Cadastro ativado");
        assertEquals("pedro.lima@example.com", customer(cpf).get("email").getAsString());
        assertEquals("11987654321", customer(cpf).get("celular").getAsString());
        assertTrue(customer(cpf).get("receiveEmail").getAsBoolean());

        MainActivity main = StandIn.follow(screen, MainActivity.class);
        // After activation the record holds the temporary password that was emailed, and it works
        // as the first login password.
        logIn(main, "111.444.777-35", customer(cpf).get("temporaryPassword").getAsString());
        assertEquals(main.getString(R.string.welcome_menu) + " Pedro!", StartTest.greeting(main));
    }

    @Test
    public void aOneWordHyphenatedNameLogsIn() {
        JsonObject ana = customer("98765432100");
        String name = ana.get("name").getAsString();
        // The name is changed on the shared record, so finally restores it whether or not the
        // assertion passes.
        ana.addProperty("name", "Ana-Beatriz");
        try {
            MainActivity main = logIn(StandIn.launch(MainActivity.class), "98765432100", "AnaRocha24");
            assertEquals(main.getString(R.string.welcome_menu) + " Ana-Beatriz!", StartTest.greeting(main));
        } finally {
            ana.addProperty("name", name);
        }
    }

    @Test
    public void firstLogInShowsTheFirstAccessScreenWhoseCloseIsRecorded() {
        MainActivity main = logIn(StandIn.launch(MainActivity.class), "123.456.789-09", "Joana2024");
        FirstAccessActivity video = StandIn.follow(main, FirstAccessActivity.class);
        StandIn.click(video.findViewById(R.id.close_video));
        // Waiting for the next started activity shows that the close was handled. By then the
        // firstAccess flag must have been removed from the record.
        StandIn.until(() -> shadowOf(video).peekNextStartedActivity() != null);
        assertFalse(customer("12345678909").has("firstAccess"));
        StandIn.follow(video, MainActivity.class);
    }

    @Test
    public void biometricLogInUsesTheLoginSavedAfterSignUp() {
        String cpf = "13579246828";
        SignUpActivity screen = signUp("135.792.468-28", "80010-000", "rafael.costa@example.com");
        verify(screen, customer(cpf).get("activationCode").getAsString());
        StandIn.confirm("Cadastro ativado");
        // The password log in after sign-up is what stores the login that biometric log in reuses.
        MainActivity main = logIn(StandIn.follow(screen, MainActivity.class), cpf, customer(cpf).get("temporaryPassword").getAsString());
        exitFromDrawer(main);

        EditText login = main.findViewById(R.id.login_edit_emailcpf);
        // After logging out, the login field shows the saved CPF with all but its first three
        // digits masked.
        assertEquals("135********", login.getText().toString());
        int from = StandIn.SERVER.received.size();
        StandIn.click(main.findViewById(R.id.login_btn_biometry_on_acessar));
        // Completes the pending biometric prompt as a successful match, which leads to the same
        // settle conditions as a password log in.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        settle(main, from);
        assertEquals(main.getString(R.string.welcome_menu) + " Rafael!", StartTest.greeting(main));
    }

    @Test
    public void recoveredTemporaryPasswordIsChangedForANewOne() {
        MainActivity main = StandIn.launch(MainActivity.class);
        StandIn.click(main.findViewById(R.id.login_lbl_esqueceu_senha));
        RecoverPasswordActivity recover = StandIn.follow(main, RecoverPasswordActivity.class);
        type(recover, R.id.login_edit_emailcpf, "carlos.nunes@example.com");
        StandIn.click(recover.findViewById(R.id.login_btn_acessar));
        // The success dialog shows the email masked to its first letter and its domain.
        StandIn.until(() -> StandIn.dialogShows(recover.getString(R.string.msg_recover_success) + " c*****@example.com"));
        String temporary = customer("39053344705").get("temporaryPassword").getAsString();

        // A log in with the temporary password opens the change of password.
        logIn(main, "390.533.447-05", temporary);
        // The temporary password does not reach home; it starts the change of password instead.
        ChangePasswordActivity change = StandIn.follow(main, ChangePasswordActivity.class);
        type(change, R.id.newPass_edit_emailcpf, "390.533.447-05");
        type(change, R.id.newPass_edit_senha_provisoria, temporary);
        type(change, R.id.newPass_edit_senha, "NovaSenha9");
        type(change, R.id.newPass_edit_confirmar_senha, "NovaSenha9");
        StandIn.click(change.findViewById(R.id.newPass_btn_salvarSenha));
        StandIn.confirm(change.getString(R.string.change_password_success));
        // The server stores the MD5 hex of the new password and drops the temporary one, as the
        // next assertion checks.
        assertEquals(new CryptoHelper().md5Hex("NovaSenha9"), customer("39053344705").get("passwordMd5").getAsString());
        assertFalse(customer("39053344705").has("temporaryPassword"));
        StandIn.follow(change, MainActivity.class);
    }

    @Test
    public void profileEditsAreStoredAndShownOnTheNextLoadThenItsExitLogsOut() throws IOException {
        MainActivity main = logIn(StandIn.launch(MainActivity.class), "98765432100", "AnaRocha24");
        ProfileFragment profile = openProfile(main);
        // The stored phone is shown formatted as (area)number-suffix.
        assertEquals("(31)96666-5555", text(profile, R.id.profile_edit_cellphone));
        ((EditText) profile.requireView().findViewById(R.id.profile_edit_cellphone)).setText("11912345678");
        // Turns email notices off and SMS notices on; both are checked on the record after saving.
        StandIn.click(profile.requireView().findViewById(R.id.profile_btn_no_email));
        StandIn.click(profile.requireView().findViewById(R.id.profile_btn_yes_sms));
        pickPhotoFromGallery(main, profile);
        StandIn.click(profile.requireView().findViewById(R.id.profile_btn_save_edit));
        StandIn.until(() -> StandIn.dialogShows(main.getString(R.string.update_success)));
        JsonObject ana = customer("98765432100");
        assertEquals("11912345678", ana.get("celular").getAsString());
        assertFalse(ana.get("receiveEmail").getAsBoolean());
        assertTrue(ana.get("receiveSms").getAsBoolean());
        // The photo from the gallery pick is stored as a non-empty string.
        assertFalse(ana.get("photo").getAsString().isEmpty());

        // Going home and opening the profile again reloads it from the server. Seeing the new
        // phone formatted proves it was stored, not just kept on screen.
        StartTest.select(main, R.id.menu_home);
        ProfileFragment again = openProfile(main);
        assertEquals("(11)91234-5678", text(again, R.id.profile_edit_cellphone));
        StandIn.click(again.requireView().findViewById(R.id.profile_btn_logout));
        // The token is read before the logout is confirmed, while the session still holds it.
        String token = new Auth(main).getToken();
        StandIn.confirm(main.getString(R.string.msg_logout));
        StandIn.until(() -> StartTest.shown(main) instanceof LoginFragment);
        assertFalse(new Auth(main).isLoggedIn());
        // A 401 for the old token shows the server revoked it, and not only the local session.
        assertEquals(401, post("/apps/app-do-segurado/v1/profile", "Bearer " + token, "{}"));
    }

    private static String text(ProfileFragment profile, int id) {
        return ((EditText) profile.requireView().findViewById(id)).getText().toString();
    }

    private static ProfileFragment openProfile(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        StandIn.click(nav.getHeaderView(0).findViewById(R.id.topmenu_btn_action));
        ProfileFragment profile = (ProfileFragment) StartTest.shown(main);
        // The email field fills only when the profile load has answered.
        StandIn.until(() -> !text(profile, R.id.profile_edit_email).isEmpty());
        return profile;
    }

    /** The photo button, "gallery", and a picture picked there. */
    private static void pickPhotoFromGallery(MainActivity main, ProfileFragment profile) {
        // Granting both permissions first keeps the photo button from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        StandIn.click(profile.requireView().findViewById(R.id.floating_btn));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first entry of the choice dialog is the gallery, which starts an ACTION_PICK
        // activity for a result.
        choice.getListView().performItemClick(null, 0, 0);
        StandIn.idle(100);
        // Builds a real 80×80 PNG that the shadow content resolver serves for the picked URI, so
        // the app can read an actual image.
        Bitmap picture = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF2E7D32);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answering the pick intent with RESULT_OK and the URI delivers the result to the app as
        // if the gallery had returned it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        StandIn.idle(100);
    }

    /** The HTTP status that the stand-in answers this call with. */
    private static int post(String path, String authorization, String body) throws IOException {
        // Calls the server directly, outside the app. Asking for the response code sends the
        // request, and the body is never read.
        HttpURLConnection call = (HttpURLConnection) new URL(StandIn.SERVER.address() + path).openConnection();
        call.setRequestMethod("POST");
        call.setRequestProperty("Authorization", authorization);
        call.setDoOutput(true);
        call.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return call.getResponseCode();
    }

    @Test
    public void drawerExitRevokesTheTokenAndShowsTheLoggedOutDrawer() throws IOException {
        MainActivity main = StartTest.loggedIn();
        String token = new Auth(main).getToken();
        exitFromDrawer(main);
        assertFalse(new Auth(main).isLoggedIn());
        assertEquals(main.getString(R.string.menu_welcome_message), StartTest.greeting(main));
        // The revoked token must be refused with 401 after the drawer exit.
        assertEquals(401, post("/apps/app-do-segurado/v1/profile", "Bearer " + token, "{}"));
    }

    // Error paths

    @Test
    public void refusedRefreshEndsTheSessionAndSendsTheUserToLogIn() throws IOException {
        MainActivity main = StartTest.loggedIn();
        // The insurer ends the session, as when it expires there.
        assertEquals(200, post("/oauth/revoke", "Basic", "token=" + new Auth(main).getToken()));
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Tapping the header's profile button makes a call with the revoked token, which leads to
        // the session-expired dialog.
        StandIn.click(nav.getHeaderView(0).findViewById(R.id.topmenu_btn_action));
        StandIn.confirm("Sua sessão expirou");
        assertFalse(new Auth(main).isLoggedIn());
        // The return to MainActivity is started from the application context, so it is read from
        // the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefusedAndTheAccountStaysInactive() {
        String cpf = "24681357928";
        SignUpActivity screen = signUp("246.813.579-28", "30130010", "luciana@example.com");
        String code = customer(cpf).get("activationCode").getAsString();
        // Always types a code that differs from the real one: 000000, or 000001 when the real code
        // is 000000.
        verify(screen, code.equals("000000") ? "000001" : "000000");
        StandIn.until(() -> StandIn.dialogShows("Código de ativação inválido."));
        // The same code is still on the record, so activation did not happen.
        assertEquals(code, customer(cpf).get("activationCode").getAsString());
    }

    @Test
    public void invalidCpfIsRefusedWhenTheFieldIsLeft() {
        // Built directly rather than reached through the start screen, because this check makes no
        // server call.
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        EditText cpf = screen.findViewById(R.id.signup_edit_cpfCnpj);
        cpf.requestFocus();
        cpf.setText("12345678901");
        // Moving focus away from the CPF field runs its validation. The invalid value is refused
        // and the field is cleared.
        screen.findViewById(R.id.signup_edit_email).requestFocus();
        StandIn.confirm(screen.getString(R.string.documentID_invalid));
        assertEquals("", cpf.getText().toString());
    }

    @Test
    public void differentNewPasswordsAreRefusedBeforeAnyCall() {
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.newPass_edit_emailcpf, "390.533.447-05");
        type(change, R.id.newPass_edit_senha_provisoria, "Prov12345");
        type(change, R.id.newPass_edit_senha, "NovaSenha9");
        type(change, R.id.newPass_edit_confirmar_senha, "NovaSenha8");
        // An unchanged request count shows the mismatch was caught before any request was sent.
        int calls = StandIn.SERVER.received.size();
        StandIn.click(change.findViewById(R.id.newPass_btn_salvarSenha));
        assertTrue(StandIn.dialogShows(change.getString(R.string.validate_passwords)));
        assertEquals(calls, StandIn.SERVER.received.size());
    }
}
