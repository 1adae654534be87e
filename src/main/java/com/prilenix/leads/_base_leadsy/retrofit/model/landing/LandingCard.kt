/*
 * Models one landing page card as read from JSON through Gson's SerializedName keys and passed
 * between Android components as a Parcelable. The string getters return "" whenever RawTextUtils
 * reports the stored value as empty. equals and hashCode both go through those getters, so they
 * agree on the same five text fields. writeToParcel, CREATOR and the secondary constructor's
 * parameter list must all keep one field order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.landing

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

open class LandingCard() : Parcelable {
    @SerializedName("landingPageID") private var mLandingPageID: String? = null
    /**
     * The return type stays nullable even though an empty value comes back as "".
     */
    fun getLandingPageID(): String? {
        return if (RawTextUtils.isEmpty(mLandingPageID)) "" else mLandingPageID
    }

    fun setLandingPageID(landingPageID: String?) {
        mLandingPageID = landingPageID
    }

    @SerializedName("pageName") private var mPageName: String? = null
    fun getPageName(): String {
        return if (RawTextUtils.isEmpty(mPageName)) "" else mPageName!!
    }

    @SerializedName("subdomain") private var mSubdomain: String? = null
    fun getSubdomain(): String {
        return if (RawTextUtils.isEmpty(mSubdomain)) "" else mSubdomain!!
    }

    @SerializedName("landingPageURL") private var mLandingPageURL: String? = null
    @SerializedName("heroImageURL") private var mHeroImageURL: String? = null
    fun getHeroImageURL(): String {
        return if (RawTextUtils.isEmpty(mHeroImageURL)) "" else mHeroImageURL!!
    }

    fun getLandingPageURL(): String {
        return if (RawTextUtils.isEmpty(mLandingPageURL)) "" else mLandingPageURL!!
    }

    /**
     * Not part of equals or hashCode, so two cards that differ only in statistics, itemType or
     * isAIEnabled count as equal.
     */
    var statistics: Statistic? = null
    var itemType = 1
    var isAIEnabled = false
    /**
     * Setter-style function with the same name as the property; it only assigns the flag.
     */
    fun isAIEnabled(aIEnabled: Boolean) {
        isAIEnabled = aIEnabled
    }

    /**
     * The parameters put the landing URL before the hero image and the subdomain, unlike the field
     * declarations; CREATOR relies on exactly this order.
     */
    constructor(
        mLandingPageID: String?,
        mPageName: String?,
        mLandingPageURL: String?,
        mHeroImageURL: String?,
        mSubdomain: String?,
        statistics: Statistic?,
        itemType: Int,
        isAIEnabled: Boolean
    ) : this() {
        this.mLandingPageID = mLandingPageID
        this.mPageName = mPageName
        this.mLandingPageURL = mLandingPageURL
        this.mHeroImageURL = mHeroImageURL
        this.mSubdomain = mSubdomain
        this.statistics = statistics
        this.itemType = itemType
        this.isAIEnabled = isAIEnabled
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format that CREATOR reads back; the boolean is written as an Int, 1
     * or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mLandingPageID)
        parcel.writeString(mPageName)
        parcel.writeString(mLandingPageURL)
        parcel.writeString(mHeroImageURL)
        parcel.writeString(mSubdomain)
        parcel.writeParcelable(statistics, flags)
        parcel.writeInt(itemType)
        parcel.writeInt(if (isAIEnabled) 1 else 0)
    }

    override fun hashCode(): Int {
        // With all five fields empty every string hash is 0, so the result runs 31, 961, 29791,
        // 923521 and ends at 28629151.
        var result = (if (getLandingPageID() != null) getLandingPageID().hashCode() else 0) + 31
        result = 31 * result + getPageName().hashCode()
        result = 31 * result + getSubdomain().hashCode()
        result = 31 * result + getHeroImageURL().hashCode()
        result = 31 * result + getLandingPageURL().hashCode()
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        return if (obj == null) false else {
            val othLandingCard = obj as? LandingCard ?: return false
            // Starts from exact runtime class equality, so a LandingCardFull never equals a plain
            // LandingCard with the same fields; the checks after it can only clear the flag.
            var isEquals = javaClass == obj.javaClass
            if (getLandingPageID() != othLandingCard.getLandingPageID()) isEquals = false
            if (getPageName() != othLandingCard.getPageName()) isEquals = false
            if (getSubdomain() != othLandingCard.getSubdomain()) isEquals = false
            if (getHeroImageURL() != othLandingCard.getHeroImageURL()) isEquals = false
            if (getLandingPageURL() != othLandingCard.getLandingPageURL()) isEquals = false
            isEquals
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LandingCard> = object : Parcelable.Creator<LandingCard> {
            override fun createFromParcel(`in`: Parcel): LandingCard {
                // Kotlin evaluates arguments left to right, so each read lines up with the
                // matching write in writeToParcel; a nonzero final int becomes true.
                return LandingCard(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readParcelable<Statistic>(LandingCard::class.java.classLoader),
                    `in`.readInt(),
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LandingCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
