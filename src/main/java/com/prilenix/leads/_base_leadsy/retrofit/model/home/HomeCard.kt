/*
 * Parcelable holder of a text, a view-type number and a list of AvatarsResponseItem. The getters
 * turn stored nulls into defaults: "" for text, -1 for view type and a new empty list for avatars.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: text, then the
 * view-type flag and value, then the avatar flag, count and items.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.home

import android.os.Parcel
import android.os.Parcelable

import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.AvatarsResponseItem

open class HomeCard() : Parcelable {

    private var mText: String? = ""
    private var mViewType: Int? = null
    private var mAvatars: ArrayList<AvatarsResponseItem>? = null

    constructor(text: String?, viewType: Int?, avatars: ArrayList<AvatarsResponseItem>?) : this() {
        this.mText = text
        this.mViewType = viewType
        this.mAvatars = avatars
    }

    fun getAvatars(): ArrayList<AvatarsResponseItem> {
        // Returns a fresh empty list when unset, so additions to that result are not kept.
        // Otherwise the stored list itself is returned and shared with the caller.
        return if (mAvatars == null) ArrayList() else mAvatars as ArrayList<AvatarsResponseItem>
    }

    fun setAvatars(avatars: ArrayList<AvatarsResponseItem>) {
        mAvatars = avatars
    }

    fun getText(): String {
        return mText ?: ""
    }

    fun getViewType(): Int {
        return mViewType ?: -1
    }

    fun setText(text: String) {
        this.mText = text
    }

    fun setViewType(viewType: Int) {
        this.mViewType = viewType
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mText)
        // Nullable values are preceded by a presence flag (0 = absent, 1 = present).
        if (mViewType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mViewType.let { parcel.writeInt(it!!) }
        }
        if (mAvatars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val arraySize = mAvatars!!.size
            parcel.writeInt(arraySize)
            // Each avatar is written by its own writeToParcel, back to back after the count.
            // createFromParcel reads exactly that many with AvatarsResponseItem.CREATOR.
            mAvatars.let { for (item in mAvatars as ArrayList<AvatarsResponseItem>) item.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeCard> {
        override fun createFromParcel(parcel: Parcel): HomeCard {
            val mText: String? = parcel.readString()
            // True when the view-type presence flag is 0, meaning no value follows. For example, a
            // written flag 1 followed by 5 gives intData 5.
            val mViewType: Boolean = parcel.readInt() == 0
            var intData : Int? = null
            var avatarsData : ArrayList<AvatarsResponseItem>? = null
            if(!mViewType) {
                intData = parcel.readInt()
            }
            // Avatar flag 0 leaves the list null, which getAvatars then reports as empty.
            if(parcel.readInt() != 0) {
                val arraySize = parcel.readInt()
                avatarsData = ArrayList(arraySize)
                for(i in 0 until arraySize) {
                    val myData = AvatarsResponseItem.CREATOR.createFromParcel(parcel)
                    avatarsData.add(myData)
                }
            }
            return HomeCard(mText, intData, avatarsData)
        }

        override fun newArray(size: Int): Array<HomeCard?> {
            return arrayOfNulls(size)
        }
    }

}
