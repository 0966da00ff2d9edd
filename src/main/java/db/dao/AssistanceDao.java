package db.dao;

import android.content.Context;

import app.db.orm.BaseOrmDao;

import com.torrovio.segurado.core.db.entities.Assistance;
import com.j256.ormlite.stmt.QueryBuilder;

import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AssistanceDao extends BaseOrmDao<Assistance> {
    public AssistanceDao(Context oContext) {
        super(oContext, Assistance.class);
    }

    /**
     * Returns the first row with this currentIntent and an empty message; null when nothing
     * matches or the query fails.
     */
    private Assistance findByCurrentIntent(String sCurrentIntent) {

        List<Assistance> lAssistances = new ArrayList<>();
        try {
            QueryBuilder<Assistance, Integer> oQueryBuilder = dao.queryBuilder();
            oQueryBuilder.where().eq(
                    "currentIntent", sCurrentIntent
            ).and().eq("message", "");
            lAssistances = dao.query(oQueryBuilder.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (lAssistances.size() > 0 ? lAssistances.get(0) : null);
    }

    /**
     * A null entity is ignored.
     */
    public void insertWithNewId(Assistance oEntity) {
        if (oEntity != null) {
            try {

                TableUtils.createTableIfNotExists(getConnectionSource(), Assistance.class);
                // next id is the highest stored id plus one; on failure the entity gets id 1
                oEntity.setId((int) dao.queryRawValue("SELECT max(id) FROM " + Assistance.class.getSimpleName())+1);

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
        try {
            dao.delete(findAllAssistances());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteFromCurrentIntent(String currentIntent) {

        // deletes the matching entry and all later ones; without a match nothing below the fallback id goes
        Assistance entity = findByCurrentIntent(currentIntent);
        // idFrom is an int, so the concatenated SQL holds only digits.
        int idFrom = (entity != null ? entity.getId() : 1000000);

        try {
            dao.queryRawValue("DELETE FROM assistance WHERE id >=" + idFrom);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new list copied from dao.queryForAll(), or null when the read fails; callers such as
     * clearTable must allow for null.
     */
    public ArrayList<Assistance> findAllAssistances() {
        try {
            return new ArrayList<>(dao.queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

}
