/*
 * ORMLite row of the "loginautocomplete" table that holds one login string; login has no unique
 * constraint, so the same value may be stored twice.
 */
package com.torrovio.segurado.core.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "loginautocomplete")
public class LoginAutocomplete {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String login;

    public LoginAutocomplete() {
    }

    public String getLogin() {
        return login;
    }

    public LoginAutocomplete setLogin(String login) {
        this.login = login;
        return this;
    }
}
