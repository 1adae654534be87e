/*
 * Describes a landing page by ID, name and URL, readable from JSON through Gson's SerializedName
 * keys and writable to a Parcel. The getters substitute -1 for a missing ID and an empty string
 * for an empty name or URL. Because equals and hashCode use those getters, an item with a null ID
 * equals one with ID -1.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

open class SocialLandingItem protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("mLandingPageID")
    private var mLandingPageID: Int?
    @SerializedName("mName")
    private var mName: String?
    @SerializedName("mLandingPageURL")
    private var mLandingPageURL: String?

    var landingPageID: Int?
        get() = mLandingPageID ?: -1
        set(landingPageID) {
            mLandingPageID = landingPageID
        }

    var name: String?
        get() = if (RawTextUtils.isEmpty(mName)) "" else mName
        set(name) {
            mName = name
        }

    var landingPageURL: String?
        get() = if (RawTextUtils.isEmpty(mLandingPageURL)) "" else mLandingPageURL
        set(landingPageURL) {
            mLandingPageURL = landingPageURL
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The ID is written as a presence byte, 0 for null or 1 followed by the int, and then the name
     * and URL follow. The init block must read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mLandingPageID == null) {
            `dest`.writeByte(0.toByte())
        } else {
            `dest`.writeByte(1.toByte())
            `dest`.writeInt(mLandingPageID!!)
        }
        dest.writeString(mName)
        dest.writeString(mLandingPageURL)
    }

    init {
        // A byte of 0 restores null, and any other byte means an int follows. For an ID of 7, the
        // stream holds 1, then 7, then the two strings.
        mLandingPageID = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        mName = `in`.readString()
        mLandingPageURL = `in`.readString()
    }

    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + (landingPageID?.hashCode() ?: 0)
        result = 31 * result + (landingPageURL?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null) {
            return false
        }
        val other = obj as? SocialLandingItem ?: return false
        // The class is open, so the javaClass check keeps a subclass instance from ever equalling
        // a base instance that has the same fields.
        return (javaClass == obj.javaClass
                && (if (landingPageURL == null)
            other.landingPageURL == null
        else
            landingPageURL.equals(other.landingPageURL))
                && landingPageID == other.landingPageID
                && (if (name == null) other.name == null else name.equals(other.name)))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialLandingItem> = object : Parcelable.Creator<SocialLandingItem> {
            override fun createFromParcel(`in`: Parcel): SocialLandingItem? {
                return SocialLandingItem(`in`)
            }

            override fun newArray(size: Int): Array<SocialLandingItem?> {
                return arrayOfNulls<SocialLandingItem>(size)
            }
        }
    }
}
