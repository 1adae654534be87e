/*
 * Middle layer of the get-started response; it wraps one ContentGetStarted and carries it through
 * a parcel as a nested Parcelable.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.GetStarted

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DataGetStarted protected constructor(`in`: Parcel) : Parcelable {
    /**
     * Reading with ContentGetStarted's class loader lets the nested CREATOR be found. Because
     * writeParcelable records the class before the contents, a null content comes back as null.
     */
    @SerializedName(value = "content")
    val content: ContentGetStarted? =
        `in`.readParcelable(ContentGetStarted::class.java.classLoader)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(content, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataGetStarted> {
            override fun createFromParcel(`in`: Parcel): DataGetStarted {
                return DataGetStarted(`in`)
            }

            override fun newArray(size: Int): Array<DataGetStarted?> {
                return arrayOfNulls(size)
            }
        }
    }
}
