/*
 * Holds a contact's current company record, as Gson fills it from the JSON keys in the
 * SerializedName annotations, and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the twelve fields in constructor order, and Creator.createFromParcel reads
 * them back in that same order, so both sequences must change together. The nullable Int goes as a
 * presence flag plus value, while the strings and the string list carry their own nulls.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CurrentCompany(
    @field:SerializedName("Role") val role: String? = null,
    @field:SerializedName("Industry") val industry: String? = null,
    @field:SerializedName("StartDate") val startDate: String? = null,
    @field:SerializedName("Founded") val founded: Int? = null,
    @field:SerializedName("Size") val size: String? = null,
    @field:SerializedName("Title") val title: String? = null,
    @field:SerializedName("Levels") val levels: List<String>? = null,
    @field:SerializedName("Website") val website: String? = null,
    @field:SerializedName("LinkedInUrl") val linkedInUrl: String? = null,
    @field:SerializedName("EndDate") val endDate: String? = null,
    @field:SerializedName("Name") val name: String? = null,
    @field:SerializedName("Location") val location: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(role)
        dest.writeString(industry)
        dest.writeString(startDate)
        // Presence flag first, then the value when present
        if (founded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For founded = 1998 the parcel gets 1 then 1998; for null it gets only 0, so the
            // reader takes one int or two.
            dest.writeInt(founded)
        }
        dest.writeString(size)
        dest.writeString(title)
        dest.writeStringList(levels)
        dest.writeString(website)
        dest.writeString(linkedInUrl)
        dest.writeString(endDate)
        dest.writeString(name)
        dest.writeString(location)
    }

    class Creator : Parcelable.Creator<CurrentCompany> {
        override fun createFromParcel(source: Parcel): CurrentCompany {
            // Arguments are positional and follow the write order; the flag int is read first, and
            // the value int only when the flag is non-zero.
            return CurrentCompany(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.createStringArrayList(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<CurrentCompany?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentCompany> = Creator()
    }
}
