package db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torrovio.segurado.core.db.entities.HomeInspection;
import com.torrovio.segurado.core.db.entities.LoginAutocomplete;
import com.torrovio.segurado.core.db.entities.Navigation;
import com.torrovio.segurado.core.db.entities.Profile;
import com.torrovio.segurado.core.db.entities.VehicularAccident;

import d.g.a.d.c_2;
import d.g.a.e.f_2;

public class SeguradoDbHelper extends d.g.a.a.f.a {

    /**
     * Raising this value makes e run, and e clears out every listed entity before calling d again;
     * no rows are carried over.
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
    public void d(SQLiteDatabase oDatabase, c_2 oConnectionSource) {
        // The classes are handled in order inside one try; an exception stops at the failing
        // class, so later ones are skipped and the error is only printed.
        try {
            f_2.g(oConnectionSource, Navigation.class);
            f_2.g(oConnectionSource, LoginAutocomplete.class);
            f_2.g(oConnectionSource, Profile.class);
            f_2.g(oConnectionSource, VehicularAccident.class);
            f_2.g(oConnectionSource, HomeInspection.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void e(SQLiteDatabase oDatabase, c_2 oConnectionSource, int oldVersion, int newVersion) {
        // This list has to match the one in d, or a class would be dropped and not recreated, or
        // recreated over an existing table.
        try {
            f_2.o(oConnectionSource, Navigation.class, true);
            f_2.o(oConnectionSource, LoginAutocomplete.class, true);
            f_2.o(oConnectionSource, Profile.class, true);
            f_2.o(oConnectionSource, VehicularAccident.class, true);
            f_2.o(oConnectionSource, HomeInspection.class, true);
            // after we drop the old tables, we create the new ones
            d(oDatabase, oConnectionSource);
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
            c_2 oConn = a();
            f_2.e(oConn, Navigation.class);
            f_2.e(oConn, Profile.class);
            f_2.e(oConn, VehicularAccident.class);
            f_2.e(oConn, HomeInspection.class);
            oConn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result of a() is discarded; a failure is only printed and never reaches the caller.
     */
    public void ensureConnection() {
        try {
            a();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
