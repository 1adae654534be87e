/*
 * Wraps a response made of a list of enrichment result items and a nested Data object, both
 * optional, which Gson maps from the annotated keys and which is sent through a Parcel. Each
 * nested value is preceded by an int presence flag and written by its own writeToParcel, and the
 * constructor reads the same sequence back.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrichmentAndLeadSearchData(
    @SerializedName("EnrichmentResults")
    val enrichmentResults: List<EnrichmentResultsItem>? = null,

    @SerializedName("Data")
    val data: Data? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        enrichmentResults = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            EnrichmentResultsItem.createFromParcel(parcel)
        },
        data = if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // presence flag, then size and items
            if (enrichmentResults == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(enrichmentResults.size)
                for (item in enrichmentResults) {
                    item.writeToParcel(this, flags)
                }
            }
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                data.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnrichmentAndLeadSearchData> {
        override fun createFromParcel(parcel: Parcel): EnrichmentAndLeadSearchData {
            return EnrichmentAndLeadSearchData(parcel)
        }

        override fun newArray(size: Int): Array<EnrichmentAndLeadSearchData?> {
            return arrayOfNulls(size)
        }
    }
}
