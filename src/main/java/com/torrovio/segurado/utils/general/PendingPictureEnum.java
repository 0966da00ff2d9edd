/*
 * Links each pending picture id to its title string resource and placeholder drawable. Ids run
 * from "1" to "8" in declaration order, with CNH_DOCUMENT as "6" and both accident entries sharing
 * one drawable.
 */
package com.torrovio.segurado.utils.general;

import com.torrovio.segurado.R;

public enum PendingPictureEnum {
    DIAGONAL_FRONT("1", R.string.first_pic_title, R.drawable.first_generic_picture),
    REAR_DIAGONAL("2", R.string.second_pic_title, R.drawable.second_generic_picture),
    BRAND_CAR("3", R.string.third_pic_title, R.drawable.third_generic_picture),
    DEFECTS_ONE("4", R.string.fourth_pic_title, R.drawable.fourth_generic_picture),
    DEFECTS_TWO("5", R.string.fifth_pic_title, R.drawable.fifth_generic_picture),
    CNH_DOCUMENT("6", R.string.sixth_pic_title, R.drawable.sixth_generic_picture),
    ACCIDENT_ONE("7", R.string.seventh_pic_title, R.drawable.last_generic_picture),
    ACCIDENT_TWO("8", R.string.eighth_pic_title, R.drawable.last_generic_picture);

    private String photoId;
    private int messageId;
    private int genericPicture;

    PendingPictureEnum(String photoId, int messageId, int genericPicture) {
        this.photoId = photoId;
        this.messageId = messageId;
        this.genericPicture = genericPicture;
    }

    public int getGenericPicture() {
        return genericPicture;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getPhotoId() {
        return photoId;
    }

    /**
     * Returns null for any id outside "1" to "8", including null, so callers must check before
     * reading resources. Example: "6" returns CNH_DOCUMENT here, while SendPictureEnum maps "6" to
     * DEFECTS_TWO.
     */
    public static PendingPictureEnum getByPhotoId(String photoId) {
        for (PendingPictureEnum pendingPictureEnum : PendingPictureEnum.values()) {
            if(pendingPictureEnum.getPhotoId().equals(photoId)) {
                return pendingPictureEnum;
            }
        }
        return null;
    }
}
