/*
 * Holds a channel id and a lastRead value, filled by Jackson from JSON or restored from a Parcel.
 * Both strings are written and read in the same order, channelId then lastRead, so any new field
 * must go at the same position in both methods.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

open class StatusEntryDataPubnubModel : Parcelable {
    val channelId: String?
    val lastRead: String?

    constructor(@JsonProperty("channelId") channelId: String?,
                @JsonProperty("lastRead") lastRead: String?) {
        this.channelId = channelId
        this.lastRead = lastRead
    }

    protected constructor(`in`: Parcel) {
        channelId = `in`.readString()
        lastRead = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelId)
        dest.writeString(lastRead)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusEntryDataPubnubModel> = object : Parcelable.Creator<StatusEntryDataPubnubModel> {
            override fun createFromParcel(`in`: Parcel): StatusEntryDataPubnubModel? {
                return StatusEntryDataPubnubModel(`in`)
            }

            override fun newArray(size: Int): Array<StatusEntryDataPubnubModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
