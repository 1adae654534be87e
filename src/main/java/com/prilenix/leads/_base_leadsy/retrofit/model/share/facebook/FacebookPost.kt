/*
 * Represents a post with an optional bitmap, message, creation time and id. Gson maps it from
 * JSON, and it passes between components as a Parcelable. The public constructor sets only the
 * bitmap and message, leaving createdTime and id null until Gson or a parcel fills them.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.facebook

import android.graphics.Bitmap
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kom.raw.base_app.utilits.RawTextUtils

open class FacebookPost : Parcelable {

    @Transient
    var bitmap: Bitmap? = null
        private set

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("created_time")
    var createdTime: String? = null
        private set

    @SerializedName("id")
    private var id: String? = null


    constructor(bitmap: Bitmap?, message: String?) {
        this.bitmap = bitmap
        this.message = message
    }

    protected constructor(`in`: Parcel) {
        // Android 13 and later use the type-checked readParcelable overload; older versions fall
        // back to the untyped one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.bitmap = `in`.readParcelable(Bitmap::class.java!!.getClassLoader(), Bitmap::class.java)
        } else {
            this.bitmap = `in`.readParcelable(
                Bitmap::class.java!!.getClassLoader()
            )
        }
        this.createdTime = `in`.readString()
        this.id = `in`.readString()
        this.message = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(bitmap, flags)
        dest.writeString(createdTime)
        dest.writeString(id)
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getMessage(): String {
        // Returns an empty string instead of null when RawTextUtils.isEmpty reports the message
        // empty.
        return if (RawTextUtils.isEmpty(message)) "" else message!!
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FacebookPost> = object : Parcelable.Creator<FacebookPost> {
            override fun createFromParcel(`in`: Parcel): FacebookPost {
                return FacebookPost(`in`)
            }

            override fun newArray(size: Int): Array<FacebookPost?> {
                return arrayOfNulls(size)
            }
        }
    }
}
