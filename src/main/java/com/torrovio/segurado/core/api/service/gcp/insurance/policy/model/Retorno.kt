/*
 * Holds twenty-five nullable strings, the count numeroParcelas and the flag flg_vidros, and moves
 * them across a Parcel. Three of the strings are kept as received and are turned into text only by
 * the Decoded getters, which cache nothing. writeToParcel and CREATOR walk the properties in the
 * same order, with the two non-string values at fixed places among the strings. Any added, removed
 * or moved property needs the same change in the constructor, the writer and the reader.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy.model

import android.os.Parcel
import android.os.Parcelable
import com.torrovio.segurado.app.utils.AesCipher

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; an instance built
 * through it has null strings, numeroParcelas 0 and flg_vidros false.
 */
class Retorno(
    val numeroApolice: String? = null,
    val vigenciaInicio: String? = null,
    val vigenciaFim: String? = null,
    val classeBonus: String? = null,
    val nomeFilial: String? = null,
    val nomeSegurado: String? = null,
    val enderecoCorresp: String? = null,
    val telefoneCliente: String? = null,
    val nomeProduto: String? = null,
    val tipoProduto: String? = null,
    val localRisco: String? = null,
    val modeloVeiculo: String? = null,
    val placaVeiculo: String? = null,
    val anoFabricacao: String? = null,
    val anoModelo: String? = null,
    val chassiVeiculo: String? = null,
    val labelAtividade: String? = null,
    val descrAtividade: String? = null,
    val bemSegurado: String? = null,
    val tipoPagamento: String? = null,
    val premioLiquido: String? = null,
    val premioTotal: String? = null,
    val juros: String? = null,
    val IOF: String? = null,
    val numeroParcelas: Int = 0,
    val custoApolice: String? = null,
    val flg_vidros: Boolean = false
) : Parcelable {

    /**
     * nomeSegurado, enderecoCorresp and telefoneCliente come encrypted, as Condutor's cpf and
     * nome do; each call decrypts with a new AesCipher.
     */
    fun getNomeSeguradoDecoded(): String? {
        return AesCipher().decrypt(nomeSegurado)
    }

    fun getEnderecoCorrespDecoded(): String? {
        return AesCipher().decrypt(enderecoCorresp)
    }

    fun getTelefoneClienteDecoded(): String? {
        return AesCipher().decrypt(telefoneCliente)
    }

    /**
     * The three encrypted properties go into the Parcel as stored, so the copy on the other side
     * still needs the Decoded getters.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(numeroApolice)
        out.writeString(vigenciaInicio)
        out.writeString(vigenciaFim)
        out.writeString(classeBonus)
        out.writeString(nomeFilial)
        out.writeString(nomeSegurado)
        out.writeString(enderecoCorresp)
        out.writeString(telefoneCliente)
        out.writeString(nomeProduto)
        out.writeString(tipoProduto)
        out.writeString(localRisco)
        out.writeString(modeloVeiculo)
        out.writeString(placaVeiculo)
        out.writeString(anoFabricacao)
        out.writeString(anoModelo)
        out.writeString(chassiVeiculo)
        out.writeString(labelAtividade)
        out.writeString(descrAtividade)
        out.writeString(bemSegurado)
        out.writeString(tipoPagamento)
        out.writeString(premioLiquido)
        out.writeString(premioTotal)
        out.writeString(juros)
        out.writeString(IOF)
        // This is the 25th value, so the reader calls readInt after exactly twenty-four readString
        // calls to stay in step.
        out.writeInt(numeroParcelas)
        out.writeString(custoApolice)
        // Written as 1 or 0, and the creator takes only 1 as true, so any other int read back
        // gives false.
        out.writeInt(if (flg_vidros) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Retorno> = object : Parcelable.Creator<Retorno> {
            override fun createFromParcel(parcel: Parcel): Retorno {
                // The arguments are positional: one readString per string property and a readInt
                // for numeroParcelas and for the flag, in the writer's order. A mismatch shifts
                // every later value into the wrong property.
                return Retorno(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() == 1
                )
            }
            override fun newArray(size: Int): Array<Retorno?> {
                return arrayOfNulls(size)
            }
        }
    }
}
