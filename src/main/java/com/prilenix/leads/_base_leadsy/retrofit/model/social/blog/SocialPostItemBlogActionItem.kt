/*
 * Describes one action on a blog post: a target ID, a target type and an action code, sent as JSON
 * under the keys shown and passed between components as a Parcelable. Both constructors set all
 * three fields. The Parcel constructor reads them in the exact order writeToParcel writes them.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.blog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class SocialPostItemBlogActionItem : Parcelable {
    /**
     * Both constructors always replace this initial 0.
     */
    @SocialBlogActionType
    @SerializedName("action")
    private var action: Int? = 0

    @SerializedName("targetId")
    private val targetId: String?

    @SocialBlogActionType
    @SerializedName("targetType")
    private val targetType: Int?

    constructor(
        targetId: String?,
        @SocialBlogActionType targetType: Int?,
        @SocialBlogActionType action: Int?
    ) {
        this.targetId = targetId
        this.targetType = targetType
        this.action = action
    }

    protected constructor(`in`: Parcel) {
        targetId = `in`.readString()
        // Each nullable Int is preceded by a presence byte. A 0 means null and no int follows; a 1
        // means an int follows.
        targetType = if (`in`.readByte() == 0.toByte()) null else `in`.readInt()
        action = if (`in`.readByte() == 0.toByte()) null else `in`.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(targetId)
        if (targetType == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(targetType)
        }
        if (action == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            // action is a var, so Kotlin cannot smart-cast it after the null check and needs !!.
            // targetType is a val and needs none.
            dest.writeInt(action!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * SOURCE retention keeps this annotation out of compiled classes. It marks the allowed values
     * in source, but nothing checks them at runtime. The constants are -1, 0 and 1.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SocialBlogActionType {
        companion object {
            const val TARGET_EMPTY = -1
            const val TARGET_POST: Int = 0
            const val TARGET_UNPOST: Int = 1
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialPostItemBlogActionItem> =
            object : Parcelable.Creator<SocialPostItemBlogActionItem> {
                override fun createFromParcel(`in`: Parcel): SocialPostItemBlogActionItem? {
                    return SocialPostItemBlogActionItem(`in`)
                }

                override fun newArray(size: Int): Array<SocialPostItemBlogActionItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
