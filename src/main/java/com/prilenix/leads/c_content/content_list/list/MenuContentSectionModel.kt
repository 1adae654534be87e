/*
 * Pairs a ContentSection with an int position so both can travel in a Parcel. The constructor
 * reads the fields in the same order that writeToParcel writes them. That order must stay the same
 * on both sides or unparcelling misreads the data. The private constructor means instances are
 * only created through CREATOR.
 */
package com.prilenix.leads.c_content.content_list.list

import android.os.Parcel
import android.os.Parcelable

import com.prilenix.leads._base_leadsy.retrofit.model.content.ContentSection

class MenuContentSectionModel private constructor(parcel: Parcel) : Parcelable {
    private val contentSection = parcel.readParcelable<ContentSection>(ContentSection::class.java.classLoader)
    val position = parcel.readInt()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(contentSection, flags)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuContentSectionModel> = object : Parcelable.Creator<MenuContentSectionModel> {
            override fun createFromParcel(parcel: Parcel): MenuContentSectionModel {
                return MenuContentSectionModel(parcel)
            }

            override fun newArray(size: Int): Array<MenuContentSectionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
