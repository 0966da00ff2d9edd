/*
 * Holds a clause code and a benefit description as nullable strings and moves them through an
 * Android Parcel. Because it is a plain class, equality is by identity.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy.model

import android.os.Parcel
import android.os.Parcelable

class Beneficios (
    val cod_clausula: String? = null,
    val des_beneficio: String? = null
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cod_clausula)
        out.writeString(des_beneficio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Beneficios> = object : Parcelable.Creator<Beneficios> {
            // Reads the values in the order they were written; with no data class, the rebuilt
            // copy is not equal to the original.
            override fun createFromParcel(parcel: Parcel): Beneficios {
                return Beneficios(
                    parcel.readString(),
                    parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<Beneficios?> {
                return arrayOfNulls(size)
            }
        }
    }
}
