/*
 * Industry group header holding a group ID, a display name and a localization key. Gson reads it
 * from JSON, and it is passed as a Parcelable. The Parcel constructor reads the three values in
 * the same order writeToParcel writes them, with a presence byte before the ID.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.industries

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class BaseSectionIndustry : Parcelable {
    @SerializedName("industryGroupID")
    private var industryGroupIDValue: Int? = null

    @SerializedName("displayName")
    private val displayNameValue: String?

    @SerializedName("displayNameLocalizationKey")
    private val displayNameLocalizationKey: String?

    protected constructor(`in`: Parcel) {
        industryGroupIDValue = if (`in`.readByte() == 0.toByte()) null else `in`.readInt()
        displayNameValue = `in`.readString()
        displayNameLocalizationKey = `in`.readString()
    }


    fun getIndustryGroupID(): Int {
        // A missing group ID is reported as -1, so callers always get a plain Int.
        return if (industryGroupIDValue == null) -1 else industryGroupIDValue!!
    }

    /**
     * The localization key has no getter here; it is only parsed and carried through the Parcel.
     */
    fun getDisplayName(): String {
        return if (RawTextUtils.isEmpty(displayNameValue)) "" else displayNameValue!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (industryGroupIDValue == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            // The 0 fallback is never used, because the null case takes the branch above.
            dest.writeInt(industryGroupIDValue ?: 0)
        }
        dest.writeString(displayNameValue)
        dest.writeString(displayNameLocalizationKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseSectionIndustry> =
            object : Parcelable.Creator<BaseSectionIndustry> {
                override fun createFromParcel(`in`: Parcel): BaseSectionIndustry? {
                    return BaseSectionIndustry(`in`)
                }

                override fun newArray(size: Int): Array<BaseSectionIndustry?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
