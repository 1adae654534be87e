/*
 * Common industry item that Gson reads from JSON and that is passed as a Parcelable.
 * ArticleItemIndustry and VideoItemIndustry extend it: they call this Parcel constructor first and
 * write this block before their own fields. The raw nullable fields stay private, and the public
 * accessors give defaults: -1 for a missing ID, empty strings for empty text and false for a
 * missing GDPR flag. The field order in the Parcel constructor must match writeToParcel exactly.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.industries

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

open class BaseItemIndustry : Parcelable {
    @SerializedName("industryID")
    private var industryIDValue: Int? = null

    @SerializedName("imageURL")
    private val imageURLValue: String?

    @SerializedName("title")
    private val titleValue: String?

    @SerializedName("description")
    private val descriptionValue: String?

    @SerializedName("createdOn")
    private val createdOnValue: String?

    @SerializedName("isGDPREnabled")
    private val isGDPREnabledValue: Boolean?

    @SerializedName("GDPRText")
    private val GDPRTextValue: String?

    protected constructor(`in`: Parcel) {
        industryIDValue = if (`in`.readByte() == 0.toByte()) null else `in`.readInt()
        imageURLValue = `in`.readString()
        titleValue = `in`.readString()
        descriptionValue = `in`.readString()
        createdOnValue = `in`.readString()
        val readByte = `in`.readByte()
        // This is a three-state byte: 0 is null, 1 is true, and any other value is false
        // (writeToParcel uses 2).
        isGDPREnabledValue = if (readByte == 0.toByte()) null else readByte.toInt() == 1
        GDPRTextValue = `in`.readString()
    }


    /**
     * Example: an item whose JSON has no industryID reports -1.
     */
    val industryID: Int
        get() = industryIDValue ?: -1

    fun getImageURL(): String {
        return if (RawTextUtils.isEmpty(imageURLValue)) "" else imageURLValue!!
    }

    fun getTitle(): String {
        return if (RawTextUtils.isEmpty(titleValue)) "" else titleValue!!
    }

    fun getDescription(): String {
        return if (RawTextUtils.isEmpty(descriptionValue)) "" else descriptionValue!!
    }

    val createdOn: String
        get() = if (RawTextUtils.isEmpty(createdOnValue)) "" else createdOnValue!!

    /**
     * A null flag counts as false.
     */
    val isGDPREnabled: Boolean
        get() = isGDPREnabledValue != null && isGDPREnabledValue

    val gDPRText: String
        get() = if (RawTextUtils.isEmpty(GDPRTextValue)) "" else GDPRTextValue!!

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (industryIDValue == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            // The 0 fallback here is not reached, since the null case takes the branch above.
            dest.writeInt(industryIDValue ?: 0)
        }
        dest.writeString(imageURLValue)
        dest.writeString(titleValue)
        dest.writeString(descriptionValue)
        dest.writeString(createdOnValue)
        dest.writeByte(if (isGDPREnabledValue == null) 0.toByte() else (if (isGDPREnabledValue) 1 else 2).toByte())
        dest.writeString(GDPRTextValue)
    }

    companion object {
        /**
         * Creates plain BaseItemIndustry objects only. Subclasses supply their own CREATOR to get
         * their extra fields back.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BaseItemIndustry> =
            object : Parcelable.Creator<BaseItemIndustry> {
                override fun createFromParcel(`in`: Parcel): BaseItemIndustry? {
                    return BaseItemIndustry(`in`)
                }

                override fun newArray(size: Int): Array<BaseItemIndustry?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
