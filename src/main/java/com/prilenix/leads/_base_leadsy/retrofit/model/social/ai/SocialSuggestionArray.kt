/*
 * Holds the list of suggestions from the suggestions JSON key and parcels it as a typed list whose
 * elements are rebuilt by SocialSuggestion.CREATOR.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.ai

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SocialSuggestionArray : Parcelable {
    @SerializedName("suggestions")
    private val mSuggestions: ArrayList<SocialSuggestion>?

    protected constructor(`in`: Parcel) {
        // A null list written by writeTypedList reads back as null here, so the null case survives
        // a parcel round trip.
        mSuggestions = `in`.createTypedArrayList(SocialSuggestion.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(mSuggestions)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns a new empty list when none is stored; items added to that list are not kept.
     */
    fun getSuggestions(): ArrayList<SocialSuggestion> {
        return if (mSuggestions == null) ArrayList<SocialSuggestion>() else mSuggestions
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialSuggestionArray?> = object : Parcelable.Creator<SocialSuggestionArray?> {
            override fun createFromParcel(`in`: Parcel): SocialSuggestionArray? {
                return SocialSuggestionArray(`in`)
            }

            override fun newArray(size: Int): Array<SocialSuggestionArray?>? {
                return arrayOfNulls<SocialSuggestionArray?>(size)
            }
        }
    }
}
