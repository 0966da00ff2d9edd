/*
 * Keeps the logins offered for autocomplete, stored in encrypted form through CryptoHelper.
 * saveLogin either registers a login once or removes it, and getDistinctLogins decrypts the rows
 * back into a list with no repeats. Query and delete failures are printed and give an empty result
 * or leave the data unchanged.
 */
package db.dao;

import android.content.Context;

import app.db.orm.BaseOrmDao;

import com.torrovio.segurado.core.db.entities.LoginAutocomplete;
import com.torrovio.segurado.utils.general.CryptoHelper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class LoginAutocompleteDao extends BaseOrmDao<LoginAutocomplete>{

    public LoginAutocompleteDao(Context oContext) {
        super(oContext, LoginAutocomplete.class);
    }

    /**
     * Exact match on the login column. Returns an empty list, never null, when the query fails.
     */
    private List<LoginAutocomplete> findByLogin(String sLogin){
        List<LoginAutocomplete> lNavigations = new ArrayList<>();
        try {
            QueryBuilder<LoginAutocomplete, Integer> oQueryBuilder = dao.queryBuilder();
            oQueryBuilder.where().eq("login", sLogin);
            lNavigations = dao.query(oQueryBuilder.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lNavigations;
    }

    /**
     * Removes every row whose stored login equals the given text exactly.
     */
    private void deleteByLogin(String sLogin) {
        try {

            DeleteBuilder<LoginAutocomplete, Integer> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("login", sLogin);
            dao.delete(deleteBuilder.prepare());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When bRegister is true, the duplicate check compares encrypted values, so it matches only
     * when encrypt returns the same text for the same login.
     */
    public void saveLogin(String sLogin, boolean bRegister) {
        CryptoHelper oCrypto = new CryptoHelper();
        if (!bRegister) {
            // removes both the plain and the encrypted stored form
            deleteByLogin(sLogin);
            deleteByLogin(oCrypto.encrypt(sLogin));
        } else {
            if (findByLogin(oCrypto.encrypt(sLogin)).size() == 0) {
                create(new LoginAutocomplete().setLogin(oCrypto.encrypt(sLogin)));
            }
        }
    }

    /**
     * The order follows findAll. A plain row and an encrypted row for the same login give one
     * entry, because repeats are dropped after decryption.
     */
    public List<String> getDistinctLogins() {
        CryptoHelper oCrypto = new CryptoHelper();
        String sLogin;
        List<String> lLogins;
        List<LoginAutocomplete> lLoginAutocomplete = findAll();
        lLogins = new ArrayList<>();
        if(lLoginAutocomplete != null) {
            for (LoginAutocomplete loginto : lLoginAutocomplete) {
                sLogin = oCrypto.decrypt(loginto.getLogin());
                // falls back to the stored value when it cannot be decrypted
                if(sLogin.equals("")){
                    sLogin = loginto.getLogin();
                }
                if (!lLogins.contains(sLogin)) lLogins.add(sLogin);
            }
        }
        return lLogins;
    }
}
