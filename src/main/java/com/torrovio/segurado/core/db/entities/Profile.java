/*
 * Maps one row of the "profile" table through ORMLite. setValues fills every column in one call:
 * it encrypts the five strings with one CryptoHelper, stores the two flags as given and returns
 * this for chaining. The getters return the stored text unchanged, and the single setters store
 * their argument unchanged, with no encryption step.
 */
package com.torrovio.segurado.core.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.torrovio.segurado.utils.general.CryptoHelper;

/**
 * Text columns hold CryptoHelper-encrypted values; readers decrypt them.
 */
@DatabaseTable(tableName = "profile")
public class Profile {

    /**
     * Assigned by the database on create, and setValues leaves it alone, so filling a loaded row
     * keeps its id.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String insuredId;

    @DatabaseField
    private String name;

    @DatabaseField
    private String email;

    @DatabaseField
    private String phone;

    @DatabaseField
    private String cellphone;

    @DatabaseField
    private boolean receiverSMS;

    @DatabaseField
    private boolean receiverEmails;

    public Profile() {
    }

    public Profile setValues(String insuredId, String name, String email, String phone, String cellphone,
                             boolean receiverSMS, boolean receiverEmails) {
        CryptoHelper crypto = new CryptoHelper();
        this.insuredId = crypto.encrypt(insuredId);
        this.name = crypto.encrypt(name);
        this.email = crypto.encrypt(email);
        this.phone = crypto.encrypt(phone);
        this.cellphone = crypto.encrypt(cellphone);
        // The two flags stay plain booleans; only the text columns are encrypted.
        this.receiverSMS = receiverSMS;
        this.receiverEmails = receiverEmails;
        return this;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the argument as is, so keeping the column encrypted is up to the caller.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public boolean isReceiverSMS() {
        return receiverSMS;
    }

    public void setReceiverSMS(boolean receiverSMS) {
        this.receiverSMS = receiverSMS;
    }

    public boolean isReceiverEmails() {
        return receiverEmails;
    }

    public void setReceiverEmails(boolean receiverEmails) {
        this.receiverEmails = receiverEmails;
    }
}
