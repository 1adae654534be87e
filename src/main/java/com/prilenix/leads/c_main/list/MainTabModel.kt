/*
 * Holds one main-screen tab's id, title, selected and unselected image ids and state, and writes
 * them to a Parcel so the tab can be passed between Android components. Each number defaults to -1
 * and the title defaults to empty.
 */
package com.prilenix.leads.c_main.list

import android.os.Parcel
import android.os.Parcelable

class MainTabModel(
    var tabID: Int = -1,
    var tabTitle: String = "",
    var tabImageSelected: Int = -1,
    var tabImageUnselected: Int = -1,
    var tabState: Int = -1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tabID)
        parcel.writeString(tabTitle)
        parcel.writeInt(tabImageSelected)
        parcel.writeInt(tabImageUnselected)
        parcel.writeInt(tabState)
    }

    companion object CREATOR : Parcelable.Creator<MainTabModel> {
        /**
         * Fields are read back in the same order writeToParcel wrote them; changing the order on
         * one side only would mix up the values.
         */
        override fun createFromParcel(parcel: Parcel): MainTabModel {
            return MainTabModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MainTabModel?> {
            return arrayOfNulls(size)
        }
    }
}
