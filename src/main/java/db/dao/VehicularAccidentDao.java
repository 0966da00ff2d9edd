/*
 * Stores vehicular-accident entries with ids set in code to one past the current maximum, so later
 * entries normally carry higher ids. insertWithNewId skips an entry whose intent and message pair
 * is already stored. deleteByCurrentIntent cuts the table from the first empty-message entry for
 * an intent onward, and dropTable and deleteAll remove the whole table or all its rows. Errors are
 * printed and swallowed.
 */
package db.dao;

import android.content.Context;

import app.db.orm.BaseOrmDao;

import com.torrovio.segurado.core.db.entities.VehicularAccident;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class VehicularAccidentDao extends BaseOrmDao<VehicularAccident> {

    public VehicularAccidentDao(Context oContext) {
        super(oContext, VehicularAccident.class);
    }

    /**
     * Returns the first row for the intent with an empty message, or null when there is no match
     * or the query fails.
     */
    private VehicularAccident findByCurrentIntent(String sCurrentIntent) {
        List<VehicularAccident> lAccidents = new ArrayList<>();
        try {
            QueryBuilder<VehicularAccident, Integer> oQueryBuilder = dao.queryBuilder();
            oQueryBuilder.where().eq("currentIntent", sCurrentIntent).and().eq("message", "");
            lAccidents = dao.query(oQueryBuilder.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (lAccidents.size() > 0 ? lAccidents.get(0) : null);
    }

    /**
     * Requires an exact match on both columns. Returns null when nothing matches or the query
     * fails.
     */
    private VehicularAccident findByIntentAndMessage(String sCurrentIntent, String message) {
        List<VehicularAccident> lAccidents = new ArrayList<>();
        try {
            QueryBuilder<VehicularAccident, Integer> oQueryBuilder = dao.queryBuilder();
            oQueryBuilder.where().eq("currentIntent", sCurrentIntent).and().eq("message", message);
            lAccidents = dao.query(oQueryBuilder.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (lAccidents.size() > 0 ? lAccidents.get(0) : null);
    }

    public void deleteByCurrentIntent(String currentIntent) {
        // deletes the matching entry and all later ones; without a match nothing below the fallback id goes
        VehicularAccident entity = findByCurrentIntent(currentIntent);
        // If the match has id 12, rows with ids 12, 13 and so on are removed. This goes through a
        // DeleteBuilder with ge instead of raw SQL.
        int idFrom = (entity != null ? entity.getId() : 1000000);
        try {
            DeleteBuilder<VehicularAccident, Integer> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().ge("id", idFrom);
            dao.delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<VehicularAccident> findAllAccidents() {
        try {
            // Returns the list from dao.queryForAll() itself, not a copy; null when the read fails.
            return (ArrayList<VehicularAccident>) dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void insertWithNewId(VehicularAccident oEntity) {
        if (oEntity != null) {
            try {
                // Creating the table first lets the max(id) query run on a database that has no
                // table yet.
                TableUtils.createTableIfNotExists(getConnectionSource(), VehicularAccident.class);
                // next id is the highest stored id plus one; on failure the entity gets id 1
                oEntity.setId((int)dao.queryRawValue("SELECT max(id) FROM " + VehicularAccident.class.getSimpleName()) +1);

                // skips entries whose intent and message are already stored
                if(findByIntentAndMessage(oEntity.getCurrentIntent(), oEntity.getMessage()) == null){
                    create(oEntity);
                }

            } catch (SQLException e) {
                e.printStackTrace();
                // This fallback path creates the entry without the duplicate check.
                oEntity.setId(1);
                create(oEntity);
            }
        }
    }

    /**
     * Drops the table and ignores drop errors. The table is not recreated here, but a later
     * insertWithNewId recreates it through createTableIfNotExists.
     */
    public void dropTable() {
        try {
            TableUtils.dropTable(getConnectionSource(), VehicularAccident.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the result of findAllAccidents straight to delete. Any exception, including one
     * caused by a null list, is printed.
     */
    public void deleteAll() {
        try {
            dao.delete(findAllAccidents());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
