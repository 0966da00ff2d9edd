/*
 * Models a driver with a nested list of PerguntaCondutor entries. The name and CPF are exposed
 * through AesCipher decryption helpers. The whole record, including the nested list, is written to
 * an Android Parcel as a count followed by that many entries.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy.model

import android.os.Parcel
import android.os.Parcelable
import com.torrovio.segurado.app.utils.AesCipher

data class Condutor (
    val codCondutor: String? = null,
    val tipo: String? = null,
    val nome: String? = null,
    val cpf: String? = null,
    val perguntaCondutor: ArrayList<PerguntaCondutor> = ArrayList()
    ): Parcelable{

    /**
     * Declared outside the constructor, so it is not parceled and is not part of data class
     * equals, hashCode or copy. Each instance, including those rebuilt by CREATOR, creates its own
     * AesCipher.
     */
    val crypto = AesCipher()

    /**
     * Decrypts the stored cpf on each call. The parcel carries the stored form, not the decrypted
     * text.
     */
    fun getCpfDecoded(): String? {
        return crypto.decrypt(cpf)
    }

    fun getNomeDecoded(): String? {
        return crypto.decrypt(nome)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(codCondutor)
        out.writeString(tipo)
        out.writeString(nome)
        out.writeString(cpf)
        // Writing the count first tells the reader how many nested entries follow. For example,
        // two questions give four strings, the int 2, and then two question payloads.
        out.writeInt(perguntaCondutor.size)
        perguntaCondutor.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Condutor> = object : Parcelable.Creator<Condutor> {
            override fun createFromParcel(parcel: Parcel): Condutor {
                val codCondutor = parcel.readString();
                val tipo = parcel.readString();
                val nome = parcel.readString();
                val cpf = parcel.readString();
                val size = parcel.readInt()
                val perguntaCondutor = arrayListOf<PerguntaCondutor>()
                // A size of 0 skips the loop and produces an empty list, which matches the
                // constructor default.
                for (i in 0 until size) {
                    perguntaCondutor.add(PerguntaCondutor.CREATOR.createFromParcel(parcel))
                }
                return Condutor(
                    codCondutor,
                    tipo,
                    nome,
                    cpf,
                    perguntaCondutor
                )
            }
            override fun newArray(size: Int): Array<Condutor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
