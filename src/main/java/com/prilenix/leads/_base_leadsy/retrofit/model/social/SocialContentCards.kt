/*
 * Wraps one page of social content cards, the "data" list plus its "paging" block. Both are
 * parceled with an int presence flag in front. Cards are written inline through each card's own
 * writeToParcel. The Creator must therefore read them back with SocialContentCard.CREATOR, in the
 * same count and order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel

class SocialContentCards(@field:SerializedName("data") private val mSocialCards: ArrayList<SocialContentCard>?,
    @field:SerializedName("paging") var paging: PagingModel?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list writes only flag 0. An empty list writes flag 1 and size 0, and reads back as an
     * empty ArrayList rather than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mSocialCards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mSocialCards.size)
            for (socialContentCard in mSocialCards) {
                socialContentCard.writeToParcel(dest, flags)
            }
        }
        if (paging == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paging!!.writeToParcel(dest, flags)
        }
    }

    /**
     * Reads must mirror writeToParcel exactly: list flag, size, each card, then the paging flag
     * and paging.
     */
    class Creator : Parcelable.Creator<SocialContentCards> {
        override fun createFromParcel(`in`: Parcel): SocialContentCards {
            var socialCards: ArrayList<SocialContentCard>? = null
            var paging: PagingModel? = null

            if (`in`.readInt() != 0) {
                val size = `in`.readInt()
                socialCards = ArrayList()
                for (i in 0 until size) {
                    val socialCard: SocialContentCard =
                        SocialContentCard.CREATOR.createFromParcel(`in`)
                    socialCards.add(socialCard)
                }
            }

            if (`in`.readInt() != 0) {
                paging = PagingModel.CREATOR.createFromParcel(`in`)
            }
            return SocialContentCards(socialCards, paging)
        }

        override fun newArray(size: Int): Array<SocialContentCards?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialContentCards> = Creator()
    }
}
