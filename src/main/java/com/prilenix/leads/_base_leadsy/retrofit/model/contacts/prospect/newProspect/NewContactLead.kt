/*
 * Holds one prospect record as Gson reads it from JSON and moves it between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must touch the fields in exactly the same
 * order, because a Parcel carries no field names. Nested objects are written by their own
 * writeToParcel and read back through their creators. Changing any field's position on one side
 * only makes every later read take the wrong bytes.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter has a default, so Kotlin also builds a no-argument constructor, and JSON keys
 * that are absent stay null.
 */
data class NewContactLead(

	@SerializedName("EnrichmentAndLeadSearchData")
	val enrichmentAndLeadSearchData: EnrichmentAndLeadSearchData? = null,

	@SerializedName("PersonalityAssessment")
	val personalityAssessment: PersonalityAssessment? = null,

	@SerializedName("LinkedInData")
	val linkedInData: LinkedInData? = null,

	@SerializedName("CustomFields")
	val customFields: List<CustomFieldsItem?>? = null,

	@SerializedName("Details")
	val details: Details? = null,

	@SerializedName("BasicInfo")
	val basicInfo: BasicInfo? = null,

	@SerializedName("Id")
	val id: String? = null,

	@SerializedName("Statistics")
	val statistics: Statistics? = null
) : Parcelable {
	// Each nullable value is preceded by a 0/1 presence flag
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else EnrichmentAndLeadSearchData.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else PersonalityAssessment.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else LinkedInData.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			// Each list element has its own flag. For example, [a, null] is written as 1, 2, 1,
			// a's fields, 0, and read back as a two-item list with null second.
			if (parcel.readInt() == 0) null else CustomFieldsItem.CREATOR.createFromParcel(parcel)
		},
		if (parcel.readInt() == 0) null else Details.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else parcelableCreator<BasicInfo>().createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() == 0) null else Statistics.CREATOR.createFromParcel(parcel)
	)

	/**
	 * The order is fixed: enrichment, personality, LinkedIn, custom fields, details, basic info,
	 * id, statistics, mirroring the constructor.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (enrichmentAndLeadSearchData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			enrichmentAndLeadSearchData.writeToParcel(parcel, flags)
		}
		if (personalityAssessment == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			personalityAssessment.writeToParcel(parcel, flags)
		}
		if (linkedInData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			linkedInData.writeToParcel(parcel, flags)
		}
		if (customFields == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The count goes between the list flag and the elements because the reader needs it to
			// size List(n) before reading any items.
			parcel.writeInt(customFields.size)
			for (item in customFields) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		if (details == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			details.writeToParcel(parcel, flags)
		}
		if (basicInfo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			basicInfo.writeToParcel(parcel, flags)
		}
		// No flag here: writeString records null itself, and readString on the other side returns
		// it.
		parcel.writeString(id)
		if (statistics == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			statistics.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds this object by the name CREATOR when it rebuilds the record from a Parcel.
	 * newArray only supplies empty slots.
	 */
	companion object CREATOR : Parcelable.Creator<NewContactLead> {
		override fun createFromParcel(parcel: Parcel): NewContactLead {
			return NewContactLead(parcel)
		}

		override fun newArray(size: Int): Array<NewContactLead?> {
			return arrayOfNulls(size)
		}
	}

}
