/*
 * Wraps one page of social marketing posts together with its paging data, read by Gson from the
 * "data" and "paging" keys, and passes both between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one layout: a presence flag and count followed by each post, then
 * a presence flag followed by the paging fields. Nothing in the parcel marks where one part ends,
 * so both sides must change together.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel

open class SocialMarketingCombinedCards(
    @SerializedName("data")
    private var socialMarketingCombinedCards: ArrayList<SocialMarketingCombined>?,

    @SerializedName("paging")
    private var paging: PagingModel?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (socialMarketingCombinedCards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many posts to read and how large to make the list. An
            // empty list writes flag 1 and count 0, while null writes only 0.
            parcel.writeInt(socialMarketingCombinedCards!!.size)       // Number of records

            for (eachRecord in socialMarketingCombinedCards!!) {
                // writeParcelable records each post's class name, so the reader must use
                // readParcelable with a class loader that can find SocialMarketingCombined.
                parcel.writeParcelable(eachRecord, flags)
            }
        }

        if (paging == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The paging fields are written inline with no class name. They must be read back
            // through PagingModel.CREATOR directly, as createFromParcel does.
            paging!!.writeToParcel(parcel, flags)
        }

    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    fun getSocialMarketingCombinedCards(): ArrayList<SocialMarketingCombined>? {
        return socialMarketingCombinedCards
    }

    fun getPaging(): PagingModel? {
        return paging
    }

    fun setSocialMarketingCombinedCards(socialMarketingCombinedCards: ArrayList<SocialMarketingCombined>?) {
        this.socialMarketingCombinedCards = socialMarketingCombinedCards
    }

    fun setPaging(paging: PagingModel?) {
        this.paging = paging
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialMarketingCombinedCards> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SocialMarketingCombinedCards {
            val list: ArrayList<SocialMarketingCombined?>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable(SocialMarketingCombinedCards::class.java.classLoader))
                }
            }
            // The list is built with nullable elements and then cast to a list of posts. The cast
            // is not checked at runtime.
            return SocialMarketingCombinedCards(
                list as ArrayList<SocialMarketingCombined>?,
                if (parcel.readInt() != 0) PagingModel.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SocialMarketingCombinedCards?> {
            return arrayOfNulls(size)
        }
    }


}
