/*
 * ORMLite row for the "homeinspection" table, with a caller-assigned id, message, an int type,
 * inputUser, currentIntent and nextIntent, each read and written through plain getters and
 * setters.
 */
package com.torrovio.segurado.core.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "homeinspection")
public class HomeInspection {

    /**
     * id = true makes this the primary key without generation, so setId must be called before
     * create, and a second row with the same id cannot be created.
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
     * ORMLite needs this no-argument constructor to build the rows it reads from the table.
     */
    public HomeInspection() {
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

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInputUser() {
        return inputUser;
    }

    public void setInputUser(String inputUser) {
        this.inputUser = inputUser;
    }

    public String getCurrentIntent() {
        return currentIntent;
    }

    public void setCurrentIntent(String currentIntent) {
        this.currentIntent = currentIntent;
    }

    public String getNextIntent() {
        return nextIntent;
    }

    public void setNextIntent(String nextIntent) {
        this.nextIntent = nextIntent;
    }
}
