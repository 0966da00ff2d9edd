/*
 * Wraps an optional DadosSaida for passing through a Parcel. An int marker comes before the
 * payload so the reader knows whether a DadosSaida record follows.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy.model

import android.os.Parcel
import android.os.Parcelable

data class SeguradoApoliceDTOResp(
    var dadosSaida: DadosSaida?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 marker means no payload follows; a 1 means DadosSaida writes its own fields right
        // after it.
        if (dadosSaida == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dadosSaida!!.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<SeguradoApoliceDTOResp> {

        override fun createFromParcel(parcel: Parcel): SeguradoApoliceDTOResp {

            return SeguradoApoliceDTOResp(
                dadosSaida = if(parcel.readInt() == 0) {
                    null
                } else {
                    DadosSaida.CREATOR.createFromParcel(parcel)
                }
            )


        }

        override fun newArray(size: Int): Array<SeguradoApoliceDTOResp?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeguradoApoliceDTOResp> = SeguradoApoliceDTOResp.Creator()
    }
}
