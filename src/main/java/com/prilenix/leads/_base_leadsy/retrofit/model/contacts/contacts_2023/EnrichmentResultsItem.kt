/*
 * Records one enrichment result, with its update time kept as a string and an optional numeric id,
 * which Gson reads from the annotated keys and which is parceled field by field.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrichmentResultsItem(
    @SerializedName("UpdatedOn")
    val updatedOn: String? = null,

    @SerializedName("PersonEnrichmentResultId")
    val personEnrichmentResultId: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        updatedOn = parcel.readString(),
        personEnrichmentResultId = if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(updatedOn)
            // presence flag, then the value
            if (personEnrichmentResultId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(personEnrichmentResultId)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnrichmentResultsItem> {
        override fun createFromParcel(parcel: Parcel): EnrichmentResultsItem {
            return EnrichmentResultsItem(parcel)
        }

        override fun newArray(size: Int): Array<EnrichmentResultsItem?> {
            return arrayOfNulls(size)
        }
    }
}
