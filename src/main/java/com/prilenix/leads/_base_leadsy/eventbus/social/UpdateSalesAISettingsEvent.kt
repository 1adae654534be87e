/*
 * Packs a set of sales AI setting choices into a Parcelable data class so it can travel in a
 * Parcel. writeToParcel lays the fields out in a fixed order, and Creator.createFromParcel reads
 * them back in that same order, so any field change must be made in both places.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

import android.os.Parcel
import android.os.Parcelable

data class UpdateSalesAISettingsEvent(
    var isUseProfileSelected: Boolean,
    var isUseWritingSelected: Boolean,
    var isUseContactPersonalitySelected: Boolean,
    var objectiveType: String?,
    var profileID: String?,
    var toneType: String,
    var languageCode: String,
    var mergeType: String,
    var selectedType: Int,
    var contactID: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is stored as an int, 1 for true and 0 for false; createFromParcel treats any
        // nonzero value as true.
        parcel.writeInt(if (isUseProfileSelected) 1 else 0)
        parcel.writeInt(if (isUseWritingSelected) 1 else 0)
        parcel.writeInt(if (isUseContactPersonalitySelected) 1 else 0)
        parcel.writeString(objectiveType)
        parcel.writeString(profileID)
        parcel.writeString(toneType)
        parcel.writeString(languageCode)
        parcel.writeString(mergeType)
        parcel.writeInt(selectedType)
        parcel.writeString(contactID)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdateSalesAISettingsEvent> {
        override fun createFromParcel(parcel: Parcel): UpdateSalesAISettingsEvent {
            // Reads follow writeToParcel's order exactly. The three nullable strings are read as
            // they are, while toneType, languageCode and mergeType use !! because those properties
            // are non-null.
            return UpdateSalesAISettingsEvent(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateSalesAISettingsEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateSalesAISettingsEvent> = Creator()
    }
}
