/*
 * Holds an enrichment result's timestamp string and id, parcelled as the string followed by a
 * flagged nullable int.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EnrichmentResultsItem(

    @field:SerializedName("UpdatedOn")
    val updatedOn: String? = null,

    @field:SerializedName("PersonEnrichmentResultId")
    val personEnrichmentResultId: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(updatedOn)
        // A Parcel int has no null form, so a flag comes first: id 42 writes 1 then 42, while null
        // writes only 0.
        personEnrichmentResultId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnrichmentResultsItem> {
            override fun createFromParcel(parcel: Parcel) = EnrichmentResultsItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<EnrichmentResultsItem>(size)
        }
    }
}
