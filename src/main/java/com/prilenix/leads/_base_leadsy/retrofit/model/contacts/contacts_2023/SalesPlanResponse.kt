/*
 * Holds a sales plan response with its tracked items and makes it Parcelable. writeToParcel writes
 * status, then the item list, then id. The Parcel constructor must read them back in that same
 * order, because reads are positional.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SalesPlanResponse(
	@field:SerializedName("Status")
	val status: String? = null,

	@field:SerializedName("TrackedLeadSalesPlanItems")
	var trackedLeadSalesPlanItems: List<TrackedLeadSalesPlanItemsItem>? = null,

	@field:SerializedName("Id")
	val id: Int? = null,
) : Parcelable {
	/**
	 * The list arrives as a flag, a size and that many items, each rebuilt by the item's CREATOR.
	 * For example, flag 1 and size 2 are followed by two items, while flag 0 yields a null list
	 * with no size.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			TrackedLeadSalesPlanItemsItem.CREATOR.createFromParcel(parcel)
		},
		if (parcel.readInt() == 0) null else parcel.readInt()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(status)
		// Copied into a local so the null check can smart-cast the var property.
		val planItemsList = this@SalesPlanResponse.trackedLeadSalesPlanItems
		if (planItemsList == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(planItemsList.size)
			planItemsList.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
		val id = this@SalesPlanResponse.id
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SalesPlanResponse> {
		override fun createFromParcel(parcel: Parcel): SalesPlanResponse {
			return SalesPlanResponse(parcel)
		}

		override fun newArray(size: Int): Array<SalesPlanResponse?> {
			return arrayOfNulls(size)
		}
	}
}
