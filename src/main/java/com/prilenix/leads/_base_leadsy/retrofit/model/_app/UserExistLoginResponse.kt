/*
 * Login reply that adds an optional password-set flag to BaseLoginResponse. The flag is parceled
 * as one byte so that null survives alongside true and false.
 */
package com.prilenix.leads._base_leadsy.retrofit.model._app

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The superclass constructor runs first and reads its own part of the parcel, so this flag byte is
 * read after it.
 */
class UserExistLoginResponse protected constructor(`in`: Parcel) : BaseLoginResponse(`in`) {
    @SerializedName("isPasswordSetRequired") private val mIsPasswordSetRequired: Boolean?

    init {
        // 0 = null, 1 = true, anything else = false
        val tmpMIsPasswordSetRequired = `in`.readByte().toInt()
        mIsPasswordSetRequired = if (tmpMIsPasswordSetRequired == 0) null else tmpMIsPasswordSetRequired == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Encodes null as 0, true as 1 and false as 2; e.g. false writes 2, which the constructor
        // reads back as false because it is neither 0 nor 1.
        dest.writeByte((if (mIsPasswordSetRequired == null) 0 else if (mIsPasswordSetRequired) 1 else 2).toByte())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserExistLoginResponse> = object : Parcelable.Creator<UserExistLoginResponse> {
            override fun createFromParcel(`in`: Parcel): UserExistLoginResponse {
                return UserExistLoginResponse(`in`)
            }

            override fun newArray(size: Int): Array<UserExistLoginResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
