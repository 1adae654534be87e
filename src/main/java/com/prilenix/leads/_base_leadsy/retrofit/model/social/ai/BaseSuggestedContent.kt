/*
 * Holds a suggested content item (industry id, title, description and creation text) that Gson
 * fills from JSON, and makes it Parcelable. The fields stay nullable in storage, while the getters
 * give callers non-null defaults. The only declared constructor is the protected parcel one, used
 * by CREATOR and open to subclasses.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.ai

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

open class BaseSuggestedContent : Parcelable {
    @SerializedName("industryID")
    var mIndustryID: Int? = null

    @SerializedName("title")
    var mTitle: String? = null

    @SerializedName("description")
    var mDescription: String? = null

    @SerializedName("createdOn")
    var mCreatedOn: String? = null

    protected constructor(`in`: Parcel) {
        // A leading presence byte separates null from a real id: 0 means null, and any other value
        // means an int follows, as writeToParcel lays it out.
        mIndustryID = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        mTitle = `in`.readString()
        mDescription = `in`.readString()
        mCreatedOn = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mIndustryID == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mIndustryID!!)
        }
        dest.writeString(mTitle)
        dest.writeString(mDescription)
        dest.writeString(mCreatedOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns -1 when no id is stored; for example, JSON without industryID gives -1.
     */
    fun getIndustryID(): Int {
        return if (mIndustryID != null) mIndustryID!! else -1
    }

    /**
     * Returns "" whenever RawTextUtils.isEmpty reports the title as empty, so callers never
     * receive null; the description and createdOn getters below follow the same rule.
     */
    fun getTitle(): String {
        return if (RawTextUtils.isEmpty(mTitle)) "" else mTitle!!
    }

    fun setTitle(title: String?) {
        mTitle = title
    }

    fun getDescription(): String {
        return if (RawTextUtils.isEmpty(mDescription)) "" else mDescription!!
    }

    fun setDescription(description: String?) {
        mDescription = description
    }

    fun getCreatedOn(): String {
        return if (RawTextUtils.isEmpty(mCreatedOn)) "" else mCreatedOn!!
    }

    fun setCreatedOn(createdOn: String?) {
        mCreatedOn = createdOn
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseSuggestedContent?> = object : Parcelable.Creator<BaseSuggestedContent?> {
            override fun createFromParcel(`in`: Parcel): BaseSuggestedContent? {
                return BaseSuggestedContent(`in`)
            }

            override fun newArray(size: Int): Array<BaseSuggestedContent?>? {
                return arrayOfNulls<BaseSuggestedContent?>(size)
            }
        }
    }
}
