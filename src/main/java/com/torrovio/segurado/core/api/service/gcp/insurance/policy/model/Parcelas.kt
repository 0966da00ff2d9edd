/*
 * Holds seven nullable strings exactly as given and moves them across a Parcel. writeToParcel
 * writes them in declaration order, and CREATOR reads them back in that same order into the
 * constructor. Adding, removing or reordering a property therefore has to change both lists in the
 * same way.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, which gives an
 * instance with all seven strings null.
 */
class Parcelas(
    val seqParcela: String? = null,
    val seqEndosso: String? = null,
    val situacao: String? = null,
    val valorParcela: String? = null,
    val dataVencimento: String? = null,
    val linhaDigitavel: String? = null,
    val linkBoleto: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nulls travel too, because readString returns null for a null written here.
        out.writeString(seqParcela)
        out.writeString(seqEndosso)
        out.writeString(situacao)
        out.writeString(valorParcela)
        out.writeString(dataVencimento)
        out.writeString(linhaDigitavel)
        out.writeString(linkBoleto)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Parcelas> = object : Parcelable.Creator<Parcelas> {
            override fun createFromParcel(parcel: Parcel): Parcelas {
                return Parcelas(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<Parcelas?> {
                return arrayOfNulls(size)
            }
        }
    }
}
