/*
 * Holds one AI-generated message for each social platform, plus an optional image URL and a status
 * string, in a Parcelable data class. writeToParcel writes the twelve strings in declaration
 * order, and Creator.createFromParcel reads them back in that same order. Both lists must stay
 * aligned, because every slot is a string and a swap would put a platform's text into the wrong
 * field without any error.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

import android.os.Parcel
import android.os.Parcelable

data class UpdateSocialAIMessageEvent(
    var imageURL: String?,
    var messageFacebook: String,
    var messageLinkedIn: String,
    var messageInstagram: String,
    var messageTwitter: String,
    var messageFacebookReel: String,
    var messageYoutube: String,
    var messageTiktok: String,
    var messageViber: String,
    var messageLine: String,
    var messageKakao: String,
    var status: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // imageURL is the only nullable property and is written first, so it is the one value read
        // without !!.
        parcel.writeString(imageURL)
        parcel.writeString(messageFacebook)
        parcel.writeString(messageLinkedIn)
        parcel.writeString(messageInstagram)
        parcel.writeString(messageTwitter)
        parcel.writeString(messageFacebookReel)
        parcel.writeString(messageYoutube)
        parcel.writeString(messageTiktok)
        parcel.writeString(messageViber)
        parcel.writeString(messageLine)
        parcel.writeString(messageKakao)
        parcel.writeString(status)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdateSocialAIMessageEvent> {
        override fun createFromParcel(parcel: Parcel): UpdateSocialAIMessageEvent {
            // Every read after the first uses !! because those properties are non-null; a parcel
            // holding null in any of those positions throws NullPointerException here.
            return UpdateSocialAIMessageEvent(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Supplies an array of the requested size filled with nulls, used when unparcelling arrays
         * of this event.
         */
        override fun newArray(size: Int): Array<UpdateSocialAIMessageEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateSocialAIMessageEvent> = Creator()
    }
}
