/*
 * Holds one note's content, id and creation text from JSON, and copies them to and from a Parcel
 * as three strings in a fixed order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotesItem(

	@SerializedName("Content")
	val content: String? = null,

	@SerializedName("Id")
	val id: String? = null,

	@SerializedName("CreatedOn")
	val createdOn: String? = null
) : Parcelable {
	/**
	 * Reads content, id and createdOn in the same order writeToParcel writes them. A null string
	 * survives, since readString returns null for one written as null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(content)
		parcel.writeString(id)
		parcel.writeString(createdOn)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NotesItem> {
		override fun createFromParcel(parcel: Parcel): NotesItem {
			return NotesItem(parcel)
		}

		override fun newArray(size: Int): Array<NotesItem?> {
			return arrayOfNulls(size)
		}
	}
}
