/*
 * Parcelable wrapper around one nullable string value. The parcel holds just that string, so
 * createFromParcel reads it back with a single readString, null included. getVelcroToken returns
 * "" when the value is null, and setVelcroToken only accepts non-null text.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.home

import android.os.Parcel
import android.os.Parcelable

open class VelcroToken() : Parcelable {

    private var mVelcroTokenValue: String? = null

    constructor(velcroToken: String?) : this() {
        mVelcroTokenValue = velcroToken
    }

    fun getVelcroToken(): String {
        return mVelcroTokenValue ?: ""
    }

    fun setVelcroToken(velcroToken: String) {
        this.mVelcroTokenValue = velcroToken
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mVelcroTokenValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VelcroToken> {
        override fun createFromParcel(parcel: Parcel): VelcroToken {
            return VelcroToken(parcel.readString())
        }

        override fun newArray(size: Int): Array<VelcroToken?> {
            return arrayOfNulls(size)
        }
    }
}
