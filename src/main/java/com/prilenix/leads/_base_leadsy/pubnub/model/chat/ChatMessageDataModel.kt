/*
 * The Parcel round trip writes the nullable text as the only value and reads it back through the
 * private constructor, so writeToParcel and the Parcel constructor must change together. CREATOR
 * is exposed as a static JVM field because Android looks it up by that name.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Payload of a chat message: its text. Parcelable and Jackson-bound; equal when the texts are.
 */
data class ChatMessageDataModel(@JsonProperty("text") val text: String?) : Parcelable {

    private constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatMessageDataModel> = object : Parcelable.Creator<ChatMessageDataModel> {
            override fun createFromParcel(parcel: Parcel): ChatMessageDataModel {
                return ChatMessageDataModel(parcel)
            }

            override fun newArray(size: Int): Array<ChatMessageDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
