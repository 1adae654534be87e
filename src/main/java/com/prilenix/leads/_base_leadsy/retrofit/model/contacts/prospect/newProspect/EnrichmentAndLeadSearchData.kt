/*
 * Bundles a list of enrichment results with a Data object and moves them through a Parcel by hand.
 * writeToParcel puts an int flag before each nullable piece so createFromParcel can tell null from
 * present, then reads the same sequence back.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class EnrichmentAndLeadSearchData(

    @field:SerializedName("EnrichmentResults")
    val enrichmentResults: List<EnrichmentResultsItem?>? = null,

    @field:SerializedName("Data")
    val data: Data? = null
) : Parcelable {
    override fun describeContents() = 0

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (enrichmentResults == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count lets the reader preallocate and loop. For example, the list [itemA, null]
            // writes 1, 2, 1, then itemA's fields, then 0.
            writeInt(enrichmentResults.size)
            for (item in enrichmentResults) {
                if (item == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnrichmentAndLeadSearchData> {
            override fun createFromParcel(parcel: Parcel): EnrichmentAndLeadSearchData {
                // Flag 0 means the list itself was null, which is distinct from an empty list
                // (flag 1, size 0).
                val results = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<EnrichmentResultsItem?>(size).apply {
                        repeat(size) {
                            add(if (parcel.readInt() == 0) null else EnrichmentResultsItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // Data is written through its own writeToParcel and read back through the creator
                // that parcelableCreator returns for Data.
                val data = if (parcel.readInt() == 0) null else parcelableCreator<Data>().createFromParcel(parcel)
                return EnrichmentAndLeadSearchData(results, data)
            }
            override fun newArray(size: Int) = arrayOfNulls<EnrichmentAndLeadSearchData>(size)
        }
    }
}
