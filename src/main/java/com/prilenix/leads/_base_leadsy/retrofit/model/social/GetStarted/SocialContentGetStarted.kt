/*
 * Top of the get-started response: it holds DataGetStarted, which holds ContentGetStarted, so
 * parceling this object writes and reads the whole chain.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.GetStarted

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SocialContentGetStarted protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("data")
    val data: DataGetStarted? =
        if(Build.VERSION.SDK_INT >= 33){
            `in`.readParcelable(DataGetStarted::class.java.classLoader, DataGetStarted::class.java )
        } else {
            `in`.readParcelable(DataGetStarted::class.java.classLoader)
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialContentGetStarted> {
            override fun createFromParcel(`in`: Parcel): SocialContentGetStarted {
                return SocialContentGetStarted(`in`)
            }

            override fun newArray(size: Int): Array<SocialContentGetStarted?> {
                return arrayOfNulls(size)
            }
        }
    }
}
