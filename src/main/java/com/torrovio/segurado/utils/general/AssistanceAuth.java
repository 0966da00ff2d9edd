/*
 * Keeps a set of event, item, phone, vehicle and address fields in memory and in the app's private
 * SharedPreferences. Each text value goes through CryptoHelper when it is written and when it is
 * read. The constructor loads the stored text fields and the questions set once. savePreference
 * writes one encrypted value and then reloads all fields, and saveQuestion adds to a stored string
 * set and then reloads it. The setters change only the in-memory copy, so a set value survives a
 * reload only if it was also saved.
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;
import android.content.SharedPreferences;

import db.helper.SeguradoDbHelper;

import java.util.HashSet;
import java.util.Set;

public class AssistanceAuth {

    private Context context;
    private SharedPreferences preferences;
    private CryptoHelper cipher;

    private String idEvent;
    private String driverName;
    private String idItemTree;
    private String idItemCovered;
    private String idItemWallet;
    private String itemId;
    private String phoneDd;
    private String fullPhone;
    private String phoneNumber;
    private String vehicleModel;
    private String eventDescription;
    private String addressNumber;
    private String zipCode;
    private String number;
    /**
     * loadQuestions replaces this with the set SharedPreferences returns, so the initializer only
     * matters until the constructor finishes.
     */
    private Set<String> questions = new HashSet<>();

    public AssistanceAuth(Context context) {
        this.context = context;

        // The file is named after the package, the same file Auth opens, so Auth.logout, which
        // clears that whole file, also erases everything stored here.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        cipher = new CryptoHelper();

        loadFields();
        loadQuestions();
    }

    /**
     * The returned set belongs to SharedPreferences and must not be changed in place, so
     * saveQuestion edits a copy and then calls this to pick up the stored result.
     */
    private void loadQuestions() {
        questions = preferences.getStringSet(types.questions.name(), new HashSet<String>());
    }


    /**
     * Returns null when the key was never written, which is how an unset field stays null after
     * loadFields. A present value is decrypted by CryptoHelper.
     */
    private synchronized String readValue(String key) {
        if (preferences.contains(key)) {
            return cipher.decrypt(preferences.getString(key, ""));
        }

        return null;
    }

    /**
     * Overwrites each listed field with its stored value or null, so any value given to a setter
     * but never saved is lost here. number is not read, so a value from setNumber survives
     * reloads.
     */
    private synchronized void loadFields() {
        idEvent = readValue(types.idEvent.name());
        driverName = readValue(types.driverName.name());
        idItemTree = readValue(types.idItemTree.name());
        idItemCovered = readValue(types.idItemCovered.name());
        idItemWallet = readValue(types.idItemWallet.name());
        itemId = readValue(types.itemId.name());
        phoneDd = readValue(types.phoneDd.name());
        phoneNumber = readValue(types.phoneNumber.name());
        vehicleModel = readValue(types.vehicleModel.name());
        fullPhone = readValue(types.fullPhone.name());
        eventDescription = readValue(types.eventDescription.name());
        zipCode = readValue(types.zipCode.name());
        addressNumber = readValue(types.addressNumber.name());
    }


    /**
     * Like the other setters, this changes only the in-memory field. To keep it, call
     * savePreference with types.idEvent.name(); otherwise the next savePreference reload resets it
     * to the stored value.
     */
    public void setIdEvent(String idEvent) {
        this.idEvent = idEvent;
    }

    public void setIdItemCovered(String idItemCovered) {
        this.idItemCovered = idItemCovered;
    }

    public void setIdItemTree(String idItemTree) {
        this.idItemTree = idItemTree;
    }

    public void setIdItemWallet(String idItemWallet) {
        this.idItemWallet = idItemWallet;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPhoneDd(String phoneDd) {
        this.phoneDd = phoneDd;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Each key is removed with its own editor and apply, which writes asynchronously. The
     * questions and number keys are not removed. The in-memory fields keep their current values
     * until a new instance loads them.
     */
    public synchronized void clear() {
        preferences.edit().remove(types.idEvent.name()).apply();
        preferences.edit().remove(types.driverName.name()).apply();
        preferences.edit().remove(types.idItemTree.name()).apply();
        preferences.edit().remove(types.idItemCovered.name()).apply();
        preferences.edit().remove(types.idItemWallet.name()).apply();
        preferences.edit().remove(types.itemId.name()).apply();
        preferences.edit().remove(types.phoneDd.name()).apply();
        preferences.edit().remove(types.phoneNumber.name()).apply();
        preferences.edit().remove(types.vehicleModel.name()).apply();
        preferences.edit().remove(types.eventDescription.name()).apply();
        preferences.edit().remove(types.fullPhone.name()).apply();
        preferences.edit().remove(types.addressNumber.name()).apply();
        preferences.edit().remove(types.zipCode.name()).apply();
        preferences.edit().remove(types.address.name()).apply();
        new SeguradoDbHelper(context).ensureConnection();
    }

    public String getNumber() {
        return number;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public String getFullPhone() {
        return fullPhone;
    }

    public String getIdEvent() {
        return idEvent;
    }

    public String getIdItemCovered() {
        return idItemCovered;
    }

    public String getIdItemTree() {
        return idItemTree;
    }

    public String getIdItemWallet() {
        return idItemWallet;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPhoneDd() {
        return phoneDd;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * This is the set taken from SharedPreferences by loadQuestions; callers should treat it as
     * read-only.
     */
    public Set<String> getQuestions() {
        return questions;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * A null or empty value writes nothing and leaves any earlier stored value in place, but the
     * reload still runs. Example: setZipCode("X") followed by
     * savePreference(types.driverName.name(), "abc") leaves getZipCode returning the stored zip
     * code, or null.
     */
    public synchronized void savePreference(String key, String value) {
        if (value != null && !value.isEmpty()) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, cipher.encrypt(value));

            editor.apply();
        }

        loadFields();
    }

    /**
     * The existing set is read from the questions key and the grown set is written under key, so
     * passing types.questions.name() appends to the set that loadQuestions reads. Values are added
     * as given, without CryptoHelper, and a value already present is not added twice. The copy is
     * needed because the set SharedPreferences returns must not be modified.
     */
    public synchronized void saveQuestion(String key, String value) {
        Set<String> questions;
        questions = new HashSet<>(preferences.getStringSet(types.questions.name(), new HashSet<String>()));

        if (value != null && !value.isEmpty()) {
            questions.add(value);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putStringSet(key, questions);

            editor.apply();
        }

        loadQuestions();
    }

    /**
     * number is never written to or read from storage, so it lives only as long as this instance.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public void setAddressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setFullPhone(String fullPhone) {
        this.fullPhone = fullPhone;
    }


    /**
     * Constant names double as preference keys through name(), so renaming a constant orphans
     * values stored under the old name. In this class, address is used only by clear.
     */
    public enum types {
        idEvent,
        driverName,
        idItemTree,
        idItemCovered,
        idItemWallet,
        itemId,
        phoneDd,
        phoneNumber,
        fullPhone,
        vehicleModel,
        eventDescription,
        addressNumber,
        zipCode,
        questions,
        number,
        address
    }
}
