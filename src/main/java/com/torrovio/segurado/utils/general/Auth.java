/*
 * Stores the cpfCnpj, password, token, push token, user name and photo values encrypted in the
 * app's private SharedPreferences and keeps them as cached fields. The constructors read the
 * stored values once through loadFields. The with methods only write to storage and return this
 * for chaining, so a new Auth must be built before the getters show what they wrote. The plain
 * setters change only the in-memory copy, and logout wipes the whole preferences file and the
 * database tables.
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import db.helper.SeguradoDbHelper;

public class Auth {

    private Context context;
    private SharedPreferences preferences;
    private CryptoHelper cipher;

    private String cpfCnpj;
    private String password;
    private String token;
    private String pushToken;
    private String userName;
    private String userPhoto;
    private Bitmap userPhotoBitmap;

    public Auth(Context context) {
        this.context = context;

        // This is the same package-named file that AssistanceAuth uses, so both classes read and
        // clear one shared store.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        cipher = new CryptoHelper();

        loadFields();
    }

    /**
     * Null means the key was never written; a present value is decrypted.
     */
    private String readValue(String key) {
        if (preferences.contains(key)) {
            return cipher.decrypt(preferences.getString(key, ""));
        }

        return null;
    }

    private void loadFields() {
        cpfCnpj = readValue(types.cpfCnpj.name());
        token = readValue(types.token.name());
        pushToken = readValue(types.pushToken.name());
        userName = readValue(types.userName.name());
        password = readValue(types.password.name());
        userPhoto = readValue(types.userPhoto.name());
    }

    /**
     * Null or empty input is skipped, so this can neither store an empty value nor erase an old
     * one. The cached field is not refreshed.
     */
    private void saveValue(String key, String value) {
        if (value != null && !value.isEmpty()) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, cipher.encrypt(value));

            editor.apply();
        }
    }

    /**
     * String.valueOf on a null Integer gives the text "null", which is non-empty and so is stored.
     */
    public void setNotification(Integer value){
        saveValue(types.notification.name(), String.valueOf(value));
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    /**
     * Reads storage directly rather than a cached field, so it reflects setNotification without a
     * new instance. Returns null if the value was never set.
     */
    public String getNotification(){
        if(preferences.contains(types.notification.name())){
            return cipher.decrypt(preferences.getString(types.notification.name(), "0"));
        }else{
            return null;
        }
    }

    public String getPassword() {
        return password;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public Bitmap getUserPhotoBitmap() {
        return userPhotoBitmap;
    }


    /**
     * Checks only that both keys exist, not their decrypted contents. A saveValue call with empty
     * input never creates a key.
     */
    public boolean isLoggedIn() {

        return preferences.contains(types.userName.name()) && preferences.contains(types.token.name());
    }

    /**
     * Clears every key in the package-named preferences, including the keys AssistanceAuth keeps,
     * then empties the database tables through SeguradoDbHelper.
     */
    public void logout() {
        preferences.edit().clear().apply();
        new SeguradoDbHelper(context).clearTables();
    }


    public Auth withToken(String token) {
        saveValue(types.token.name(), token);
        return this;
    }

    /**
     * Each argument is saved on its own, so null or empty ones leave their earlier stored values
     * in place while the others are overwritten.
     */
    public Auth withUserData(String cpfCnpj, String token, String pushToken, String userName, String userPhoto) {
        saveValue(types.cpfCnpj.name(), cpfCnpj);
        saveValue(types.token.name(), token);
        saveValue(types.pushToken.name(), pushToken);
        saveValue(types.userName.name(), userName);
        saveValue(types.userPhoto.name(), userPhoto);

        return this;
    }

    public Auth withUserDataAndPassword(String cpfCnpj, String token, String pushToken, String userName, String userPhoto, String password) {
        saveValue(types.cpfCnpj.name(), cpfCnpj);
        saveValue(types.token.name(), token);
        saveValue(types.pushToken.name(), pushToken);
        saveValue(types.userName.name(), userName);
        saveValue(types.userPhoto.name(), userPhoto);
        saveValue(types.password.name(), password);

        return this;
    }


    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }


    private enum types {
        cpfCnpj,
        password,
        token,
        pushToken,
        userName,
        userPhoto,
        notification,
        userPhotoBitmap
    }

    /**
     * This is the only constructor that fills userPhotoBitmap, by decoding the stored photo text
     * through BitmapUtils.fromBase64; the other constructor leaves it null. The test flag appears
     * only in the log message.
     */
    public Auth(Context context, boolean test) {
        this.context = context;

        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        cipher = new CryptoHelper();

        loadFields();
        if (readValue(types.userPhoto.name()) != null) {
            userPhotoBitmap = BitmapUtils.fromBase64(readValue(types.userPhoto.name()));
        }
        Log.e("base64", "auth generated" + test);
    }
}
