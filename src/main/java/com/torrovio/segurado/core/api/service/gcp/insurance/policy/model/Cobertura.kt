/*
 * Carries six nullable text fields describing a coverage entry and moves them through an Android
 * Parcel. Amounts are kept as strings and never parsed, so no numeric formatting or rounding
 * happens here.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy.model

import android.os.Parcel
import android.os.Parcelable

class Cobertura (

    val des_cobertura: String? = null,
    val vlr_segurado: String? = null,
    val vlr_franquia: String? = null,
    val vlr_referenciada: String? = null,
    val flg_referenciada: String? = null,
    val des_impressao: String? = null
    ) : Parcelable {

    /**
     * The write order here is the contract for createFromParcel below; inserting a field means
     * adding it at the same position on both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(des_cobertura)
        out.writeString(vlr_segurado)
        out.writeString(vlr_franquia)
        out.writeString(vlr_referenciada)
        out.writeString(flg_referenciada)
        out.writeString(des_impressao)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cobertura> = object : Parcelable.Creator<Cobertura> {
            // Arguments are positional, so the six reads must follow both the write order and the
            // constructor order.
            override fun createFromParcel(parcel: Parcel): Cobertura {
                return Cobertura(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<Cobertura?> {
                return arrayOfNulls(size)
            }
        }
    }
}
