/*
 * Takes part in Parcel transfers without carrying data: writeToParcel writes no bytes and the
 * creator returns a fresh instance, so a round trip keeps only the type.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy.model

import android.os.Parcel
import android.os.Parcelable

/**
 * No field of "pfcad" is read by the app, so nothing is kept or parceled.
 */
class PFCad : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        // 0 means the object holds no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PFCad> = object : Parcelable.Creator<PFCad> {
            override fun createFromParcel(parcel: Parcel): PFCad {
                return PFCad()
            }
            override fun newArray(size: Int): Array<PFCad?> {
                return arrayOfNulls(size)
            }
        }
    }
}
