/*
 * ORMLite row of the "vehicularaccident" table, with the same columns as HomeInspection: a
 * caller-assigned id, message, an int type, inputUser, currentIntent and nextIntent. Every setter
 * except setId returns this, so a row can be filled in one chain, for example new
 * VehicularAccident().setMessage(m).setType(t).setNextIntent(n).
 */
package com.torrovio.segurado.core.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "vehicularaccident")
public class VehicularAccident {

    /**
     * Not generated, so set it with setId before create; otherwise every new row gets id 0 and the
     * second create collides.
     */
    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String message;

    @DatabaseField
    private int type;

    @DatabaseField
    private String inputUser;

    @DatabaseField
    private String currentIntent;

    @DatabaseField
    private String nextIntent;

    /**
     * No-argument constructor that ORMLite uses when it reads rows back.
     */
    public VehicularAccident() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public VehicularAccident setMessage(String message) {
        this.message = message;
        return this;
    }

    public int getType() {
        return type;
    }

    public String getInputUser() {
        return inputUser;
    }

    public String getNextIntent() {
        return nextIntent;
    }

    public VehicularAccident setType(int type) {
        this.type = type;
        return this;
    }

    public VehicularAccident setInputUser(String inputUser) {
        this.inputUser = inputUser;
        return this;
    }

    public String getCurrentIntent() {
        return currentIntent;
    }

    public VehicularAccident setCurrentIntent(String currentIntent) {
        this.currentIntent = currentIntent;
        return this;
    }

    public VehicularAccident setNextIntent(String nextIntent) {
        this.nextIntent = nextIntent;
        return this;
    }
}
