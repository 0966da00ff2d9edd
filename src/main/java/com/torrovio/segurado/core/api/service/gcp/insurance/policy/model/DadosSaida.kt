/*
 * Carries the nine result lists of a policy response so Android can move them between components
 * in a Parcel. writeToParcel writes the lists in declaration order, each followed by its elements,
 * and each element writes itself through its own writeToParcel. CREATOR.createFromParcel reads
 * them back in that same order, handing the one shared Parcel to each element type's CREATOR in
 * turn. The two methods must stay in step: a list added, dropped or moved in one but not the other
 * makes every later read start at the wrong position.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy.model

import android.os.Parcel
import android.os.Parcelable

data class DadosSaida (
        var retorno: ArrayList<Retorno> = ArrayList(),
        var parcelas: ArrayList<Parcelas> = ArrayList(),
        var pfcad: ArrayList<PFCad> = ArrayList(),
        var avaliaRisco: ArrayList<AvaliaRisco> = ArrayList(),
        var ramo: ArrayList<Ramo> = ArrayList(),
        var beneficios: ArrayList<Beneficios> = ArrayList(),
        var franquiaObrigatoria: ArrayList<FranquiaObrigatoria> = ArrayList(),
        var condutor: ArrayList<Condutor> = ArrayList(),
        var mensagem: ArrayList<Mensagem> = ArrayList()
) : Parcelable {

    /**
     * Each list writes an int count first. For example, two retorno entries and empty parcelas
     * give the int 2, then two Retorno records, then the int 0, then the pfcad count. An empty
     * list therefore writes only its zero count.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(retorno.size)
        // The element writes straight into the same Parcel, so it must write exactly what
        // Retorno.CREATOR later reads, or the next count is read from the wrong position.
        retorno.forEach({ i -> i.writeToParcel(parcel, flags) })
        parcel.writeInt(parcelas.size)
        parcelas.forEach({ i -> i.writeToParcel(parcel, flags) })
        parcel.writeInt(pfcad.size)
        pfcad.forEach({ i -> i.writeToParcel(parcel, flags) })
        parcel.writeInt(avaliaRisco.size)
        avaliaRisco.forEach({ i -> i.writeToParcel(parcel, flags) })
        parcel.writeInt(ramo.size)
        ramo.forEach({ i -> i.writeToParcel(parcel, flags) })
        parcel.writeInt(beneficios.size)
        beneficios.forEach({ i -> i.writeToParcel(parcel, flags) })
        parcel.writeInt(franquiaObrigatoria.size)
        franquiaObrigatoria.forEach({ i -> i.writeToParcel(parcel, flags) })
        parcel.writeInt(condutor.size)
        condutor.forEach({ i -> i.writeToParcel(parcel, flags) })
        parcel.writeInt(mensagem.size)
        mensagem.forEach({ i -> i.writeToParcel(parcel, flags) })
    }

    /**
     * Zero means the parcelled contents are flagged as holding no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, Java code and the Android runtime see it as
     * the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<DadosSaida> {

        override fun createFromParcel(parcel: Parcel): DadosSaida {
            // each list is written as its size followed by its elements
            val retorno = parcel.let {
                // The count read here also presets the list capacity. A count of zero leaves the
                // list empty and skips the loop, and a negative count makes the ArrayList
                // constructor throw.
                val readInt = it.readInt()
                val list = ArrayList<Retorno>(readInt)
                for (index in 0 until readInt) {
                    list.add(Retorno.CREATOR.createFromParcel(it))
                }
                list
            }
            val parcelas = parcel.let {
                val readInt = it.readInt()
                val list = ArrayList<Parcelas>(readInt)
                for (index in 0 until readInt) {
                    list.add(Parcelas.CREATOR.createFromParcel(it))
                }
                list
            }
            val pfcad = parcel.let {
                val readInt = it.readInt()
                val list = ArrayList<PFCad>(readInt)
                for (index in 0 until readInt) {
                    list.add(PFCad.CREATOR.createFromParcel(it))
                }
                list
            }
            val avaliaRisco = parcel.let {
                val readInt = it.readInt()
                val list = ArrayList<AvaliaRisco>(readInt)
                for (index in 0 until readInt) {
                    list.add(AvaliaRisco.CREATOR.createFromParcel(it))
                }
                list
            }
            val ramo = parcel.let {
                val readInt = it.readInt()
                val list = ArrayList<Ramo>(readInt)
                for (index in 0 until readInt) {
                    list.add(Ramo.CREATOR.createFromParcel(it))
                }
                list
            }
            val beneficios = parcel.let {
                val readInt = it.readInt()
                val list = ArrayList<Beneficios>(readInt)
                for (index in 0 until readInt) {
                    list.add(Beneficios.CREATOR.createFromParcel(it))
                }
                list
            }
            val franquiaObrigatoria = parcel.let {
                val readInt = it.readInt()
                val list = ArrayList<FranquiaObrigatoria>(readInt)
                for (index in 0 until readInt) {
                    list.add(FranquiaObrigatoria.CREATOR.createFromParcel(it))
                }
                list
            }
            val condutor = parcel.let {
                val readInt = it.readInt()
                val list = ArrayList<Condutor>(readInt)
                for (index in 0 until readInt) {
                    list.add(Condutor.CREATOR.createFromParcel(it))
                }
                list
            }
            val mensagem = parcel.let {
                val readInt = it.readInt()
                val list = ArrayList<Mensagem>(readInt)
                for (index in 0 until readInt) {
                    list.add(Mensagem.CREATOR.createFromParcel(it))
                }
                list
            }
            // The arguments are positional and follow the constructor's declaration order, which
            // is also the order the lists were read.
            return DadosSaida(
                    retorno,
                    parcelas,
                    pfcad,
                    avaliaRisco,
                    ramo,
                    beneficios,
                    franquiaObrigatoria,
                    condutor,
                    mensagem)
        }

        /**
         * Gives an array of the requested size with every slot null, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<DadosSaida?> {
            return arrayOfNulls(size)
        }
    }

}
