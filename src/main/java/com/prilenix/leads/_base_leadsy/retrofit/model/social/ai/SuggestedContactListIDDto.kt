/*
 * Carries the single contactListID value from a JSON response in result and moves it through a
 * Parcel as one string. The constructor reads that string back as the only field.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.ai

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SuggestedContactListIDDto : Parcelable {
    @SerializedName("contactListID")
    val result: String?

    protected constructor(parcel: Parcel) {
        // A null string written by writeString is read back as null, so result keeps its
        // nullability across the parcel.
        result = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestedContactListIDDto> =
            object : Parcelable.Creator<SuggestedContactListIDDto> {
                override fun createFromParcel(parcel: Parcel): SuggestedContactListIDDto {
                    return SuggestedContactListIDDto(parcel)
                }

                override fun newArray(size: Int): Array<SuggestedContactListIDDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
