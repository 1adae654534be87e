/*
 * Holds a prospect's contact details from JSON and serializes them to a Parcel, passing the nested
 * PhonesItem, EmailsItem and Birthday objects to their own parcel methods. writeToParcel and
 * createFromParcel walk the fields in the same fixed order. Every nullable nested value is
 * preceded by an Int flag, so the reader knows whether to consume its data.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.Birthday

data class Details(

	@field:SerializedName("Addresses")
	val addresses: List<String>? = null,

	@field:SerializedName("Highlights")
	val highlights: String? = null,

	@field:SerializedName("Phones")
	val phones: List<PhonesItem?>? = null,

	@field:SerializedName("Birthday")
	val birthday: Birthday? = null,

	@field:SerializedName("Emails")
	val emails: List<EmailsItem?>? = null,

	@field:SerializedName("JobTitle")
	val jobTitle: String? = null,

	@field:SerializedName("CurrentCompany")
	val currentCompany: String? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeStringList(addresses)
		parcel.writeString(highlights)
		// Lists of nullable items use a list flag, then the size, then a flag for each item;
		// phones [p, null] is written as 1, 2, 1, p's data, 0, and a null list as a lone 0.
		if (phones == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(phones.size)
			phones.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}

		if (birthday == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			birthday.writeToParcel(parcel, flags)
		}

		if (emails == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(emails.size)
			emails.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}

		parcel.writeString(jobTitle)
		parcel.writeString(currentCompany)
	}

	override fun describeContents(): Int = 0
	companion object CREATOR : Parcelable.Creator<Details> {
		/**
		 * Reads each field in the exact order it was written; a skipped or extra read would shift
		 * every later value and misparse the rest of the parcel.
		 */
		override fun createFromParcel(parcel: Parcel): Details {
			val addresses = parcel.createStringArrayList()
			val highlights = parcel.readString()
			var phones: MutableList<PhonesItem?>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				phones = mutableListOf<PhonesItem?>()
				// A size of 0 gives an empty list, which stays distinct from a null list because
				// of the flag read above.
				for (i in 0 until size) {
					if (parcel.readInt() == 0) phones.add(null)
					else phones.add(PhonesItem.createFromParcel(parcel))
				}
			}
			val birthday = if (parcel.readInt() == 0) null
			else Birthday.createFromParcel(parcel)
			var emails: MutableList<EmailsItem?>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				emails = mutableListOf<EmailsItem?>()
				for (i in 0 until size) {
					if (parcel.readInt() == 0) emails.add(null)
					else emails.add(EmailsItem.CREATOR.createFromParcel(parcel))
				}
			}
			val jobTitle = parcel.readString()
			val currentCompany = parcel.readString()

			return Details(addresses, highlights, phones, birthday, emails, jobTitle, currentCompany)
		}

		override fun newArray(size: Int): Array<Details?> {
			return arrayOfNulls(size)
		}
	}
}
