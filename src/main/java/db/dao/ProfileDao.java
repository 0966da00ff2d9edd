/*
 * Treats the profile table as holding one current profile. findProfile takes the first row from
 * findAll, and update copies the editable fields onto that row instead of saving the object it was
 * given.
 */
package db.dao;

import android.content.Context;

import app.db.orm.BaseOrmDao;

import com.torrovio.segurado.core.db.entities.Profile;

public class ProfileDao extends BaseOrmDao<Profile> {

    public ProfileDao(Context oContext) {
        super(oContext, Profile.class);
    }

    @Override
    public void update(Profile oProfile) {
        // Only name, email, the two phones and the two receive flags are copied. The stored row
        // keeps its own id, and nothing is saved when no profile exists.
        Profile oProfileTemp = findProfile();
        if (oProfileTemp != null) {
            oProfileTemp.setName(oProfile.getName());
            oProfileTemp.setEmail(oProfile.getEmail());
            oProfileTemp.setCellphone(oProfile.getCellphone());
            oProfileTemp.setPhone(oProfile.getPhone());
            oProfileTemp.setReceiverEmails(oProfile.isReceiverEmails());
            oProfileTemp.setReceiverSMS(oProfile.isReceiverSMS());
            super.update(oProfileTemp);
        }
    }

    public Profile findProfile() {
        // findAll is called up to three times here.
        if(findAll() != null && findAll().size() > 0){
            return findAll().get(0);
        }
        return null;
    }

    /**
     * A failure in create is printed, not thrown.
     */
    public void insertProfile(Profile oProfile) {
        if (oProfile != null) {
            try {
                create(oProfile);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

}
