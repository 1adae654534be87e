/*
 * Holds one account domain record that Gson fills from JSON by the serialized names, and that can
 * be passed between Android components as a Parcelable. Callers read fallback views: the id reads
 * as 0 when missing, and the text fields read as an empty string. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: a presence byte, then the id, then three
 * strings, then two flag bytes. Equality and hashing depend only on the id.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.account.domain

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

open class Domain : Parcelable {

    @SerializedName("isSelfRegistered")
    private var mIsSelfRegistered: Boolean = true
    @SerializedName("id")
    private var mId: Int? = null
    @SerializedName("name")
    private var mName: String? = null
    @SerializedName("domain")
    private var mDomain: String? = null
    @SerializedName("logoURL")
    private var mLogoUrl: String? = null

    /**
     * The getter returns 0 when no id is stored, so it never yields null even though the type is
     * nullable.
     */
    var id: Int?
        get() = mId ?: 0
        set(mId) {
            this.mId = mId
        }

    /**
     * Returns an empty string whenever RawTextUtils.isEmpty flags the stored name. The setter
     * stores the value as given.
     */
    var name: String?
        get() = if (RawTextUtils.isEmpty(mName)) "" else mName
        set(mName) {
            this.mName = mName
        }

    val domain: String
        get() = if (RawTextUtils.isEmpty(mDomain)) "" else mDomain!!

    val logoUrl: String
        get() = if (RawTextUtils.isEmpty(mLogoUrl)) "" else mLogoUrl!!

    /**
     * This field is private and only the Parcel constructor assigns it, so it stays false on any
     * instance not rebuilt from a Parcel.
     */
    private var isPanding: Boolean = false

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing the order on
     * either side would misalign every later read.
     */
    protected constructor(`in`: Parcel) {
        mIsSelfRegistered = true
        // A leading flag byte marks whether an id follows
        mId = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        mName = `in`.readString()
        mDomain = `in`.readString()
        mLogoUrl = `in`.readString()
        // Overwrites the default set above with the flag that was written to the Parcel.
        mIsSelfRegistered = `in`.readByte().toInt() != 0
        isPanding = `in`.readByte().toInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mId!!)
        }
        dest.writeString(mName)
        dest.writeString(mDomain)
        dest.writeString(mLogoUrl)
        dest.writeByte((if (mIsSelfRegistered) 1 else 0).toByte())
        dest.writeByte((if (isPanding) 1 else 0).toByte())
    }

    /**
     * Uses only the id, which keeps it consistent with equals. For example, an id of 5 gives 31 *
     * 1 + 5 = 36.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + id!!
        return result
    }

    /**
     * Instances are equal only if they are of the exact same runtime class and have the same id.
     * Because a missing id reads as 0, two instances without an id compare equal.
     */
    override fun equals(obj: Any?): Boolean {
        val other = obj as? Domain
        if (this === obj)
            return true
        if (obj == null)
            return false
        if (javaClass != obj.javaClass)
            return false
        if (id == null)
            return false
        if (other!!.id == null)
            return false
        return id == other.id
    }

    override fun toString(): String {
        return id.toString() + " , "+domain+" , "+name
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Domain> = object : Parcelable.Creator<Domain> {
            override fun createFromParcel(`in`: Parcel): Domain {
                return Domain(`in`)
            }

            override fun newArray(size: Int): Array<Domain?> {
                return arrayOfNulls(size)
            }
        }
    }
}
