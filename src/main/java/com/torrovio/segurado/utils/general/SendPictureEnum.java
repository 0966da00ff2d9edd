/*
 * Uses the same title and drawable pairs as PendingPictureEnum but numbers them for sending.
 * CNH_DOCUMENT comes first as "1", the next five entries take "2" through "6", and the two
 * accident entries keep "7" and "8".
 */
package com.torrovio.segurado.utils.general;

import com.torrovio.segurado.R;

public enum SendPictureEnum {
    CNH_DOCUMENT("1", R.string.sixth_pic_title, R.drawable.sixth_generic_picture),
    DIAGONAL_FRONT("2", R.string.first_pic_title, R.drawable.first_generic_picture),
    REAR_DIAGONAL("3", R.string.second_pic_title, R.drawable.second_generic_picture),
    BRAND_CAR("4", R.string.third_pic_title, R.drawable.third_generic_picture),
    DEFECTS_ONE("5", R.string.fourth_pic_title, R.drawable.fourth_generic_picture),
    DEFECTS_TWO("6", R.string.fifth_pic_title, R.drawable.fifth_generic_picture),
    ACCIDENT_ONE("7", R.string.seventh_pic_title, R.drawable.last_generic_picture),
    ACCIDENT_TWO("8", R.string.eighth_pic_title, R.drawable.last_generic_picture);

    private String photoId;
    private int messageId;
    private int genericPicture;

    SendPictureEnum(String photoId, int messageId, int genericPicture) {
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
     * Returns null for an unknown or null id. Example: "2" gives DIAGONAL_FRONT here but
     * REAR_DIAGONAL in PendingPictureEnum, so an id must be resolved with the enum whose numbering
     * produced it.
     */
    public static SendPictureEnum getByPhotoId(String photoId) {
        for (SendPictureEnum sendPictureEnum : SendPictureEnum.values()) {
            if(sendPictureEnum.getPhotoId().equals(photoId)) {
                return sendPictureEnum;
            }
        }
        return null;
    }

}
