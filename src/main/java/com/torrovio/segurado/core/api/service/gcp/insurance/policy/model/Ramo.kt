/*
 * Carries a code, a description and a list of Cobertura items through a Parcel as two strings, a
 * count, then each item in turn. The Creator reads the count and hands each item to
 * Cobertura.CREATOR to rebuild the list.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class Ramo(
    val cod_ramo: String? = null,
    val des_ramo: String? = null,
    var cobertura: ArrayList<Cobertura> = ArrayList(),
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.cod_ramo)
        out.writeString(this.des_ramo)
        // The count tells the reader how many Cobertura records follow; with two items this writes
        // 2, then both records.
        out.writeInt(this.cobertura.size)
        for(i in 0 until this.cobertura.size) {
            this.cobertura[i].writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<Ramo> {

        override fun createFromParcel(parcel: Parcel): Ramo {

            val cod_ramo = parcel.readString()
            val des_ramo = parcel.readString()
            val size = parcel.readInt()

            // size only sets the initial capacity; add(i, ...) with i equal to the current size
            // appends, so the items keep their written order.
            val cobArray = ArrayList<Cobertura>(size)

            for(i in 0 until size) {
                cobArray.add(i, Cobertura.CREATOR.createFromParcel(parcel))
            }

            return Ramo(cod_ramo, des_ramo, cobertura = cobArray)

        }

        override fun newArray(size: Int): Array<Ramo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ramo> = Ramo.Creator()
    }
}
