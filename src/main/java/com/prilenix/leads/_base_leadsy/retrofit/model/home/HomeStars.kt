/*
 * Gson and Parcelable model pairing a username with a count. Gson fills the public m-fields from
 * "username" and "count", and the getters return "" and 0 for nulls. The parcel form is the
 * username string, then a presence flag for count, followed by the count only when the flag is 1.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class HomeStars() : Parcelable {

    @SerializedName("username")
    var mUsername: String? = null
    @SerializedName("count")
    var mCount: Int? = null

    constructor(username: String?, count: Int?) : this() {
        mUsername = username
        mCount = count
    }

    fun getUsername(): String {
        return if (mUsername == null) "" else mUsername as String
    }

    fun setUsername(username: String) {
        this.mUsername = username
    }

    fun getCount(): Int {
        return if (mCount == null) 0 else mCount as Int
    }

    fun setCount(count: Int) {
        this.mCount = count
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mUsername)
        if (mCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mCount.let { parcel.writeInt(it!!) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeStars> {
        override fun createFromParcel(parcel: Parcel): HomeStars {
            val mUsername: String? = parcel.readString()
            // True when the flag is 0, so no count follows and intData stays null. For example,
            // flag 1 followed by 7 restores count 7.
            val mCount: Boolean = parcel.readInt() == 0
            var intData : Int? = null
            if(!mCount) {
                intData = parcel.readInt()
            }
            return HomeStars(mUsername, intData)
        }

        override fun newArray(size: Int): Array<HomeStars?> {
            return arrayOfNulls(size)
        }
    }
}
