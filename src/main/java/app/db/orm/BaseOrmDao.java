package app.db.orm;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.table.TableUtils;

import db.helper.SeguradoDbHelper;

import java.util.Collection;
import java.util.List;

/**
 * Base for ORMLite-backed DAOs keyed by Integer. createOrUpdate rethrows failures unchecked; every
 * other method prints and swallows them, so callers cannot tell a failed write from a successful one.
 */
public abstract class BaseOrmDao<E> extends SeguradoDbHelper {
    protected Dao<E, Integer> dao;
    private Context context;
    private Class<E> entityClass;

    public BaseOrmDao(Context context, Class<E> entityClass) {
        super(context);
        this.context = context;
        this.entityClass = entityClass;
        // initDao runs inside the constructor, so a subclass override runs before the subclass's
        // own fields are set. If it fails, dao stays null; createOrUpdate then throws and every
        // other call fails silently.
        initDao();
    }

    public void createOrUpdate(E entity) {
        try {
            dao.createOrUpdate(entity);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void deleteByIds(Collection<Integer> keys) {
        try {
            dao.deleteIds(keys);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void clearTable() {
        try {
            TableUtils.clearTable(getConnectionSource(), entityClass);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public List<E> findAll() {
        // Null, not an empty list, signals that the query failed.
        List<E> list = null;
        try {
            list = dao.queryForAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    public E findById(int id) {
        // Null is returned both when the query fails and when no row is found.
        E c = null;
        try {
            c = dao.queryForId(id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return c;
    }

    public void create(E c) {
        try {
            dao.create(c);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void delete(E c) {
        try {
            dao.delete(c);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    protected void initDao() {
        try {
            dao = DaoManager.createDao(getConnectionSource(), entityClass);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void update(E c) {
        try {
            dao.update(c);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
