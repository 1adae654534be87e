/*
 * Wraps one page of landing cards from the "data" JSON array together with its "paging" block, and
 * carries both across Parcels. Each part is written as a presence flag, 0 for null and 1
 * otherwise, followed by its content. CREATOR reads the same sequence back.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.landing

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel

class LandingCards : Parcelable {
    @SerializedName("data") val landingCards: ArrayList<LandingCard>?

    @SerializedName("paging") val paging: PagingModel?
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (landingCards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Two cards and no paging write 1, 2, card, card and then 0.
            dest.writeInt(landingCards.size)
            for (i in landingCards.indices) {
                // writeParcelable records each card's class along with its data, so readParcelable
                // can rebuild the matching type.
                dest.writeParcelable(landingCards.get(i), flags)
            }
        }
        if (paging == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written without a class marker, so the reader has to call PagingModel's CREATOR
            // directly, as it does.
            paging.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LandingCards> = object : Parcelable.Creator<LandingCards> {
            override fun createFromParcel(`in`: Parcel): LandingCards {
                var list: ArrayList<LandingCard?>? = null
                if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        list.add(`in`.readParcelable<LandingCard>(LandingCards::class.java.classLoader))
                    }
                }
                val paging = if (`in`.readInt() != 0) PagingModel.CREATOR.createFromParcel(`in`) else null
                // The list is built with nullable elements for readParcelable and then cast back
                // to the declared non-null element type.
                @Suppress("UNCHECKED_CAST")
                return LandingCards(list as ArrayList<LandingCard>?, paging)
            }

            override fun newArray(size: Int): Array<LandingCards?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(landingCards: ArrayList<LandingCard>?, paging: PagingModel?) {
        this.landingCards = landingCards
        this.paging = paging
    }
}
