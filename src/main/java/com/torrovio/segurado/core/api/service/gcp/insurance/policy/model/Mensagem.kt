/*
 * Pairs an integer error code with an optional message and sends both through a Parcel. The code
 * is written first as an int and the message second as a string, and createFromParcel reads them
 * back in that order. A null message stays null.
 */
package com.torrovio.segurado.core.api.service.gcp.insurance.policy.model

import android.os.Parcel
import android.os.Parcelable

data class Mensagem(
		val errorCode: Int = 0,
		val errorMessage: String? = null
) : Parcelable {

	/**
	 * The code defaults to 0 and is always written, even when no message is set.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(errorCode)
		parcel.writeString(errorMessage)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Mensagem> {
		override fun createFromParcel(parcel: Parcel): Mensagem {
			return Mensagem(
					parcel.readInt(),
					parcel.readString())
		}

		override fun newArray(size: Int): Array<Mensagem?> {
			return arrayOfNulls(size)
		}
	}
}
