/*
 * Holds one question, its answer and a factor code, and lets Android pass them between components
 * as a Parcelable; writeToParcel and the Creator must handle the fields in the same order.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy.model

import android.os.Parcel
import android.os.Parcelable

data class PerguntaCondutor(
    val codFator: String? = null,
    val pergunta: String? = null,
    val resposta: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three nullable strings in a fixed order: codFator, pergunta, resposta.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.codFator)
        out.writeString(this.pergunta)
        out.writeString(this.resposta)
    }

    class Creator : Parcelable.Creator<PerguntaCondutor> {

        /**
         * Reads the strings back in the order writeToParcel wrote them; reordering either side
         * would swap field values.
         */
        override fun createFromParcel(parcel: Parcel): PerguntaCondutor {
            return PerguntaCondutor(
                codFator = parcel.readString(),
                pergunta = parcel.readString(),
                resposta = parcel.readString()
            )

        }

        override fun newArray(size: Int): Array<PerguntaCondutor?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerguntaCondutor> = PerguntaCondutor.Creator()
    }
}
