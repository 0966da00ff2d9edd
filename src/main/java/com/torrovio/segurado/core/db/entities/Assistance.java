/*
 * ORMLite maps this class to the "assistance" table with the columns id, message and
 * currentIntent; id is a primary key that the caller assigns, not a generated one.
 */
package com.torrovio.segurado.core.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "assistance")
public class Assistance {

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String message;

    @DatabaseField
    private String currentIntent;

    public Assistance() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
