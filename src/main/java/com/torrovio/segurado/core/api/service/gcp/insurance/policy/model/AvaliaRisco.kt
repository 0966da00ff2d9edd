/*
 * Holds a risk factor and subfactor as nullable strings and writes them into and reads them back
 * from an Android Parcel.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy.model

import android.os.Parcel
import android.os.Parcelable

data class AvaliaRisco(
    val des_fator: String? = null,
    val des_subfator: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(des_fator)
        out.writeString(des_subfator)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvaliaRisco> = object : Parcelable.Creator<AvaliaRisco> {
            // Reads the fields in the same order writeToParcel wrote them. Swapping either side
            // would exchange the two values without raising any error.
            override fun createFromParcel(parcel: Parcel): AvaliaRisco {
                return AvaliaRisco(
                    parcel.readString(),
                    parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<AvaliaRisco?> {
                return arrayOfNulls(size)
            }
        }
    }
}
