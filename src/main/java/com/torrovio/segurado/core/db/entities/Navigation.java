/*
 * ORMLite row of the "navigation" table whose only column is an id generated by the database.
 */
package com.torrovio.segurado.core.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "navigation")
public class Navigation {

    @DatabaseField(generatedId = true)
    private int id;

    public Navigation() {
    }
}
