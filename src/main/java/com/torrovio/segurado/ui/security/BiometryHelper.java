/*
 * Stores credentials in encrypted form and reads them back only after a biometric prompt. The
 * user's opt-in status and the ciphertext live together in one private SharedPreferences file. An
 * instance comes from create, which binds the activity and its main-thread executor.
 * storeCredentials and authenticateStored build a BiometricPrompt whose callback does the cipher
 * work, and promptIfAvailable then shows the prompt, asks the opt-in question first, or goes
 * straight to the caller's callback. The static helpers read and write the status and ciphertext
 * directly, and any status other than active also removes the ciphertext.
 */
package com.torrovio.segurado.ui.security;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.torrovio.segurado.R;
import com.torrovio.segurado.app.utils.PilotConfig;
import com.torrovio.segurado.app.utils.PilotEnum;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class BiometryHelper
{

    private static final String PREFERENCES_NAME = "PREFERENCE_SECURITY";
    /**
     * Holds the Base64 ciphertext produced by CredentialCipher.encryptValues.
     */
    private static final String ENCRYPT_VALUE_KEY = "SHARED_PREFERENCES_ENCRYPT_VALUE";
    /**
     * Holds the opt-in status string; when it is unset it reads as first-access, which makes
     * promptIfAvailable show the opt-in dialog.
     */
    private static final String OPTION_ACTIVE_KEY = "SHARED_PREFERENCES_OPTION_ACTIVE";
    private static final String BIOMETRY_QUESTION_MESSAGE = "Deseja Habilitar Autenticação por Biometria?";
    private static final String BIOMETRIC_TITLE = "Biometric Login";
    private static final String BIOMETRIC_SUBTITLE = "Login using your biometric credential";
    private static final String YES_LABEL = "Sim";
    private static final String NO_LABEL = "Não";

    /**
     * Set once by create; prompts, dialogs and preferences all use this activity.
     */
    private AppCompatActivity activity;
    /**
     * Main-thread executor, so prompt callbacks run on the UI thread; it stays null if create
     * received a null activity.
     */
    private Executor executor;

    /**
     * Private so that instances come only from create, which guarantees the activity-then-executor
     * setup order.
     */
    private BiometryHelper(){ }

    /**
     * Needs both activity and executor to be set, so it only works on an instance built by create.
     */
    private BiometricPrompt createPrompt(BiometricPrompt.AuthenticationCallback processSuccess){
        return new BiometricPrompt(activity, executor, processSuccess);
    }

    /**
     * apply() commits asynchronously, so a read on the same instance sees the change at once while
     * the disk write finishes later.
     */
    private static void clearEncryptedValue(AppCompatActivity activity){
        SharedPreferences.Editor editor = getPreferences(activity).edit();
        editor.remove(ENCRYPT_VALUE_KEY);
        editor.apply();
    }

    private static String getEncryptedValue(AppCompatActivity activity){
        SharedPreferences preferences = getPreferences(activity);
        return preferences.getString(ENCRYPT_VALUE_KEY, null);
    }

    public static String getBiometryStatus(AppCompatActivity activity){
        // A device that has never answered the opt-in question gets first-access.
        return getPreferences(activity).getString(OPTION_ACTIVE_KEY, BiometryEnum.FIRST_ACCESS.status);
    }

    /**
     * Returns the first string packed by encryptValues; if decryption throws or a
     * NullPointerException occurs, it logs the error and returns an empty string instead.
     */
    public static String getDecryptedValue(AppCompatActivity activity) {
        String encryptedValue = getEncryptedValue(activity);
        try{
            return CredentialCipher.decryptList(encryptedValue).get(0);
        }catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | BadPaddingException |
                IllegalBlockSizeException | NullPointerException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Every helper uses this one private file, so status and ciphertext are always read from the
     * same place.
     */
    private static SharedPreferences getPreferences(AppCompatActivity activity){
        return activity.
                getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The null check leaves executor null instead of throwing; createPrompt needs a non-null
     * executor.
     */
    private void initExecutor(){
        if(this.activity != null){
            this.executor = ContextCompat.getMainExecutor(this.activity);
        }
    }

    /**
     * setActivity must run before initExecutor, because the executor is taken from the activity.
     */
    public static BiometryHelper create(AppCompatActivity activity){
        BiometryHelper biometryHelper = new BiometryHelper();
        biometryHelper.setActivity(activity);
        biometryHelper.initExecutor();
        return biometryHelper;
    }

    /***
     * AQUI OCORREU O CLIQUE DO USUARIO QUE QUER HABILITAR FUTURAMENTE A LEITURA BIOMETRICA
     */
    private void onEnableConfirmed(BiometricPrompt prompt, DialogInterface dialog, int id){
        // The status is not changed here; only the storeCredentials success callback marks it
        // active, so cancelling the prompt keeps first-access and the question appears again next
        // time.
        this.showPrompt(prompt);
    }

    /***
     * AQUI FOI SELECIONADO QUE DESEJA DESABILITAR A BIOMETRIA
     */
    private void onEnableDeclined(BiometryCallback processSuccess, DialogInterface dialog, int id){
        // Saving non-active also removes any stored ciphertext, and later calls skip both the
        // dialog and the prompt and go straight to onFailure.
        saveBiometryStatus(this.activity, BiometryEnum.NON_ACTIVE.status);
        processSuccess.onFailure();
    }

    private void promptIfAvailable(BiometryCallback processSuccess, BiometricPrompt prompt){
        boolean canAuthenticate;

        // Only strong-class biometrics count as available, matching canAuthenticate below.
        switch (BiometricManager.from(this.activity).canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG))
        {
            case BiometricManager.BIOMETRIC_SUCCESS:
                canAuthenticate =  true;
                break;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                canAuthenticate =  false;
                break;
            default:
                // Any status code not listed returns without calling processSuccess at all, so the
                // caller gets no result.
                return;
        }

        // sem biometria utilizavel o fluxo segue sem ela
        if(!canAuthenticate){
            // The caller receives onSuccess with no prompt and no ciphertext saved.
            processSuccess.onSuccess("");
        }else{
            // Status decides the path: first-access shows the yes/no dialog, active shows the
            // prompt at once, and non-active or any other stored string reports onFailure.
            if(getBiometryStatus(this.activity).equals(BiometryEnum.FIRST_ACCESS.status)){
                // Both buttons route through helper methods; a yes only opens the prompt, while
                // the outcome still comes from the prompt's own callback.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.biometryConfirm);
                builder.setMessage(BIOMETRY_QUESTION_MESSAGE)
                        .setPositiveButton(YES_LABEL, (dialog, id) -> this.onEnableConfirmed(prompt, dialog, id))
                        .setNegativeButton(NO_LABEL, (dialog, id) -> this.onEnableDeclined(processSuccess, dialog, id));

                AlertDialog dialog = builder.create();
                dialog.show();
            }else if(getBiometryStatus(this.activity).equals(BiometryEnum.ACTIVE.status)){
                this.showPrompt(prompt);

            }else{
                processSuccess.onFailure();
            }
        }
    }

    /**
     * Overwrites any earlier ciphertext; only one credential set is kept.
     */
    private static void saveEncryptedValue(AppCompatActivity activity, String value){
        SharedPreferences.Editor editor = getPreferences(activity).edit();
        editor.putString(ENCRYPT_VALUE_KEY, value);
        editor.apply();
    }

    public static void saveBiometryStatus(AppCompatActivity activity, String value){
        SharedPreferences.Editor editor = getPreferences(activity).edit();
        editor.putString(OPTION_ACTIVE_KEY, value);
        editor.apply();

        // Keeps the rule that ciphertext exists only alongside an active status, e.g. saving
        // non-active or first-access wipes it.
        if(!value.equals(BiometryEnum.ACTIVE.status)){
            clearEncryptedValue(activity);
        }
    }

    private void setActivity(AppCompatActivity activity){
        this.activity = activity;
    }

    /**
     * True only for BIOMETRIC_SUCCESS; every error or unknown code counts as false.
     */
    public static boolean canAuthenticate(AppCompatActivity activity) {
        return BiometricManager.from(activity).canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }

    private void showPrompt(BiometricPrompt prompt){
        BiometricPrompt.PromptInfo promptInfo;
        // Before Android R the builder takes setDeviceCredentialAllowed; from R onward the same
        // biometric-or-device-credential choice is set through allowed authenticators.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(BIOMETRIC_TITLE)
                    .setSubtitle(BIOMETRIC_SUBTITLE)
                    .setDeviceCredentialAllowed(true)
                    .build();

        } else {
            promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(BIOMETRIC_TITLE)
                    .setSubtitle(BIOMETRIC_SUBTITLE)
                    .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG |
                            BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                    .build();
        }

        // The result reaches the AuthenticationCallback that was passed to createPrompt, on the
        // main executor.
        prompt.authenticate(promptInfo);
    }

    public void tryAuthenticate(BiometryCallback processSuccess){
        String encryptedValue = getEncryptedValue(this.activity);
        // A prompt appears only when ciphertext exists and the status is active; otherwise
        // onFailure is called immediately.
        if(encryptedValue == null || encryptedValue.isEmpty() || !getBiometryStatus(this.activity).equals(BiometryEnum.ACTIVE.status)){
            processSuccess.onFailure();
        }else{
            authenticateStored(processSuccess, encryptedValue);
        }
    }

    public void authenticateStored(BiometryCallback processSuccess, String encryptedValue){
        // An error, including a user cancel, reports onFailure; on success the stored ciphertext
        // is decrypted and its list is passed to onListReceived.
        BiometricPrompt prompt = this.createPrompt(new BiometricPrompt.AuthenticationCallback(){
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                processSuccess.onFailure();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                try {
                    processSuccess.onListReceived(CredentialCipher.decryptList(encryptedValue));
                } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            }
        });
        // The prompt goes through promptIfAvailable, so a first-access status shows the opt-in
        // dialog here too.
        promptIfAvailable(processSuccess, prompt);
    }

    public void storeCredentials(BiometryCallback processSuccess, String... values){
        // Encrypts and saves at once, with no prompt, when the BIOMETRY pilot is disabled or
        // ciphertext is already stored. For example, after a first opt-in, later logins just
        // re-encrypt and overwrite the values. Otherwise the prompt must succeed before anything
        // is saved.
        if(!PilotConfig.PilotLoader.isEnabled(PilotEnum.BIOMETRY) ||
                (getEncryptedValue(this.activity) != null && !getEncryptedValue(this.activity).isEmpty())){
            try {
                String encriptedValues = CredentialCipher.encryptValues(values);
                saveEncryptedValue(this.activity, encriptedValues);
                processSuccess.onSuccess(encriptedValues);
            } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | BadPaddingException |
                     IllegalBlockSizeException e) {
                // Removes the ciphertext so that no stale value stays after a failed encryption;
                // processSuccess gets no call.
                clearEncryptedValue(this.activity);
            }
        }else{
            promptIfAvailable(processSuccess, createPrompt(new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    processSuccess.onFailure();
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                }

                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    try {
                        // Active is saved before encrypting, so if encryption then throws, the
                        // status stays active with no ciphertext, and tryAuthenticate reports
                        // onFailure until values are stored again.
                        saveBiometryStatus(activity, BiometryEnum.ACTIVE.status);
                        String encriptedValues = CredentialCipher.encryptValues(values);
                        saveEncryptedValue(activity, encriptedValues);
                        processSuccess.onSuccess(encriptedValues);
                    } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | BadPaddingException |
                             IllegalBlockSizeException e) {
                        clearEncryptedValue(activity);
                    }
                }
            }));
        }
    }
}
