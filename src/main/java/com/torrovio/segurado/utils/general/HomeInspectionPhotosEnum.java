/*
 * Maps home inspection photo ids to the placeholder image shown for each. Several ids share one
 * drawable, and any unknown id falls back to OTHER_PIC.
 */
package com.torrovio.segurado.utils.general;

import com.torrovio.segurado.R;

public enum HomeInspectionPhotosEnum {
    ELEVENTH_PIC("11", R.drawable.eleventh_generic_picture),
    TWELFTH_PIC("12", R.drawable.twelfth_generic_picture),
    THIRTEENTH_PIC("13", R.drawable.thirteenth_generic_picture),
    FOURTEENTH_PIC("14", R.drawable.fourteenth_and_fifteenth_generic_picture),
    FIFTEENTH_PIC("15", R.drawable.fourteenth_and_fifteenth_generic_picture),
    SEVENTEENTH_PIC("17", R.drawable.seventeenth_generic_picture),
    EIGHTEENTH_PIC("18", R.drawable.eighteenth_to_twenty_first_generic_picture),
    NINETEENTH_PIC("19", R.drawable.eighteenth_to_twenty_first_generic_picture),
    TWENTIETH_PIC("20", R.drawable.eighteenth_to_twenty_first_generic_picture),
    TWENTY_FIRST_PIC("21", R.drawable.eighteenth_to_twenty_first_generic_picture),
    OTHER_PIC("OTHERS", R.drawable.other_generic_pictures);

    private String photoId;
    private int genericPicture;

    HomeInspectionPhotosEnum(String photoId, int genericPicture) {
        this.photoId = photoId;
        this.genericPicture = genericPicture;
    }

    /**
     * Scans the constants in order and compares ids with equals. No constant has id "16", so
     * getPhotoById("16") returns OTHER_PIC, as do null and any id not listed. "OTHERS" matches
     * OTHER_PIC directly.
     */
    public static HomeInspectionPhotosEnum getPhotoById(String photoId) {
        for (HomeInspectionPhotosEnum homeInspectionPhotosEnum : HomeInspectionPhotosEnum.values()) {
            if(homeInspectionPhotosEnum.getPhotoId().equals(photoId)) {
                return homeInspectionPhotosEnum;
            }
        }
        return OTHER_PIC;
    }

    public int getGenericPicture() {
        return genericPicture;
    }

    public String getPhotoId() {
        return photoId;
    }

}
