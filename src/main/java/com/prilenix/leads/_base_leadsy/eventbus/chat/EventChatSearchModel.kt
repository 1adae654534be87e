/*
 * Holds one nullable search string, queryString, and makes it Parcelable. A public constructor
 * builds an instance directly. The private constructor rebuilds it from a Parcel holding the one
 * string that writeToParcel wrote.
 */
package com.prilenix.leads._base_leadsy.eventbus.chat

import android.os.Parcel
import android.os.Parcelable

class EventChatSearchModel: Parcelable {

    val queryString : String?

    constructor(queryString: String?) {
        this.queryString = queryString
    }

    private constructor(parcel: Parcel) {
        // This is the only field read, so the Parcel must hold exactly the string written at that
        // position. A null query is restored as null.
        queryString = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(queryString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventChatSearchModel> = object : Parcelable.Creator<EventChatSearchModel> {
            override fun createFromParcel(parcel: Parcel): EventChatSearchModel {
                return EventChatSearchModel(parcel)
            }

            override fun newArray(size: Int): Array<EventChatSearchModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
