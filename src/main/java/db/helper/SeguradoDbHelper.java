package db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torrovio.segurado.core.db.entities.HomeInspection;
import com.torrovio.segurado.core.db.entities.LoginAutocomplete;
import com.torrovio.segurado.core.db.entities.Navigation;
import com.torrovio.segurado.core.db.entities.Profile;
import com.torrovio.segurado.core.db.entities.VehicularAccident;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

public class SeguradoDbHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this value makes onUpgrade run, and onUpgrade clears out every listed entity before
     * calling onCreate again; no rows are carried over.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "hdisegurado.db";

    public SeguradoDbHelper(Context oContext) {
        super(oContext, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase oDatabase, ConnectionSource oConnectionSource) {
        // The classes are handled in order inside one try; an exception stops at the failing
        // class, so later ones are skipped and the error is only printed.
        try {
            TableUtils.createTable(oConnectionSource, Navigation.class);
            TableUtils.createTable(oConnectionSource, LoginAutocomplete.class);
            TableUtils.createTable(oConnectionSource, Profile.class);
            TableUtils.createTable(oConnectionSource, VehicularAccident.class);
            TableUtils.createTable(oConnectionSource, HomeInspection.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase oDatabase, ConnectionSource oConnectionSource, int oldVersion, int newVersion) {
        // This list has to match the one in onCreate, or a class would be dropped and not recreated,
        // or recreated over an existing table.
        try {
            TableUtils.dropTable(oConnectionSource, Navigation.class, true);
            TableUtils.dropTable(oConnectionSource, LoginAutocomplete.class, true);
            TableUtils.dropTable(oConnectionSource, Profile.class, true);
            TableUtils.dropTable(oConnectionSource, VehicularAccident.class, true);
            TableUtils.dropTable(oConnectionSource, HomeInspection.class, true);
            // after we drop the old tables, we create the new ones
            onCreate(oDatabase, oConnectionSource);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * LoginAutocomplete is not in this list, so saved logins stay in place when the other tables
     * are cleared.
     */
    public void clearTables() {
        try {
            ConnectionSource oConn = getConnectionSource();
            TableUtils.clearTable(oConn, Navigation.class);
            TableUtils.clearTable(oConn, Profile.class);
            TableUtils.clearTable(oConn, VehicularAccident.class);
            TableUtils.clearTable(oConn, HomeInspection.class);
            oConn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result of getConnectionSource() is discarded; a failure is only printed and never
     * reaches the caller.
     */
    public void ensureConnection() {
        try {
            getConnectionSource();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
