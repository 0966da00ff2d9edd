/*
 * Gives the navigation table a clearTable that reads every row and deletes them through the base
 * DAO.
 */
package db.dao;

import android.content.Context;

import app.db.orm.BaseOrmDao;

import com.torrovio.segurado.core.db.entities.Navigation;

import java.sql.SQLException;
import java.util.ArrayList;

public class NavigationDao extends BaseOrmDao<Navigation> {

    public NavigationDao(Context oContext) {
        super(oContext, Navigation.class);
    }

    /**
     * Used only by clearTable; it returns a new copy of all rows.
     */
    private ArrayList<Navigation> findAllNavigations() {
        try {
            return new ArrayList<>(dao.queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void clearTable() {
        try {
            // Every stored row is passed to dao.delete; the list is null when the read fails.
            dao.delete(findAllNavigations());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
