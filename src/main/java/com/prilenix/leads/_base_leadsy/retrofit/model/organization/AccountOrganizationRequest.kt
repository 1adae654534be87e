/*
 * Holds account profile settings as a request body whose JSON keys come from the @SerializedName
 * annotations, and lets that body be passed around as a Parcelable. A request is only made through
 * newBuilder, which creates an empty instance and returns an inner Builder whose setters write
 * straight into that instance's fields. Parceling writes six strings in a fixed order and then
 * three flags as bytes, and the Parcel constructor reads them back in exactly that order, so the
 * two lists must change together.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.LinkedHashMap

/**
 * The private no-argument constructor leaves every string and the map null and every flag false
 * until Builder setters fill them in.
 */
class AccountOrganizationRequest private constructor() : Parcelable {
    @SerializedName("salesTargetPreferences")
    private var mSalesTargetPreferences: LinkedHashMap<Int, Int>? = null

    @SerializedName("nickname")
    private var mNikeName: String? = null

    @SerializedName("firstName")
    private var firstName: String? = null

    @SerializedName("lastName")
    private var lastName: String? = null

    @SerializedName("pictureURL")
    private var pictureURL: String? = null

    @SerializedName("displayName")
    private var mDisplayName: String? = null

    @SerializedName("pictureBase64")
    private var mPictureBase64: String? = null

    @SerializedName("showTotalPoint")
    private var showTotalPoint = false

    @SerializedName("showUplineStreak")
    private var showUplineStreak = false

    @SerializedName("showGoals")
    private var showGoals = false

    /**
     * Reads in writeToParcel's order. Any non-zero flag byte reads as true. The map is not read
     * here, so it keeps its null default.
     */
    protected constructor(`in`: Parcel) : this() {
        mNikeName = `in`.readString()
        firstName = `in`.readString()
        lastName = `in`.readString()
        pictureURL = `in`.readString()
        mDisplayName = `in`.readString()
        mPictureBase64 = `in`.readString()
        showTotalPoint = `in`.readByte().toInt() != 0
        showUplineStreak = `in`.readByte().toInt() != 0
        showGoals = `in`.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mNikeName)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(pictureURL)
        dest.writeString(mDisplayName)
        dest.writeString(mPictureBase64)
        // Each flag goes out as a single 1 or 0 byte, which is what the constructor reads back.
        dest.writeByte((if (showTotalPoint) 1 else 0).toByte())
        dest.writeByte((if (showUplineStreak) 1 else 0).toByte())
        dest.writeByte((if (showGoals) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * As an inner class, each Builder is tied to one request instance, and every setter returns
     * the builder so calls can be chained.
     */
    inner class Builder {
        fun setNikeName(nikeName: String?): Builder {
            mNikeName = nikeName
            return this
        }

        fun setFirstName(firstName: String?): Builder {
            this@AccountOrganizationRequest.firstName = firstName
            return this
        }

        fun setLastName(lastName: String?): Builder {
            this@AccountOrganizationRequest.lastName = lastName
            return this
        }

        fun setPictureURL(pictureURL: String?): Builder {
            this@AccountOrganizationRequest.pictureURL = pictureURL
            return this
        }

        fun setPictureBase64(pictureBase64: String?): Builder {
            mPictureBase64 = pictureBase64
            return this
        }

        fun setShowTotalPoint(showTotalPoint: Boolean): Builder {
            this@AccountOrganizationRequest.showTotalPoint = showTotalPoint
            return this
        }

        fun setShowUplineStreak(showUplineStreak: Boolean): Builder {
            this@AccountOrganizationRequest.showUplineStreak = showUplineStreak
            return this
        }

        fun setShowGoals(showGoals: Boolean): Builder {
            this@AccountOrganizationRequest.showGoals = showGoals
            return this
        }

        fun setDisplayName(displayName: String?): Builder {
            mDisplayName = displayName
            return this
        }

        fun setSalesTargetPreferences(salesTargetPreferences: LinkedHashMap<Int, Int>?): Builder {
            mSalesTargetPreferences = salesTargetPreferences
            return this
        }

        /**
         * Returns the bound instance itself, so any setter called later on this builder still
         * changes the object already returned.
         */
        fun build(): AccountOrganizationRequest {
            return this@AccountOrganizationRequest
        }
    }

    companion object {
        /**
         * Each call starts a fresh empty request, so separate builders never share fields.
         */
        fun newBuilder(): Builder {
            return AccountOrganizationRequest().Builder()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AccountOrganizationRequest?> = object : Parcelable.Creator<AccountOrganizationRequest?> {
            override fun createFromParcel(`in`: Parcel): AccountOrganizationRequest? {
                return AccountOrganizationRequest(`in`)
            }

            override fun newArray(size: Int): Array<AccountOrganizationRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
