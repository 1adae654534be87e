/*
 * Holds one sales plan item as nullable strings taken from Gson keys, plus a local isFirstNew
 * marker with no JSON key. The item is written to and read from an Android Parcel field by field
 * in a fixed order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrackedLeadSalesPlanItemsItem(

    @field:SerializedName("Status")
    val status: String? = null,

    @field:SerializedName("TargetDate")
    val targetDate: String? = null,

    @field:SerializedName("Title")
    val title: String? = null,

    @field:SerializedName("UpdatedOn")
    val updatedOn: String? = null,

    @field:SerializedName("Text")
    val text: String? = null,

    @field:SerializedName("CreatedOn")
    val createdOn: String? = null,

    @field:SerializedName("CompletionReasonText")
    val completionReasonText: String? = null,

    var isFirstNew: Boolean = false

) : Parcelable {

    /**
     * writeString accepts null, so the strings need no presence flag; they go out in declaration
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(targetDate)
        parcel.writeString(title)
        parcel.writeString(updatedOn)
        parcel.writeString(text)
        parcel.writeString(createdOn)
        parcel.writeString(completionReasonText)
        // The boolean travels as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isFirstNew) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackedLeadSalesPlanItemsItem> {
        override fun createFromParcel(parcel: Parcel): TrackedLeadSalesPlanItemsItem {
            // Arguments are positional and follow the write order exactly; since all seven are
            // String?, swapping two reads would compile yet silently swap fields.
            return TrackedLeadSalesPlanItemsItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TrackedLeadSalesPlanItemsItem?> {
            return arrayOfNulls(size)
        }
    }
}
