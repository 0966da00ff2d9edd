/*
 * Stores home-inspection entries with ids set in code to one past the current maximum, so later
 * entries normally carry higher ids. deleteFromCurrentIntent depends on that order: it removes the
 * first empty-message entry for an intent together with every entry stored after it. Failures are
 * printed and swallowed rather than thrown.
 */
package db.dao;

import android.content.Context;

import app.db.orm.BaseOrmDao;

import com.torrovio.segurado.core.db.entities.HomeInspection;
import com.j256.ormlite.stmt.QueryBuilder;

import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class HomeInspectionDao extends BaseOrmDao<HomeInspection> {

    public HomeInspectionDao(Context oContext) {
        super(oContext, HomeInspection.class);
    }

    /**
     * Returns the first row whose currentIntent matches and whose message is empty. Returns null
     * when nothing matches or the query fails.
     */
    private HomeInspection findByCurrentIntent(String sCurrentIntent) {
        List<HomeInspection> lHomeInspections = new ArrayList<>();
        try {
            QueryBuilder<HomeInspection, Integer> oQueryBuilder = dao.queryBuilder();
            oQueryBuilder.where().eq("currentIntent", sCurrentIntent).and().eq("message", "");
            lHomeInspections = dao.query(oQueryBuilder.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (lHomeInspections.size() > 0 ? lHomeInspections.get(0) : null);
    }

    public void insertWithNewId(HomeInspection oEntity) {
        if (oEntity != null) {
            try {
                // Creating the table first lets the max(id) query run even on a database that has
                // no table yet.
                TableUtils.createTableIfNotExists(getConnectionSource(), HomeInspection.class);
                // next id is the highest stored id plus one; on failure the entity gets id 1
                oEntity.setId((int)dao.queryRawValue("SELECT max(id) FROM " + HomeInspection.class.getSimpleName())+1);
                create(oEntity);
            } catch (SQLException e) {
                e.printStackTrace();
                oEntity.setId(1);
                create(oEntity);
            }
        }
    }

    @Override
    public void clearTable() {
        // Every stored row is passed to dao.delete; the list is null when the read fails.
        try {
            dao.delete(findAllHomeInspections());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteFromCurrentIntent(String currentIntent) {

        // deletes the matching entry and all later ones; without a match nothing below the fallback id goes
        HomeInspection entity = findByCurrentIntent(currentIntent);
        // If the matching entry has id 7, the rows with ids 7, 8, 9 and so on are removed.
        int idFrom = (entity != null ? entity.getId() : 1000000);

        try {
            // The raw statement is sent through queryRawValue, and its result is ignored.
            dao.queryRawValue("DELETE FROM homeinspection WHERE id >=" + idFrom);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new list holding every row, or null when the read fails.
     */
    public ArrayList<HomeInspection> findAllHomeInspections() {
        try {
            return new ArrayList<>(dao.queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
