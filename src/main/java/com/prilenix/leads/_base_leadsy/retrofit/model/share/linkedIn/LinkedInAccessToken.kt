/*
 * Holds two Long expiry values and two token strings, which Gson fills from snake_case JSON keys,
 * and passes them between Android components as a Parcelable. writeToParcel writes the two longs,
 * then the two strings, and the Parcel constructor reads them back in that same order. toString
 * renders all four fields on one line.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

class LinkedInAccessToken : Parcelable {

    @SerializedName("refresh_token_expires_in")
    val refreshTokenExpiresIn: Long

    @SerializedName("expires_in")
    val expiresIn: Long

    @SerializedName("refresh_token")
    val refreshToken: String?

    @SerializedName("access_token")
    val accessToken: String?


    constructor(`in`: Parcel) {
        // The read order must match writeToParcel exactly, because a Parcel stores values without
        // names. Swapping these two readLong calls would silently exchange the expiry values.
        refreshTokenExpiresIn = `in`.readLong()
        expiresIn = `in`.readLong()
        refreshToken = `in`.readString()
        accessToken = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0

    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(refreshTokenExpiresIn)
        parcel.writeLong(expiresIn)
        parcel.writeString(refreshToken)
        parcel.writeString(accessToken)
    }

    /**
     * Concatenates all four fields, wrapping the string values in single quotes. A null token
     * prints as the text null, for example refreshToken='null'.
     */
    override fun toString(): String {
        return "LinkedInAccessToken{" +
                "refreshTokenExpiresIn=" + refreshTokenExpiresIn +
                ", expiresIn=" + expiresIn +
                ", refreshToken='" + refreshToken + '\''.toString() +
                ", accessToken='" + accessToken + '\''.toString() +
                '}'.toString()
    }

    companion object {

        @JvmField
        val CREATOR: Creator<LinkedInAccessToken> = object : Creator<LinkedInAccessToken> {
            // Android reaches this through the @JvmField CREATOR to rebuild an instance, and it
            // just delegates to the Parcel constructor.
            override fun createFromParcel(parcel: Parcel): LinkedInAccessToken {
                return LinkedInAccessToken(parcel)
            }

            override fun newArray(i: Int): Array<LinkedInAccessToken?> {
                return arrayOfNulls(i)
            }
        }
    }

}
