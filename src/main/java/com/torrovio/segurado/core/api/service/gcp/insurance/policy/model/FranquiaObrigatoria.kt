/*
 * Wraps two nullable text values and sends them through a Parcel. writeString and readString run
 * in the same order, so a null value is restored as null. Unlike the data classes beside it, this
 * plain class compares by reference.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy.model

import android.os.Parcel
import android.os.Parcelable

class FranquiaObrigatoria(
        val des_cobertura: String? = null,
        val vlr_franquia: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(des_cobertura)
        parcel.writeString(vlr_franquia)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FranquiaObrigatoria> {
        /**
         * The first string read becomes des_cobertura and the second becomes vlr_franquia,
         * matching the order of writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): FranquiaObrigatoria {
            return FranquiaObrigatoria(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<FranquiaObrigatoria?> {
            return arrayOfNulls(size)
        }
    }
}
