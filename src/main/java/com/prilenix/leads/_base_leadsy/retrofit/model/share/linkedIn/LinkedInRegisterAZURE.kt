/*
 * Holds two Int expiry values, an account id and two token strings, which Gson maps from
 * PascalCase JSON keys, and passes them between components as a Parcelable. Parcel writes and
 * reads follow one fixed order: both ints, then accountId, refreshToken and accessToken. toString
 * prints every field on one line.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

open class LinkedInRegisterAZURE : Parcelable {
    @SerializedName("RefreshTokenExpiresIn")
    val refreshTokenExpiresIn: Int

    @SerializedName("ExpiresIn")
    val expiresIn: Int

    @SerializedName("AccountId")
    val accountId: String?

    @SerializedName("RefreshToken")
    val refreshToken: String?

    @SerializedName("AccessToken")
    val accessToken: String?


    protected constructor(`in`: Parcel) {
        // This sequence must stay identical to writeToParcel. The expiry fields are read as Int
        // here, whereas LinkedInAccessToken reads them as Long, so a parcel written by one class
        // cannot be read by the other.
        refreshTokenExpiresIn = `in`.readInt()
        expiresIn = `in`.readInt()
        accountId = `in`.readString()
        refreshToken = `in`.readString()
        accessToken = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(refreshTokenExpiresIn)
        parcel.writeInt(expiresIn)
        parcel.writeString(accountId)
        parcel.writeString(refreshToken)
        parcel.writeString(accessToken)
    }

    /**
     * String fields are quoted with single quotes, and a null value appears as null, for example
     * accountId='null'.
     */
    override fun toString(): String {
        return "LinkedInAccessToken{" +
                "refreshTokenExpiresIn=" + refreshTokenExpiresIn +
                ", expiresIn=" + expiresIn +
                ", accountId='" + accountId + '\''.toString() +
                ", refreshToken='" + refreshToken + '\''.toString() +
                ", accessToken='" + accessToken + '\''.toString() +
                '}'.toString()
    }

    companion object {

        @JvmField
        val CREATOR: Creator<LinkedInRegisterAZURE> = object : Creator<LinkedInRegisterAZURE> {
            // CREATOR rebuilds instances by delegating to the protected Parcel constructor.
            override fun createFromParcel(parcel: Parcel): LinkedInRegisterAZURE {
                return LinkedInRegisterAZURE(parcel)
            }

            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract expects.
            override fun newArray(i: Int): Array<LinkedInRegisterAZURE?> {
                return arrayOfNulls(i)
            }
        }
    }

}
