/*
 * Carries one labelled email value from the JSON keys Label and Value, and flattens both strings
 * into a Parcel in that order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EmailsItem(

    @field:SerializedName("Label")
    val label: String? = null,

    @field:SerializedName("Value")
    val value: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(label)
        writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailsItem> {
            // Reads label then value, the same order writeToParcel wrote them, and a null string
            // comes back as null.
            override fun createFromParcel(parcel: Parcel) = EmailsItem(parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<EmailsItem>(size)
        }
    }
}
